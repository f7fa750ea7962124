package unnamed;

/**
 * Page 23; it draws nothing of its own yet.
 */
public final class SettingsScreen extends Core.Screen
{
}
