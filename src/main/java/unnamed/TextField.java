/*
 * Single-line text input for keypad phones, with multi-tap letter entry, a digits-only mode,
 * optional password masking and horizontal scrolling. handleKey() edits the text and cursor,
 * tick() counts down the multi-tap window, the briefly shown password character and the cursor
 * blink, and paint() draws the box, a mode label and the scrolled text. setBounds() supplies the
 * size and the clip that paint() restores at the end.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextField
{

	/**
	 * Letter table for the current case, indexed by keypad digit; it stays null in digits-only
	 * mode until the mode key selects a letter mode.
	 */
	private String activeChars[]; 

	public final void setBounds(int newX, int newY, int newWidth, int newHeight, int extra, int newClipWidth, int newClipHeight)
	{
		x = newX;
		y = newY;
		width = newWidth;
		// Height is always 25, whatever newHeight is.
		height = 25;
		clipWidth = newClipWidth;
		clipHeight = newClipHeight;
	}

	public final void focus()
	{
		focused = true;
	}

	public final void setY(int newY)
	{
		y = newY;
	}

	public TextField(String initialText, int limit, int mode)
	{
		activeChars = null;
		// Each entry lists the characters one keypad digit cycles through, so key 2 gives a, b, c,
		// 2.
		lowerChars = (new String[] {
			" 0", "1.,?!\"-()@/:*+<=>;_$%&", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"
		});
		upperChars = (new String[] {
			" 0", "1.,?!\"-()@/:*+<=>;_$%&", "ABC2", "DEF3", "GHI4", "JKL5", "MNO6", "PQRS7", "TUV8", "WXYZ9"
		});
		modeNames = (new String[] {
			"abc", "ABC", "123"
		});
		modeIndex = 0;
		savedMode = 0;
		text = "";
		passwordMode = false;
		maskedText = "";
		displayText = "";
		cursorPos = 0;
		blinkCounter = 0;
		maxLength = 255;
		scrollX = 0;
		// No keypad key equals this value, so the first press is never taken as a repeat.
		lastKeyCode = -1983;
		charTimeout = 0;
		cycleIndex = 0;
		cursorBlinkTimer = 10;
		inputType = 0;
		height = 0;
		width = 0;
		x = 0;
		y = 0;
		focused = false;
		clipWidth = 0;
		clipHeight = 0;
		showModeIcon = true;
		drawOffset = 0;
		colors = (new int[] {
			16377037, 16777215, 11141130, 328965, 16421120
		});
		// Mode 1 is digits only and shows the 123 label; mode 2 is password entry with letters, so
		// it falls back to input type 0 and masks the initial text as stars.
		if(mode != 1)
		{
			activeChars = lowerChars;
		}
		text = initialText;
		maxLength = limit;
		savedMode = mode;
		inputType = mode;
		if(mode == 1)
		{
			modeIndex = 2;
		}
		if(mode == 2)
		{
			savedMode = 0;
			inputType = 0;
			passwordMode = true;
			updateMask();
			displayText = maskedText;
			System.out.println((new StringBuffer("setpass ")).append(maskedText).append(" >> ").append(displayText).append(">>").append(maskedText).toString());
		}
		cursorPos = initialText.length();
	}

	private void deleteChar()
	{
		// Removes the character before the cursor from both text and maskedText, so the two keep
		// the same length; at position 0 nothing happens.
		if(cursorPos <= 0)
		{
			return;
		}
		if(text.length() > 0)
		{
			text = (new StringBuffer()).append(text.substring(0, cursorPos - 1)).append(text.substring(cursorPos, text.length())).toString();
			if(passwordMode)
			{
				maskedText = (new StringBuffer()).append(maskedText.substring(0, cursorPos - 1)).append(maskedText.substring(cursorPos, maskedText.length())).toString();
			}
			cursorPos--;
			updateScroll();
		}
	}

	public final void clearText()
	{
		text = "";
		cursorPos = 0;
		lastKeyCode = -43;
		maskedText = "";
		scrollX = 0;
	}

	private void updateScroll()
	{
		if(passwordMode)
		{
			displayText = maskedText;
		} else
		{
			displayText = text;
		}
		// Room for text is the box width minus 7 pixels of padding on each side and the width of
		// the mode label.
		int available = (width - 7 - Fonts.small.stringWidth(modeNames[modeIndex])) - 7;
		int textWidth = Fonts.small.stringWidth(displayText);
		int cursorWidth = Fonts.small.stringWidth(displayText.substring(0, cursorPos));
		// If the text has been scrolled and its end now falls short of the room, it is pulled back
		// so the end meets the right edge.
		if(scrollX < 0 && textWidth + scrollX < available)
		{
			scrollX = available - textWidth;
		}
		// Keeps the cursor inside the room and scrollX at or below 0: with 100 pixels of room and
		// a 150-pixel text, a cursor at the end gives scrollX = -50.
		if(scrollX + cursorWidth <= 0)
		{
			scrollX = -cursorWidth;
		} else
		if(scrollX + cursorWidth >= available)
		{
			scrollX = available - cursorWidth;
		}
		if(scrollX > 0)
		{
			scrollX = 0;
		}
	}

	private void insertChar(int ch)
	{
		try
		{
			// Characters beyond maxLength are dropped; the new one goes at the cursor and the
			// cursor moves past it. Any exception is discarded.
			if(text.length() < maxLength)
			{
				String s = (new StringBuffer()).append(text.substring(0, cursorPos)).append((char)ch).toString();
				if(cursorPos < text.length())
				{
					s = (new StringBuffer()).append(s).append(text.substring(cursorPos, text.length())).toString();
				}
				text = s;
				cursorPos++;
				updateMask();
				updateScroll();
			}
		}
		catch(Exception exception) { }
	}

	public final boolean handleKey(int key, int keyCode)
	{
		// Key 10 cycles the label abc, ABC, 123; the letter modes restore the saved input type and
		// pick a case table, and 123 switches to digits only while remembering the previous type.
		if(key == 10)
		{
			System.out.println((new StringBuffer("Mode=")).append(modeNames[modeIndex]).toString());
			modeIndex++;
			if(modeIndex >= modeNames.length)
			{
				modeIndex = 0;
			}
			switch(modeIndex)
			{
			case 0:
				inputType = savedMode;
				activeChars = lowerChars;
				break;

			case 1:
				inputType = savedMode;
				activeChars = upperChars;
				break;

			case 2:
				if(inputType == 0 || passwordMode)
				{
					savedMode = inputType;
					inputType = 1;
				}
				break;
			}
			return true;
		}
		if(key == 11)
		{
			return true;
		}
		// Key codes 65 to 122 set alphaActive, which is static and shared by every TextField;
		// nothing here clears it, so from then on printable key codes are typed directly instead
		// of through the keypad tables.
		if(keyCode >= 65 && keyCode <= 122)
		{
			alphaActive = true;
		}
		if(alphaActive)
		{
			if(keyCode == 45)
			{
				// A second '-' while charTimeout is under 14 turns the character before the cursor
				// into '_'; lastKeyCode then matches no key, so a third '-' is typed normally.
				if(keyCode == lastKeyCode && charTimeout < 14)
				{
					text = (new StringBuffer()).append(text.substring(0, cursorPos - 1)).append('_').append(text.substring(cursorPos)).toString();
					displayText = text;
					updateMask();
					updateScroll();
					lastKeyCode = -1984;
					return false;
				}
				lastKeyCode = 45;
			}
			if(keyCode >= 32)
			{
				if(passwordMode)
				{
					charTimeout = 14;
				}
				if(inputType == 1)
				{
					if(keyCode >= 48 && keyCode <= 57)
					{
						insertChar(keyCode);
					}
					return false;
				}
				if(modeIndex == 0)
				{
					keyCode = (new StringBuffer()).append("").append((char)keyCode).toString().toLowerCase().charAt(0);
				} else
				if(modeIndex == 1)
				{
					keyCode = (new StringBuffer()).append("").append((char)keyCode).toString().toUpperCase().charAt(0);
				}
				insertChar(keyCode);
				return false;
			}
		}
		if(!focused)
		{
			return false;
		}
		if(key >= 0 && key <= 9)
		{
			if(inputType == 0)
			{
				// A full field with the cursor at 0 takes nothing; pressing the same key again
				// replaces the character before the cursor with the next one on that key, so key 2
				// in lower case gives a, b, c, 2, then a again.
				if(cursorPos == 0 && text.length() == maxLength)
				{
					lastKeyCode = -43;
				} else
				if(key == lastKeyCode)
				{
					cycleIndex = (cycleIndex + 1) % activeChars[key].length();
					String s = (new StringBuffer()).append(text.substring(0, cursorPos - 1)).append(activeChars[key].charAt(cycleIndex)).toString();
					if(cursorPos < text.length())
					{
						s = (new StringBuffer()).append(s).append(text.substring(cursorPos, text.length())).toString();
					}
					text = s;
					charTimeout = 14;
					updateMask();
				} else
				if(text.length() <= maxLength)
				{
					cycleIndex = 0;
					// A new key inserts its first character at the cursor; when the field is
					// already full it overwrites the character before the cursor instead.
					String s = (new StringBuffer()).append(text.substring(0, cursorPos - (text.length() != maxLength ? 0 : 1))).append(activeChars[key].charAt(cycleIndex)).toString();
					if(cursorPos < text.length())
					{
						s = (new StringBuffer()).append(s).append(text.substring(cursorPos, text.length())).toString();
					}
					text = s;
					// charTimeout opens a 14-tick window; when tick() runs it down, the sequence
					// ends and the next press of the same key starts a new character.
					charTimeout = 14;
					// The cursor moves past the new character unless the field is full; when full,
					// it advances only from the second-to-last position, to the end.
					if(cursorPos < text.length() && text.length() < maxLength || text.length() == maxLength && cursorPos == text.length() - 1)
					{
						cursorPos++;
					}
					updateMask();
					updateScroll();
				}
				lastKeyCode = key;
			} else
			if(inputType == 1 && text.length() <= maxLength)
			{
				// Digits-only input inserts the pressed digit under the same insert, overwrite and
				// cursor rules, without cycling.
				String s = (new StringBuffer()).append(text.substring(0, cursorPos - (text.length() != maxLength ? 0 : 1))).append(String.valueOf(key)).toString();
				if(cursorPos < text.length())
				{
					s = (new StringBuffer()).append(s).append(text.substring(cursorPos, text.length())).toString();
				}
				text = s;
				charTimeout = 14;
				if(cursorPos < text.length() && text.length() < maxLength || text.length() == maxLength && cursorPos == text.length() - 1)
				{
					cursorPos++;
				}
				updateMask();
				updateScroll();
			}
		} else
		{
			if(key == 18)
			{
				return true;
			}
			cycleIndex = 0;
			lastKeyCode = -43;
			if(key == 14)
			{
				if(cursorPos <= 0)
				{
					return true;
				}
				cursorPos--;
				updateScroll();
				// Resetting cursorBlinkTimer keeps the cursor visible for 10 ticks after it moves.
				cursorBlinkTimer = 10;
			} else
			if(key == 15)
			{
				if(cursorPos >= text.length())
				{
					return true;
				}
				cursorPos++;
				updateScroll();
				cursorBlinkTimer = 10;
			} else
			{
				if(key == 16)
				{
					deleteChar();
					return true;
				}
				if(key == 20)
				{
					deleteChar();
					return true;
				}
				// Key 19 falls through to return false; every other unhandled key is recorded as
				// the last key and reported with true.
				if(key != 19)
				{
					lastKeyCode = key;
					return true;
				}
			}
		}
		return false;
	}

	public final void paint(Graphics gr)
	{
		if(passwordMode)
		{
			displayText = maskedText;
		} else
		{
			displayText = text;
		}
		if(focused)
		{
			gr.setColor(colors[0]);
		} else
		{
			gr.setColor(colors[1]);
		}
		gr.fillRoundRect(x, y, width, height, 10, 10);
		if(focused && showModeIcon)
		{
			gr.setColor(colors[4]);
			gr.fillRect((x + width) - 5 - Fonts.small.stringWidth(modeNames[modeIndex]), y, Fonts.small.stringWidth(modeNames[modeIndex]) + 3, height);
			Fonts.small.drawString(gr, modeNames[modeIndex], (x + width) - 5 - Fonts.small.stringWidth(modeNames[modeIndex]), y + (height - Fonts.small.getHeight()) / 2, 0);
		}
		if(focused)
		{
			gr.setColor(colors[2]);
		} else
		{
			gr.setColor(colors[3]);
		}
		gr.drawRoundRect(x, y, width, height, 10, 10);
		// Text is clipped to the area left of the mode label; an unfocused field clips to the full
		// inner width and shows its text from the start, ignoring a negative scroll.
		gr.setClip(x + 7, y + 2, (width - 15) - Fonts.small.stringWidth(modeNames[modeIndex]), height - 2);
		drawOffset = scrollX;
		if(!focused)
		{
			if(drawOffset < 0)
			{
				drawOffset = 0;
			}
			gr.setClip(x + 7, y + 2, width - 15, height - 2);
		}
		Fonts.small.drawString(gr, displayText, x + 7 + drawOffset, y + (height - Fonts.small.getHeight()) / 2, 0);
		// The cursor is a 6 by 2 bar under the text at the cursor position; it stays on while a
		// multi-tap or move timer runs, and otherwise blinks 5 ticks on and 5 off.
		if(focused && (charTimeout > 0 || cursorBlinkTimer > 0 || blinkCounter / 5 % 2 == 0))
		{
			gr.setColor(255);
			gr.fillRect(7 + scrollX + x + Fonts.small.stringWidth(displayText.substring(0, cursorPos)), y + (height + Fonts.small.getHeight()) / 2, 6, 2);
		}
		gr.setClip(0, 0, clipWidth, clipHeight);
	}

	private void updateMask()
	{
		if(!passwordMode)
		{
			return;
		}
		if(text.equals(""))
		{
			maskedText = "";
			return;
		}
		maskedText = "";
		// Each character becomes '*', and while charTimeout runs the character just before the
		// cursor is shown plain: text abc with the cursor at 3 gives **c.
		for(int i = 0; i < text.length(); i++)
		{
			maskedText = (new StringBuffer()).append(maskedText).append("*").toString();
		}

		if(charTimeout > 0 && cursorPos > 0)
		{
			maskedText = (new StringBuffer()).append(maskedText.substring(0, cursorPos - 1)).append(text.charAt(cursorPos - 1)).append(maskedText.substring(cursorPos, maskedText.length())).toString();
		}
	}

	public final void tick()
	{
		// When charTimeout reaches 0, the multi-tap sequence ends and the mask hides the last
		// typed character again.
		blinkCounter++;
		if(charTimeout > 0)
		{
			charTimeout--;
			if(charTimeout == 0)
			{
				cycleIndex = 0;
				lastKeyCode = -43;
				updateMask();
			}
		}
		if(cursorBlinkTimer > 0)
		{
			cursorBlinkTimer--;
		}
	}

	public final String getText() {
		return text;
	}

	public final void setText(String s) {
		text = s;
		// The cursor moves to the end; the scroll offset is not recalculated here.
		cursorPos = s.length();
		if(passwordMode) {
			updateMask();
			displayText = maskedText;
		}
	}
	private String lowerChars[];
	private String upperChars[];
	private String modeNames[];
	private int modeIndex;
	private int savedMode;
	private String text;
	private boolean passwordMode;
	private String maskedText;
	private String displayText;
	private int cursorPos;
	private int blinkCounter;
	private int maxLength;
	private int scrollX;
	/**
	 * Last keypad key for multi-tap, or a negative value meaning no sequence is in progress.
	 */
	private int lastKeyCode;
	private int charTimeout;
	private int cycleIndex;
	private int cursorBlinkTimer;
	/**
	 * 0 means letter entry through the key tables and 1 means digits only; savedMode holds the
	 * type to restore when the mode leaves the 123 label.
	 */
	private int inputType;
	public int height;
	public int width;
	public int x;
	public int y;
	public boolean focused;
	private static boolean alphaActive;
	private int clipWidth;
	private int clipHeight;
	public boolean showModeIcon;
	private int drawOffset;
	private int colors[];

}
