package unnamed;

/**
 * A grid of square tiles, blocked or free. The isBlocked methods tell whether a one-pixel step that
 * way would enter a blocked tile or leave the map.
 */
public final class WorldMap
{
	private final boolean[][] blocked;
	private final int tileSize;

	/**
	 * blocked is indexed [row][column].
	 */
	public WorldMap(boolean[][] blocked, int tileSize)
	{
		this.blocked = blocked;
		this.tileSize = tileSize;
	}

	private boolean isBlocked(int left, int top, int right, int bottom)
	{
		if(left < 0 || top < 0 || right >= blocked[0].length * tileSize || bottom >= blocked.length * tileSize)
			return true;
		for(int row = top / tileSize; row <= bottom / tileSize; row++)
			for(int column = left / tileSize; column <= right / tileSize; column++)
				if(blocked[row][column])
					return true;
		return false;
	}

	public final boolean isBlockedLeft(int x, int y, int height)
	{
		return isBlocked(x - 1, y, x - 1, y + height - 1);
	}

	public final boolean isBlockedRight(int x, int y, int width, int height)
	{
		return isBlocked(x + width, y, x + width, y + height - 1);
	}

	public final boolean isBlockedUp(int x, int y, int width, int height)
	{
		return isBlocked(x, y - 1, x + width - 1, y - 1);
	}

	public final boolean isBlockedDown(int x, int y, int width, int height)
	{
		return isBlocked(x, y + height, x + width - 1, y + height);
	}
}
