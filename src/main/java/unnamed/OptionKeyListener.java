/*
 * Handles key codes 4 and 5 for its GameScreen and ignores all other codes.
 */
package unnamed;

final class OptionKeyListener implements KeyListener
{
	private final GameScreen owner;
	OptionKeyListener(GameScreen screen)
	{
		owner = screen;
	}
	
	public final void handleKey(int code)
	{
		switch(code)
		{
			case 4: {
				// Mode 100 and mode 300 each set sub-mode 8. The sound is stopped before the
				// select sound plays.
				if(MapData.mode == 300)
					owner.setMode(300, 8);
				if(MapData.mode == 100)
					owner.setMode(100, 8);
				
				Sound.stop();
				Sound.play(GameScreen.selectSound);

				GameScreen.clearSelection();
				GameScreen.openScreen(owner, 22);
			}
			break;

			case 5: {
				GameScreen.cursor.setPosition(GameScreen.cursor.getX()-10, GameScreen.cursor.getY()+5);

				if(MapData.mode == 300)
					GameScreen.openScreen(owner, 5);
				if(MapData.mode == 100)
				{
					GameScreen.openScreen(owner, 5);
					return;
				}
			}
			break;

		}
	}
}
