/*
 * Takes a menu page's key: 0 to 9 for digits, 10 for '*'.
 */
package unnamed;

public interface KeyListener
{
	void handleKey(int key);
}
