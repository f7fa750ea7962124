package unnamed;

/**
 * Page 0, the first page shown; any key opens page 4.
 */
public final class TitleScreen extends Core.Screen
{
	public void handleKey(int key)
	{
		Core.canvas.open((short)4);
	}
}
