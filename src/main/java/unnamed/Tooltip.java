package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line of text in a small box, centred above a point while visible.
 */
public final class Tooltip
{
	private boolean visible;
	private String text = "";

	/**
	 * Tooltips have one look so far, so the type changes nothing.
	 */
	public final void setType(short type)
	{
	}

	public final void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public final void setText(String text)
	{
		this.text = text;
	}

	public final void paint(Graphics g, int x, int y)
	{
		if(!visible)
			return;
		int width = Fonts.small.stringWidth(text) + 4;
		int height = Fonts.small.getHeight() + 2;
		g.setColor(0xFFFFFF);
		g.fillRect(x - (width >> 1), y - height, width, height);
		g.setColor(0);
		g.drawRect(x - (width >> 1), y - height, width, height);
		Fonts.small.drawString(g, text, x, y - height + 1, 1);
	}
}
