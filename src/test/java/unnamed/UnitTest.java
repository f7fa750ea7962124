/*
 * Checks Unit in the running game. Random wandering stays out of blocked tiles and inside the map.
 * Effect bits pick the status tooltip text and shorten a bar drawn 12 pixels above the unit. A
 * running time is drawn as a label whose text, font and height depend on its size, and the sprite
 * appears once one is set.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class UnitTest extends InEmulator
{
	private static final int X = 40, Y = 60;

	private static Unit unit()
	{
		// A unit at (40, 60), 20 by 30, with no image.
		return new Unit(null, 1, X, Y, 20, 30, (byte)0, 0, 0);
	}

	private static Image drawn(Unit unit)
	{
		Image image = Image.createImage(120, 120);
		unit.draw(image.getGraphics(), 0, 0);
		return image;
	}

	@Test
	public void wandersWithoutEnteringBlockedTilesOrLeavingTheMap() throws Exception
	{
		// one-pixel tiles: the unit (20 by 30) has one pixel of room each way, a blocked column on
		// its right and the map's edge on its other sides
		boolean[][] tiles = new boolean[31][22];
		for(int row = 0; row < 31; row++)
			tiles[row][21] = true;
		// With tile size 1 each probe checks single cells: at x = 1 the right probe reaches
		// blocked column 21, and at y = 1 the down probe reaches row 31, off the map.
		WorldMap map = new WorldMap(tiles, 1);
		// Reflection swaps Unit's static random for a seeded one, so the walk repeats exactly.
		Field random = Unit.class.getDeclaredField("random");
		random.setAccessible(true);
		// a seed whose first picks visit every corner before the unit stands still
		random.set(null, new Random(28));
		Unit unit = new Unit(null, 1, 0, 0, 20, 30, (byte)0, 0, 0);
		boolean[] corners = new boolean[4];
		for(int i = 0; i < 10000; i++)
		{
			unit.update(map);
			assertTrue(unit.x == 0 || unit.x == 1);
			assertTrue(unit.y == 0 || unit.y == 1);
			// x + 2y numbers the four positions 0 to 3.
			corners[unit.x + 2 * unit.y] = true;
		}
		assertArrayEquals(new boolean[] {true, true, true, true}, corners);
	}

	@Test
	public void effectsChooseTheStatusTextAndShortenTheBar()
	{
		Unit unit = unit();
		byte[] effects = {1, 1 | 2 | 4 | 8, 1 | 2 | 8, 1 | 2, 1, 0};
		// A nonzero entry takes that one effect off the previous row's set, so effects lists what
		// remains.
		byte[] removed = {0, 0, Unit.EFFECT_POISON, Unit.EFFECT_BURN, Unit.EFFECT_STUN, Unit.EFFECT_FROZEN};
		int[] texts = {79, 80, 81, 82, 79, 0};
		// the bar's width, less the column of its border
		int[] bars = {14, 0, 4, 9, 14, 19};
		for(int i = 0; i < effects.length; i++)
		{
			if(removed[i] == 0)
				unit.setEffects(effects[i]);
			else
				unit.removeEffect(removed[i]);
			assertEquals(effects[i], unit.getEffects());
			Image image = drawn(unit);
			int bar = 0;
			// Reads the 21-pixel row 12 above the unit's top and counts the pixels in the bar's
			// colour.
			int[] row = pixels(image, X, Y - 12, 21, 1);
			for(int j = 0; j < row.length; j++)
				if((row[j] & 0xFFFFFF) == 13500167)
					bar++;
			assertEquals(bars[i], bar);
			Image status = Image.createImage(120, 120);
			Tooltip tooltip = new Tooltip();
			tooltip.setVisible(texts[i] != 0);
			// Draws the expected status box alone; the unit's drawing must match it everywhere
			// above y = 46, so text 0 means no tooltip.
			tooltip.setText(Texts.get(texts[i]));
			tooltip.paint(status.getGraphics(), X + 10, Y - 20);
			assertArrayEquals(pixels(status, 0, 0, 120, Y - 14), pixels(image, 0, 0, 120, Y - 14));
		}
	}

	@Test
	public void theFirstRunningTimeIsShownAsMinutesOrDays()
	{
		Unit unit = unit();
		assertLabel(unit, Fonts.medium, "1:40", -9);
		// assertLabel zeroed every time, so only the repair time is set now.
		unit.setRepairTime(1440);
		assertLabel(unit, Fonts.large, "24:00", -15);
		unit.setUpgradeTime(2 * 86400 + 5);
		assertLabel(unit, Fonts.small, "2" + Texts.get(370), -15);
	}

	private static void assertLabel(Unit unit, Fonts font, String label, int dy)
	{
		Image shown = drawn(unit);
		// Zeroing every time removes the label, leaving the base drawing that the expected label
		// is added to.
		unit.setBuildTime(0);
		unit.setRepairTime(0);
		unit.setUpgradeTime(0);
		Image expected = drawn(unit);
		Graphics g = expected.getGraphics();
		g.setColor(13500167);
		font.drawString(g, label, X + 10, Y + dy, 1);
		assertArrayEquals(pixels(expected, 0, 0, 120, 120), pixels(shown, 0, 0, 120, 120));
	}

	@Test
	public void drawsItsSpriteOnceItHasOne()
	{
		Unit unit = unit();
		unit.setBuildTime(0);
		// With no image and the build time zero, nothing is drawn in the unit's area.
		assertFalse(inked(drawn(unit), X, Y, 32, 30));
		int[] red = new int[88 * 30];
		for(int i = 0; i < red.length; i++)
			red[i] = 0xFFFF0000;
		// An opaque red image 88 by 30; the pixel 5 in from the unit's corner must come out red.
		unit.setImage(Image.createRGBImage(red, 88, 30, true));
		assertEquals(0xFFFF0000, pixels(drawn(unit), X + 5, Y + 5, 1, 1)[0]);
	}
}
