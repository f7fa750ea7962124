package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the canvas on the title page and starts its frame loop.
 */
public final class GameMidlet extends MIDlet
{
	protected void startApp()
	{
		if(Core.canvas != null)
			return;
		Core.canvas = new Core();
		Core.canvas.open((short)0);
		Display.getDisplay(this).setCurrent(Core.canvas);
		new Thread(Core.canvas).start();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
