package unnamed;

/**
 * Page 25; the one instance is shared.
 */
public final class LoadingScreen extends Core.Screen
{
	private static LoadingScreen instance;

	public static LoadingScreen getInstance()
	{
		if(instance == null)
			instance = new LoadingScreen();
		return instance;
	}
}
