/*
 * Axis-aligned rectangle with a half-open hit test.
 */
package unnamed;

public final class Rect
{
	public int x, y, width, height;

	public Rect(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final boolean contains(int px, int py)
	{
		// Right and bottom edges are excluded: x 10 with width 5 holds 10 to 14.
		return px >= x && py >= y && px < x + width && py < y + height;
	}
}
