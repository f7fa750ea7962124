/*
 * Reacts to two key codes on a GameScreen, and maps page numbers to newly built screens.
 */
package unnamed;

public class KeyHandler implements KeyListener {

	private GameScreen owner;

	KeyHandler(GameScreen owner) {
		this.owner = owner;
	}

	public final void handleKey(int key) {
		switch (key) {
		case 10: {
			// Key 10 shows text 1, clears the stored records and then saves the current state,
			// then steps the menu back twice.
			owner.messageBox.show(Texts.get(1));
			Records.reset();
			Records.store(GameScreen.state);
			GameScreen.menu.back();
			GameScreen.menu.back();
			break;
		}
		case 4: {
			owner.setMode(1, 2);
			GameScreen.clearSelection();
			GameScreen.openScreen(owner, 22);
		}
		}
	}

	public KeyHandler() {
	}

	/**
	 * Pages 4, 5 and 6 share GameScreen, which receives the page number; page 25 returns the
	 * shared LoadingScreen instance; any other page gives null.
	 */
	public static Core.Screen create(short page) {
		switch (page) {
		case 0:
			return new TitleScreen();

		case 24:
			return new InfoScreen();

		case 4:
			return new GameScreen((short) 4);

		case 5:
			return new GameScreen((short) 5);

		case 6:
			return new GameScreen((short) 6);

		case 21:
			return new DetailScreen();

		case 20:
			return new ListScreen();

		case 22:
			return new ResultScreen();

		case 23:
			return new SettingsScreen();

		case 25:
			return LoadingScreen.getInstance();

		case 18:
			return new HelpScreen();
		}
		return null;
	}
}
