/*
 * Checks that an ItemList paints each item's name in the left half of its own row and the price in
 * the right half, leaves a third row blank, and empties on clearItems.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ItemListTest extends InEmulator
{
	@Test
	public void listsItemsAndPaintsEachOnItsOwnRow()
	{
		ItemList list = new ItemList(new ListScreen(), 0, "Shop", 0);
		list.addItem(10, "Seeds");
		list.addItem(250, "Plough");
		// Index 2 is past the two items, so itemAt gives null.
		assertNull(list.itemAt(2));
		int width = Core.canvas.width, row = Fonts.normal.getHeight();
		Image image = Image.createImage(width, 3 * row);
		list.paintItems(image.getGraphics());
		// the name on the left, the price on the right, row by row
		for(int i = 0; i < 3; i++)
		{
			assertEquals(i < 2, inked(image, 0, i * row, width / 2, row));
			assertEquals(i < 2, inked(image, width / 2, i * row, width / 2, row));
		}
		Image first = Image.createImage(width, 3 * row);
		list.getItem(0).paint(first.getGraphics());
		// A single item paints only row 0 and nothing below it.
		assertFalse(inked(first, 0, row, width, 2 * row));
		list.clearItems();
		assertEquals(0, list.size());
	}
}
