package unnamed;

/**
 * Something with a place and a size on the map.
 */
public class Entity
{
	public int x, y, width, height;
	public int facing;

	public Entity(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
