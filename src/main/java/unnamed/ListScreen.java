package unnamed;

/**
 * Page 20: the page that owns the item lists. rows counts the ListItems made for it, so that each
 * has its own row.
 */
public final class ListScreen extends Core.Screen
{
	int rows;
}
