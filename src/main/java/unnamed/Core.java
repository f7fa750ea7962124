package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: shows one page at a time, remembers the pages opened before it and repaints
 * about 20 times a second. Keypad digits are keys 0 to 9 and '*' is key 10.
 */
public final class Core extends Canvas implements Runnable
{
	public static Core canvas;
	public int width;
	Screen screen;
	final Vector pages = new Vector();
	private final TaskContext context = new TaskContext();

	/**
	 * A page. Core calls exit on the page it leaves, enter on the one it opens and runSafely on
	 * every frame.
	 */
	public static abstract class Screen extends Task
	{
		protected void run(TaskContext context)
		{
		}

		public void enter()
		{
		}

		public void exit()
		{
		}

		public void handleKey(int key)
		{
		}
	}

	public Core()
	{
		width = getWidth();
	}

	public final void open(short page)
	{
		pages.addElement(new Short(page));
		show(page);
	}

	public final void back()
	{
		if(pages.size() > 1)
		{
			pages.removeElementAt(pages.size() - 1);
			show(((Short)pages.lastElement()).shortValue());
		}
	}

	private void show(short page)
	{
		Screen next = KeyHandler.create(page);
		if(screen != null)
			screen.exit();
		screen = next;
		next.enter();
	}

	public final void run()
	{
		while(true)
		{
			repaint();
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException ex)
			{
				return;
			}
		}
	}

	protected final void paint(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		context.graphics = g;
		screen.runSafely(context);
	}

	protected final void keyPressed(int keyCode)
	{
		if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			screen.handleKey(keyCode - KEY_NUM0);
		else if(keyCode == KEY_STAR)
			screen.handleKey(10);
	}
}
