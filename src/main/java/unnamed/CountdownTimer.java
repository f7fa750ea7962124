/*
 * Counts down whole seconds from a wall-clock start and calls GameState.timeUp() when none remain;
 * it also carries a screen position and a static nearest-neighbour image scaler. start() sets the
 * duration and start time, tick() is called repeatedly to refresh remainingSecs, and stop() makes
 * tick() do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class CountdownTimer
{
	private long duration;
	private long startMillis;
    public int x;
    public int y;
    public int remainingSecs;
    public boolean running;
    
	public CountdownTimer(int x, int y)
    {
        super();
        this.x = x;
        this.y = y;
    }

    public final void stop()
    {
        running = false;
    }

    public final void start(long duration)
    {
        running = true;
        this.duration = duration;
        startMillis = System.currentTimeMillis();
    }

    /**
     * Expiry fires on the first tick at which no time remains.
     */
    public final void tick()
    {
        if(running)
        {
            // Only the elapsed milliseconds are divided by 1000, so duration is in seconds:
            // start(30) with 12500 ms elapsed gives 30 - 12 = 18.
            remainingSecs = (int)(duration - (System.currentTimeMillis() - startMillis) / 1000L);
            if(remainingSecs <= 0)
            {
				// Hold for one second before reporting the expiry
				long cycleBegan = System.currentTimeMillis();
				// The spin blocks the caller for just over a second; clearing running before
				// timeUp() makes later ticks skip, so expiry is reported once per start().
				do
				{
					if(System.currentTimeMillis() - cycleBegan > 1000L)
					{
						running = false;
						break;
					}
				} while(true);
				GameState.timeUp();
            }
        }
    }

    public CountdownTimer()
    {
    }

	public static Image scaleImage(Image source, int newWidth, int newHeight)
	{
		int oldPixels[] = new int[source.getWidth() * source.getHeight()];
		source.getRGB(oldPixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
		int newPixels[] = new int[newWidth * newHeight];
		for(int i = 0; i < newHeight; i++)
		{
			for(int j = 0; j < newWidth; j++)
			{
				// Each target pixel copies the source pixel at the proportionally scaled row and
				// column, so halving a 100-wide image samples columns 0, 2, 4 and so on.
				newPixels[i * newWidth + j] = oldPixels[(i * source.getHeight() / newHeight) * source.getWidth() + (j * source.getWidth()) / newWidth];
			}

		}

		return Image.createRGBImage(newPixels, newWidth, newHeight, true);
	}
}
