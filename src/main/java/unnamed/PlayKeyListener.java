package unnamed;

final class PlayKeyListener implements KeyHandler
{
	private final MainMenu owner;
	
	PlayKeyListener(MainMenu screen)
	{
		owner = screen;
	}
	
	public final void handleKey(int code)
	{
		switch(code)
		{
			// Confirm: modes other than 300 and 100 skip setup but still start the game.
			case 4: {
				if(MapData.mode == 300)
					owner.setup(300, 12);
				if(MapData.mode == 100)
					owner.setup(100, 12);
				
				Sound.stop();
				Sound.play(MainMenu.selectSound);

				MainMenu.resetSelection();
				MainMenu.startGame(owner, (short)22);
			}
			break;

			case 5: {
				// Back: shifts the cursor 10 left and 5 down before returning to screen 6.
				MainMenu.cursor.setPosition(MainMenu.cursor.getX()-10, MainMenu.cursor.getY()+5);

				if(MapData.mode == 300)
					MainMenu.goBack(owner, 6);
				if(MapData.mode == 100)
				{
					MainMenu.goBack(owner, 6);
					return;
				}
			}
			break;

		}
	}
}
