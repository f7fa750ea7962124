package unnamed;

import java.util.Vector;

/**
 * The markers and hit areas of one map, one entry a slot, null where a slot has none. Map n is read
 * from /mapn.txt, one line a slot, words split by spaces: "x y state label" is a marker,
 * "x y state label width height" a marker with a box, "hit x y width height" a hit area, and an
 * empty line an empty slot.
 */
public final class MapData
{
	public static int mode = 100;
	public static Point[] positions;
	public static byte[] states;
	public static Rect[] boxes;
	public static String[] labels;
	public static Rect[] hitAreas;

	public static void load(int index)
	{
		Vector lines = Texts.lines("/map" + index + ".txt");
		int slots = lines.size();
		positions = new Point[slots];
		states = new byte[slots];
		boxes = new Rect[slots];
		labels = new String[slots];
		hitAreas = new Rect[slots];
		for(int slot = 0; slot < slots; slot++)
		{
			Vector words = new Vector();
			String line = (String)lines.elementAt(slot);
			for(int start = 0, end; start < line.length(); start = end + 1)
			{
				end = line.indexOf(' ', start);
				if(end < 0)
					end = line.length();
				if(end > start)
					words.addElement(line.substring(start, end));
			}
			if(words.size() == 5 && "hit".equals(words.elementAt(0)))
			{
				hitAreas[slot] = new Rect(number(words, 1), number(words, 2), number(words, 3), number(words, 4));
			}
			else if(words.size() >= 4)
			{
				positions[slot] = new Point(number(words, 0), number(words, 1));
				states[slot] = (byte)number(words, 2);
				labels[slot] = (String)words.elementAt(3);
				if(words.size() == 6)
					boxes[slot] = new Rect(positions[slot].x, positions[slot].y, number(words, 4), number(words, 5));
			}
		}
	}

	private static int number(Vector words, int index)
	{
		return Integer.parseInt((String)words.elementAt(index));
	}

	public static void clearMarkers()
	{
		positions = null;
		states = null;
		boxes = null;
		labels = null;
	}

	public static void clearHitAreas()
	{
		hitAreas = null;
	}

	public static void release()
	{
		clearMarkers();
		clearHitAreas();
	}
}
