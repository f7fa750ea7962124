package unnamed;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the game once, headless in MicroEmulator, as a player starts it; tests run beside it.
 */
public abstract class InEmulator
{
	@BeforeClass
	public static void startGame()
	{
		if(Core.canvas == null)
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", GameMidlet.class.getName()});
	}

	/** The page shown now. */
	static int page()
	{
		return ((Short)Core.canvas.pages.lastElement()).shortValue();
	}

	static int[] pixels(Image image, int x, int y, int width, int height)
	{
		int[] argb = new int[width * height];
		image.getRGB(argb, 0, width, x, y, width, height);
		return argb;
	}

	/** Whether anything but white was drawn in the area. */
	static boolean inked(Image image, int x, int y, int width, int height)
	{
		int[] argb = pixels(image, x, y, width, height);
		for(int i = 0; i < argb.length; i++)
			if(argb[i] != 0xFFFFFFFF)
				return true;
		return false;
	}
}
