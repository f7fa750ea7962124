/*
 * Ordered list of ListItem entries kept in a Vector; each added item is built with the owning
 * ListScreen, and paintItems draws them in insertion order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ItemList
{
	
    protected Vector items;
    public String labels[];
    private boolean visible;
    public static int totalCount = 0;
    public int posX,posY;
    private ListScreen owner;

    /**
     * Leaves owner null, so items added through this instance are created with a null screen.
     */
    public ItemList()
    {

        items = new Vector();
        visible = false;
    }

    public ItemList(ListScreen screen, int lastY, String title, int x) {
        owner = screen;
        items = new Vector();
        this.posX=x;
        this.posY=lastY;
    }

    public final void addItem(int price, String name) {
        items.addElement(new ListItem(owner, price, name) );
    }

    public final int size()
    {
        return items.size();
    }

    /**
     * Unlike itemAt, an index outside the vector makes elementAt throw.
     */
    public final ListItem getItem(int index)
    {
        return (ListItem)items.elementAt(index);
    }

    public final ListItem itemAt(int index) {
        // Only the upper bound is checked: an index at or past the end gives null, but a negative
        // one still throws.
        if (index >= items.size() ) {
            return null;
        }
        return (ListItem) items.elementAt(index);
    }

    public void clearItems()
    {
        items.removeAllElements();
    }

    public void paintItems(Graphics gr)
    {
        for(int i = 0; i < items.size(); i++)
            ((ListItem)items.elementAt(i)).paint(gr);

    }
}
