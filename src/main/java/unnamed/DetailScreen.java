package unnamed;

/**
 * Page 21; it draws nothing of its own yet.
 */
public final class DetailScreen extends Core.Screen
{
}
