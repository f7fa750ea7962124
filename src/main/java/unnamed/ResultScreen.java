package unnamed;

/**
 * Page 22; it draws nothing of its own yet.
 */
public final class ResultScreen extends Core.Screen
{
}
