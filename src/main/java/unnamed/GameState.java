package unnamed;

public final class GameState
{
	/**
	 * The round's time is up: the result page opens.
	 */
	public static void timeUp()
	{
		Core.canvas.open((short)22);
	}
}
