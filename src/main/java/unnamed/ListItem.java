/*
 * Draws one named price row on a list page.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One row of a list page: a name and a price.
 */
public final class ListItem
{
	private final int price;
	private final String name;
	private final int row;

	public ListItem(ListScreen owner, int price, String name)
	{
		this.price = price;
		this.name = name;
		// Claims the owner's next row and bumps the count, so items stack in creation order.
		row = owner.rows++;
	}

	public final void paint(Graphics g)
	{
		int y = row * Fonts.normal.getHeight();
		Fonts.normal.drawString(g, name, 2, y, 0);
		String priceText = String.valueOf(price);
		// With width 176 and a price 24 pixels wide, x = 150, which right-aligns the price 2
		// pixels in.
		Fonts.normal.drawString(g, priceText, Core.canvas.width - 2 - Fonts.normal.stringWidth(priceText), y, 0);
	}
}
