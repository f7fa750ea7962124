package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MapMarkersTest extends InEmulator
{
	// map 0: Farm (40, 60) live; Mill (100, 60) idle in a 30 by 20 box; an empty slot; a hit area at
	// (0, 0); Well (140, 120) idle; a hit area at (60, 60)

	@Test
	public void loadsMapZeroAndFindsItsSlots()
	{
		MapMarkers markers = new MapMarkers(0);
		assertNull(MapData.positions);
		assertNull(MapData.hitAreas);
		// findBoundIndex probes 11 right and 34 below the given point, findHitIndex 11 and 29
		assertEquals(0, markers.findBoundIndex(40 - 11, 60 - 34, 0, 0));
		assertEquals(1, markers.findBoundIndex(112 - 11, 68 - 34, 0, 0));
		assertEquals(4, markers.findBoundIndex(140 - 11, 120 - 34, 0, 0));
		assertEquals(-1, markers.findBoundIndex(70 - 11, 60 - 34, 0, 0));
		assertEquals(0, markers.findHitIndex(10 - 11, 10 - 29, 0, 0));
		assertEquals(1, markers.findHitIndex(70 - 11, 70 - 29, 0, 0));
		assertEquals(-1, markers.findHitIndex(40 - 11, 40 - 29, 0, 0));
	}

	@Test
	public void paintsLiveAndIdleMarkersApartAndNothingOnceReleased()
	{
		MapMarkers markers = new MapMarkers(0);
		markers.labelsOn = 1;
		Image live = Image.createImage(176, 176);
		markers.paintLive(live.getGraphics(), 0, 0);
		Image idle = Image.createImage(176, 176);
		markers.paintIdle(idle.getGraphics(), 0, 0);
		Image all = Image.createImage(176, 176);
		markers.paintAll(all.getGraphics(), 0, 0);
		// each label hangs 40 above its marker
		int[][] labels = {{40, 20}, {100, 20}, {140, 80}};
		boolean[] isLive = {true, false, false};
		for(int i = 0; i < labels.length; i++)
		{
			int x = labels[i][0] - 8, y = labels[i][1];
			assertEquals(isLive[i], inked(live, x, y, 16, 16));
			assertEquals(!isLive[i], inked(idle, x, y, 16, 16));
			assertTrue(inked(all, x, y, 16, 16));
		}
		markers.release();
		Image released = Image.createImage(176, 176);
		markers.paintAll(released.getGraphics(), 0, 0);
		assertFalse(inked(released, 0, 0, 176, 176));
	}
}
