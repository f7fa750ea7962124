package unnamed;

final class OptionKeyListener implements KeyHandler
{
	private final MainMenu owner;
	OptionKeyListener(MainMenu screen)
	{
		owner = screen;
	}
	
	public final void handleKey(int code)
	{
		switch(code)
		{
			// Confirm: modes other than 300 and 100 skip setup but still open options.
			case 4: {
				if(MapData.mode == 300)
					owner.setup(300, 8);
				if(MapData.mode == 100)
					owner.setup(100, 8);
				
				Sound.stop();
				Sound.play(MainMenu.selectSound);

				MainMenu.resetSelection();
				MainMenu.openOptions(owner, (short)22);
			}
			break;

			case 5: {
				// Back: shifts the cursor 10 left and 5 down before returning to screen 5.
				MainMenu.cursor.setPosition(MainMenu.cursor.getX()-10, MainMenu.cursor.getY()+5);

				if(MapData.mode == 300)
					MainMenu.goBack(owner, 5);
				if(MapData.mode == 100)
				{
					MainMenu.goBack(owner, 5);
					return;
				}
			}
			break;

		}
	}
}
