package unnamed;

/**
 * Page 18; it draws nothing of its own yet.
 */
public final class HelpScreen extends Core.Screen
{
}
