/*
 * Drives the running game through Core's page stack and key presses. It checks the start page,
 * that the frame loop survives a page that throws, which Screen class each page number makes, and
 * how the Play, Options and game-key pages change state, mode, the cursor, the record store and
 * the next page. All tests share one canvas and its static state, so each test first sets whatever
 * it reads.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PagesTest extends InEmulator
{
	@Test
	public void startShowsTheTitleAndAnyKeyOpensPlay()
	{
		assertSame(Core.canvas, Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
		assertEquals(new Short((short)0), Core.canvas.pages.firstElement());
		// Re-opens the title so the test doesn't depend on pages left by other tests; any digit,
		// here 7, leads to Play.
		Core.canvas.open((short)0);
		Core.canvas.keyPressed(Canvas.KEY_NUM7);
		assertEquals(4, page());
		assertTrue(Core.canvas.screen instanceof GameScreen);
	}

	@Test
	public void framesGoOnAfterAFrameThrows() throws Exception
	{
		final int[] frames = {0};
		// Replaces the shown page directly, so the frame loop's paint calls this run.
		Core.canvas.screen = new Core.Screen()
		{
			protected void run(TaskContext context)
			{
				frames[0]++;
				throw new IllegalStateException();
			}
		};
		// Waits up to 40 frame periods of 50 ms; a second run call shows that painting went on
		// after the first throw.
		for(int i = 0; i < 40 && frames[0] < 2; i++)
			Thread.sleep(50);
		// Puts a real page back so later frames stop calling the throwing one.
		Core.canvas.open((short)0);
		assertTrue(frames[0] > 1);
	}

	@Test
	public void pageFactoryMakesEachPage()
	{
		short[] pages = {0, 4, 5, 6, 18, 20, 21, 22, 23, 24, 25};
		Class[] screens = {TitleScreen.class, GameScreen.class, GameScreen.class, GameScreen.class, HelpScreen.class,
			ListScreen.class, DetailScreen.class, ResultScreen.class, SettingsScreen.class, InfoScreen.class, LoadingScreen.class};
		for(int i = 0; i < pages.length; i++)
			assertEquals(screens[i], KeyHandler.create(pages[i]).getClass());
		// Page 25 returns a shared instance, and 7 is not a page, so it gives null.
		assertSame(KeyHandler.create((short)25), KeyHandler.create((short)25));
		assertNull(KeyHandler.create((short)7));
	}

	@Test
	public void playConfirmStartsTheGame()
	{
		MapData.mode = 100;
		Core.canvas.open((short)4);
		// Moving the cursor away first shows that the confirm key puts it back at its start.
		GameScreen.cursor.setPosition(0, 0);
		Core.canvas.keyPressed(Canvas.KEY_NUM4);
		assertEquals(12, GameScreen.state);
		assertEquals(100, MapData.mode);
		assertEquals(GameScreen.CURSOR_X, GameScreen.cursor.getX());
		assertEquals(GameScreen.CURSOR_Y, GameScreen.cursor.getY());
		assertEquals(22, page());
	}

	@Test
	public void playBackMovesTheCursorAndOpensOptions()
	{
		MapData.mode = 100;
		Core.canvas.open((short)4);
		GameScreen.clearSelection();
		Core.canvas.keyPressed(Canvas.KEY_NUM5);
		// Key 5 shifts the cursor from its start (20, 40) to (10, 45).
		assertEquals(GameScreen.CURSOR_X - 10, GameScreen.cursor.getX());
		assertEquals(GameScreen.CURSOR_Y + 5, GameScreen.cursor.getY());
		assertEquals(6, page());
	}

	@Test
	public void optionsConfirmOrGoOnToTheGameKeys()
	{
		MapData.mode = 100;
		Core.canvas.open((short)6);
		Core.canvas.keyPressed(Canvas.KEY_NUM4);
		assertEquals(8, GameScreen.state);
		assertEquals(22, page());
		Core.canvas.open((short)6);
		Core.canvas.keyPressed(Canvas.KEY_NUM5);
		assertEquals(5, page());
	}

	@Test
	public void otherModesSkipSetupButStillLeave()
	{
		// With a mode other than 100 the keys leave state alone, yet 4 still opens page 22 and 5
		// leaves page 4 on top.
		MapData.mode = 200;
		GameScreen.state = 3;
		Core.canvas.open((short)4);
		Core.canvas.keyPressed(Canvas.KEY_NUM4);
		assertEquals(3, GameScreen.state);
		assertEquals(22, page());
		Core.canvas.open((short)4);
		Core.canvas.keyPressed(Canvas.KEY_NUM5);
		assertEquals(4, page());
	}

	@Test
	public void gameKeysSaveAndConfirm() throws Exception
	{
		Core.canvas.open((short)4);
		Core.canvas.open((short)6);
		Core.canvas.open((short)5);
		GameScreen.state = 7;
		// On the game-keys page '*' saves state 7, shows the banner and leaves Play on top.
		Core.canvas.keyPressed(Canvas.KEY_STAR);
		assertEquals(4, page());
		Image banner = Image.createImage(Core.canvas.width, 21);
		MessageBanner.getInstance().draw(banner.getGraphics());
		assertTrue(inked(banner, 0, 0, 1, 1));
		// The store must hold exactly one record; record ids in a new store start at 1.
		RecordStore records = RecordStore.openRecordStore(Records.STORE, false);
		assertEquals(1, records.getNumRecords());
		assertEquals("7", new String(records.getRecord(1)));
		records.closeRecordStore();

		Core.canvas.open((short)5);
		Core.canvas.keyPressed(Canvas.KEY_NUM4);
		assertEquals(1, MapData.mode);
		assertEquals(2, GameScreen.state);
		assertEquals(22, page());
	}
}
