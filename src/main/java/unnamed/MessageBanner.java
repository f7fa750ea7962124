/*
 * Scrolls a one-line message right to left across a 20-pixel band at the top of the canvas. show()
 * places the text at the right edge, and each draw() call moves it one pixel and paints it until
 * it has fully passed; reset() hides it at once. A shared instance is available through
 * getInstance().
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MessageBanner
{
	
    private int x;
    private String message;
    private byte state;
    private int shownFrames;
    private int messageWidth;
	private static MessageBanner instance;
	
	public MessageBanner()
	{
        x = 0;
        message = "";
        state = 0;
        shownFrames = 0;
        messageWidth = 0;
	}

	public static MessageBanner getInstance()
	{
        if(instance == null)
            instance = new MessageBanner();
		return instance;
	}

	public final void reset()
    {
        state = 0;
        x = 0;
        shownFrames = 0;
        message = "";
	}

	public final void show(String message)
    {
        x = Core.canvas.width;
        state = 1;
        shownFrames = 0;
        this.message = message;
        messageWidth = Fonts.small.stringWidth(message);
	}

	public final void draw(Graphics gr)
    {
        // After one pass, once the text's right end reaches x = 10, state drops to 0 and drawing
        // stops: a 240-wide canvas and a 50-wide message take 280 calls.
        if(state == 1)
        {
            x--;
            if(x + messageWidth <= 10)
            {
                shownFrames++;
                x = Core.canvas.width;
                if(shownFrames == 1)
                    state = 0;
            }
        }
        if(state == 1)
        {
            gr.setColor(11066351);
            gr.fillRect(0, 0, Core.canvas.width, 20);
            gr.setColor(13037309);
            gr.drawLine(0, 19, Core.canvas.width, 19);
            gr.setColor(2985405);
            gr.drawLine(0, 20, Core.canvas.width, 20);
            Fonts.small.drawString(gr, message, x, 2, 0);
        }
	}
}
