package unnamed;

/**
 * Page 24; it draws nothing of its own yet.
 */
public final class InfoScreen extends Core.Screen
{
}
