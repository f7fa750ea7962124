/*
 * Keeps a fixed set of map markers as parallel per-slot arrays (point, state byte, label, bounds)
 * and draws and hit-tests them. The index constructor fills the slots from a MapData snapshot and
 * then clears MapData's markers and hit areas; the no-argument one allocates ten empty slots.
 * Slots still at (-1,-1) are unplaced and every paint method skips them. The three paint methods
 * share one tick counter and bobOffset, which makes the symbol bob by 0 to 2 pixels; paintLive
 * draws slots with a positive state and paintIdle the rest.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MapMarkers {
	private Point[] points;
	private byte[] states;
	private String[] labels;
	/**
	 * Counts placements; it is reset only by allocate, so placing the same slot twice counts it
	 * twice.
	 */
	private int count = 0;
	
	private Image symbolImage = null, shadowImage = null;
	private int bobOffset = 0;
	private Rect[] bounds, hitBoxes;
	private int drawX = 0, drawY = 0;
	private int hitCount = 0;
	private int tick = 0;
	/**
	 * Above zero, paintLive and paintIdle draw a shadow, a bobbing symbol and a label instead of a
	 * plain icon.
	 */
	public int labelsOn = 0;

	private void applySnapshot(int index)
	{
		MapData.load(index);
		// Allocates one slot more than MapData has, and allocate also resets count.
		allocate(MapData.positions.length + 1);
		for (int slot = 0; slot < MapData.positions.length; slot++) {
			if (MapData.positions[slot] != null) {
				states[slot] = MapData.states[slot];
			}

			// Sized entries are left to the second loop so that placeBox can set their own width
			// and height.
			if (MapData.boxes[slot] == null && MapData.positions[slot] != null) {
				Point loc = MapData.positions[slot];
				placeLabel(slot, loc.x, loc.y, MapData.labels[slot]);
			}
		}
		for (int slot = 0; slot < MapData.boxes.length; slot++) {
			if (MapData.boxes[slot] != null) {
				Point loc = MapData.positions[slot];
				placeBox(slot, loc.x, loc.y, MapData.boxes[slot].width, MapData.boxes[slot].height, MapData.labels[slot]);
			}
		}
		if (MapData.hitAreas != null) {
			int hitTotal = MapData.hitAreas.length;
			// Fills every slot with an empty rect, then packs the non-null areas to the front:
			// areas [A, null, B] give hitBoxes [A, B, empty] with hitCount 2.
			hitBoxes = new Rect[hitTotal];
			for (int slot = 0; slot < hitTotal; slot++) {
				hitBoxes[slot] = new Rect(0, 0, 0, 0);
			}
			for (int scan = 0; scan < hitTotal; scan++) {
				if (MapData.hitAreas[scan] != null) {
					hitBoxes[hitCount] = MapData.hitAreas[scan];
					hitCount++;
				}
			}
		}
		// Runs last because the loops above read positions, labels and areas straight from
		// MapData.
		MapData.clearMarkers();
		MapData.clearHitAreas();
	}
	
	private void allocate(int slots)
	{
		points = new Point[slots];
		states = new byte[slots];
		labels = new String[slots];
		bounds = new Rect[slots];
		count = 0;
		
		try
		{
			symbolImage = Image.createImage("/symbol.png");
			shadowImage = Image.createImage("/obj/shadow.png");
		}
		catch(Exception ex)
		{
			System.out.print("IMAGE NOT FOUND");
		}
		for(int a = 0; a < slots; a++)
		{
			points[a] = new Point(-1, -1);
			states[a] = 0;
			labels[a] = ".";
			// Default bounds are the shadow's size plus 4 on each axis, set here because
			// shadowImage is loaded just above.
			bounds[a] = new Rect(-1, -1, shadowImage.getWidth()+4, shadowImage.getHeight()+4);
		}
	}
	
	public MapMarkers(int index)
	{
		applySnapshot(index);
	}

	public MapMarkers()
	{
		allocate(10);
	}
	

	public final void release()
	{
		for(int a = 0; a < points.length; a++)
		{
			points[a] = null;
			bounds[a] = null;
		}
		points = null;
		labels = null;
		bounds = null;
		symbolImage = null;
		shadowImage = null;
		
		// paintAll returns early once points is null.
		MapData.release();
	}

	public final int findHitIndex(int x, int y, int width, int height)
	{
		int x1 = x + 11;
		// Tests one point offset from the given origin, for example (100, 50) becomes (111, 79).
		int y1 = y + 34 - 5 ;
		
		for(int a = 0; a < hitCount; a++)
		{
			// The first match wins, and the result indexes the packed hitBoxes, not a MapData
			// slot.
			if(hitBoxes[a].contains(x1, y1))
				return a;
		}
		
		return -1;
	}

	public final void placeLabel(int index, int x, int y, String message)
	{
		if(index < 0)
			return;
		
		points[index].x = x;
		points[index].y = y;
		labels[index] = message;
		// Centres the shadow-sized bounds a pixel up and left: with a 20-pixel shadow, x = 100
		// gives 89.
		bounds[index].x = x - (shadowImage.getWidth() >> 1) - 1;
		bounds[index].y = y - (shadowImage.getHeight() >> 1) - 1;
		count++;
	}

	// places a marker whose bounds are centred on the point with the given size
	private void placeBox(int index, int x, int y, int width, int height, String message)
	{
		if(index < 0)
			return;
		
		points[index].x = x;
		points[index].y = y;
		labels[index] = message;
		// A 30x20 box at (100, 50) gets bounds (85, 40, 30, 20).
		bounds[index].x = x - (width >> 1);
		bounds[index].y = y - (height >> 1);
		bounds[index].width = width;
		bounds[index].height = height;
		count++;
	}

	public final int findBoundIndex(int x, int y, int width, int height)
	{
		int x1 = x + 11;
		// Uses 5 pixels lower than findHitIndex.
		int y1 = y + 34;
		
		for(int a = 0; a < points.length; a++)
			if(bounds[a].contains(x1, y1))
				return a;
		
		return -1;
	}

	public final void paintLive(Graphics g, int dx, int dy)
	{
		for(int a = 0; a < points.length; a++)
		{
			drawX = points[a].x;
			drawY = points[a].y;
			
			// Skips unplaced slots and any with a state of zero or below.
			if(drawX < 0 || drawY < 0 || states[a] <= 0)
				continue;
			
			drawX += dx;
			drawY += dy;

			if(labelsOn <= 0) {
				// The source x of 64 picks the fifth 16-pixel frame; the labelled style uses the
				// fourth, at 48.
				g.drawRegion(symbolImage, (4 << 4), 0, 16, 16, Sprite.TRANS_NONE,
					drawX, drawY, Graphics.HCENTER|Graphics.VCENTER);
			} else {
				// tickEvery counts each drawn marker, not each frame, so with more markers the bob
				// moves faster.
				if(tickEvery(8))	{
					bobOffset = (bobOffset + 1) % 3;
				}
				g.drawImage(shadowImage, drawX, drawY, Graphics.HCENTER|Graphics.VCENTER);
				g.drawRegion(symbolImage, (3 << 4), 0, 16, 16, Sprite.TRANS_NONE,
					drawX, drawY+bobOffset-20, Graphics.HCENTER|Graphics.VCENTER);

				Fonts.normal.drawString(g, labels[a], drawX, drawY+bobOffset-40, 1);
			}
		}
	}

	public final void paintIdle(Graphics g, int dx, int dy)
	{
		for(int a = 0; a < points.length; a++)
		{
			drawX = points[a].x;
			drawY = points[a].y;
			
			// The opposite test to paintLive, so each placed slot is drawn by exactly one of the
			// two.
			if(drawX < 0 || drawY < 0 || states[a] > 0)
				continue;
			
			drawX += dx;
			drawY += dy;

			if(labelsOn <= 0) {
				g.drawRegion(symbolImage, (4 << 4), 0, 16, 16, Sprite.TRANS_NONE,
					drawX, drawY, Graphics.HCENTER|Graphics.VCENTER);
			} else {
				if(tickEvery(8))	{
					bobOffset = (bobOffset + 1) % 3;
				}
				g.drawImage(shadowImage, drawX, drawY, Graphics.HCENTER|Graphics.VCENTER);
				g.drawRegion(symbolImage, (3 << 4), 0, 16, 16, Sprite.TRANS_NONE,
					drawX, drawY+bobOffset-20, Graphics.HCENTER|Graphics.VCENTER);

				Fonts.normal.drawString(g, labels[a], drawX, drawY+bobOffset-40, 1);
			}
		}
	}
	
	// ======================================
	//         draw all icons with label
	// ======================================
	public final void paintAll(Graphics g, int dx, int dy)
	{
		if(points == null)
			return;

		for(int a = 0; a < points.length; a++)
		{
			drawX = points[a].x;
			drawY = points[a].y;
			
			if(drawX < 0 || drawY < 0)
				continue;
			
			drawX += dx;
			drawY += dy;

			if(tickEvery(4))	{
				bobOffset = (bobOffset + 1) % 3;
			}
				g.drawImage(shadowImage, drawX, drawY, Graphics.HCENTER|Graphics.VCENTER);
				g.drawRegion(symbolImage, (3 << 4), 0, 16, 16, Sprite.TRANS_NONE,
					drawX, drawY+bobOffset-20, Graphics.HCENTER|Graphics.VCENTER);

				// The label does not add bobOffset, so it stays still while the symbol bobs.
				Fonts.normal.drawString(g, labels[a], drawX, drawY-40, 1);
		}
	}

	/**
	 * The pre-increment returns true on the nth call and then resets; one counter serves every n.
	 */
	private boolean tickEvery(int n)	{
		if (++tick == n)	{
			tick = 0;
			return true;
		}

		return false;
	}
}
