/*
 * Checks TextField's multi-tap typing. Each digit key cycles its own characters, key 10 steps the
 * case or digit mode, and a repeated key after 14 ticks starts a new character. A full field
 * overwrites its last character, keys 14 to 20 move the cursor or delete, and a password shows
 * only its newest character until the timeout.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TextFieldTest extends InEmulator
{
	private static TextField field(String text, int limit, int mode)
	{
		TextField field = new TextField(text, limit, mode);
		field.setBounds(0, 0, 120, 25, 0, 130, 30);
		field.focus();
		return field;
	}

	private static void keys(TextField field, int[] keys)
	{
		for(int i = 0; i < keys.length; i++)
			field.handleKey(keys[i], 0);
	}

	private static int[] painted(TextField field)
	{
		Image image = Image.createImage(130, 30);
		field.paint(image.getGraphics());
		return pixels(image, 0, 0, 130, 30);
	}

	@Test
	public void eachKeyStepsThroughItsOwnCharacters()
	{
		TextField field = field("", 20, 0);
		// Repeats within the timeout replace the character: five 3s end on 'd', three 0s give a
		// space and two 1s give '.'.
		keys(field, new int[] {3, 3, 3, 3, 3, 0, 0, 0, 1, 1, 7, 9, 2});
		assertEquals("d .pwa", field.getText());
		// Key 10 steps the mode: upper case here, then digits, then lower case again, as "KP77g"
		// shows.
		field.handleKey(10, 0);
		keys(field, new int[] {5, 5, 7});
		field.handleKey(10, 0);
		keys(field, new int[] {7, 7});
		field.handleKey(10, 0);
		keys(field, new int[] {4});
		assertEquals("d .pwaKP77g", field.getText());
	}

	@Test
	public void theSameKeyAfterTheTimeoutTypesANewCharacter()
	{
		TextField field = field("", 20, 0);
		keys(field, new int[] {4, 4});
		// Fourteen ticks pass the repeat timeout, so the third 4 types 'g' after the 'h' typed by
		// the first two.
		for(int i = 0; i < 14; i++)
			field.tick();
		keys(field, new int[] {4});
		assertEquals("hg", field.getText());
	}

	@Test
	public void aFullFieldOverwritesTheLastCharacterOrIgnoresTheKeyAtTheStart()
	{
		TextField field = field("abc", 3, 0);
		// The field is full and the cursor is at the end, so 6 overwrites 'c' with 'm'.
		keys(field, new int[] {6});
		assertEquals("abm", field.getText());
		// Three 14s bring the cursor to the start, where the 2 is ignored.
		keys(field, new int[] {14, 14, 14, 2});
		assertEquals("abm", field.getText());
	}

	@Test
	public void cursorMovesAndDeletes()
	{
		TextField field = field("abcd", 20, 0);
		keys(field, new int[] {14, 20, 14, 14, 14, 15, 16, 16});
		assertEquals("bd", field.getText());
	}

	@Test
	public void aPasswordShowsOnlyItsLastCharacterUntilTheTimeout()
	{
		TextField password = field("", 20, 2);
		keys(password, new int[] {2, 3});
		assertEquals("ad", password.getText());
		assertArrayEquals(painted(field("*d", 20, 0)), painted(password));
		for(int i = 0; i < 14; i++)
			password.tick();
		assertArrayEquals(painted(field("**", 20, 0)), painted(password));
	}

	@Test
	public void aShorterPasswordSetWhileTheLastCharacterShowsIsMasked()
	{
		TextField password = field("", 20, 2);
		keys(password, new int[] {2, 3});
		password.setText("a");
		for(int i = 0; i < 14; i++)
			password.tick();
		assertArrayEquals(painted(field("*", 20, 0)), painted(password));
	}

	@Test
	public void keyCodesAreTypedDirectlyInTheFieldsMode()
	{
		TextField field = field("", 20, 0);
		// A typed code is converted to the mode or dropped: 'A' gives 'a' in lower case, 'b' gives
		// 'B' in upper case, two '-' give one '_', and 'c' gives nothing in digit mode.
		field.handleKey(-1, 'A');
		field.handleKey(10, 0);
		field.handleKey(-1, 'b');
		field.handleKey(-1, '-');
		field.handleKey(-1, '-');
		field.handleKey(10, 0);
		field.handleKey(-1, 'c');
		field.handleKey(-1, '5');
		assertEquals("aB_5", field.getText());
		field.handleKey(10, 0);
		// Back in lower case, 14 moves the cursor left of '5', so the new '_' goes in before it.
		field.handleKey(14, 0);
		field.handleKey(-1, '-');
		field.handleKey(-1, '-');
		assertEquals("aB__5", field.getText());
	}
}
