/*
 * Builds four system-face fonts once, when the class loads, and draws or measures text in the
 * chosen one, so callers pick a style by field rather than handling Font objects.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's four fonts. Anchor 0 draws from the left, 1 centred on x; both hang from y.
 */
public final class Fonts
{
	public static final Fonts small = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static final Fonts normal = new Fonts(Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	public static final Fonts medium = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static final Fonts large = new Fonts(Font.STYLE_PLAIN, Font.SIZE_LARGE);
	private final Font font;

	private Fonts(int style, int size)
	{
		font = Font.getFont(Font.FACE_SYSTEM, style, size);
	}

	public final void drawString(Graphics g, String text, int x, int y, int anchor)
	{
		g.setFont(font);
		// Any anchor other than 1, not only 0, draws from the left; TOP is always set, so y is the
		// top edge of the text.
		g.drawString(text, x, y, Graphics.TOP | (anchor == 1 ? Graphics.HCENTER : Graphics.LEFT));
	}

	public final int stringWidth(String text)
	{
		return font.stringWidth(text);
	}

	public final int getHeight()
	{
		return font.getHeight();
	}
}
