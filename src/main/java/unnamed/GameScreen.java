/*
 * Menu page that hands keys to a listener picked by page number, and each frame draws the cursor
 * sprite and the message banner. The cursor, the canvas reference and state are static, so every
 * GameScreen and every listener shares them. The first instance loads the cursor image and puts it
 * at its start position, and later instances reuse it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The menu pages 4 (Play), 5 (the game keys) and 6 (Options): each hands every key to its page's
 * listener, and draws the cursor and the message banner.
 */
public final class GameScreen extends Core.Screen
{
	public static int state;
	public static Core menu;
	public static Sprite cursor;
	public static final String selectSound = "/select.wav";
	static final int CURSOR_X = 20, CURSOR_Y = 40;
	public final MessageBanner messageBox = MessageBanner.getInstance();
	private final KeyListener listener;

	GameScreen(short page)
	{
		menu = Core.canvas;
		if(cursor == null)
		{
			try
			{
				cursor = new Sprite(Image.createImage("/cursor.png"));
			}
			catch(IOException ex)
			{
				throw new RuntimeException(ex.toString());
			}
			clearSelection();
		}
		// Pages 4 and 6 get their own listeners; every other page, including 5, gets a KeyHandler.
		if(page == 4)
			listener = new PlayKeyListener(this);
		else if(page == 6)
			listener = new OptionKeyListener(this);
		else
			listener = new KeyHandler(this);
	}

	public void handleKey(int key)
	{
		listener.handleKey(key);
	}

	protected void run(TaskContext context)
	{
		cursor.paint(context.graphics);
		messageBox.draw(context.graphics);
	}

	public final void setMode(int mode, int state)
	{
		MapData.mode = mode;
		GameScreen.state = state;
	}

	public static void clearSelection()
	{
		cursor.setPosition(CURSOR_X, CURSOR_Y);
	}

	public static void openScreen(GameScreen owner, int page)
	{
		menu.open((short)page);
	}
}
