package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What a screen's run needs to draw a frame.
 */
public final class TaskContext
{
	public Graphics graphics;
}
