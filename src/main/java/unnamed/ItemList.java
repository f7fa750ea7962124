package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds ListItem elements only, since getItem and paintItems cast each element.
 */
public class ItemList
{
	
    protected Vector items;
    public String labels[];
    private boolean visible;
    public static int totalCount = 0;

    public ItemList()
    {

        items = new Vector();
        visible = false;
    }

    public final int size()
    {
        return items.size();
    }

    /**
     * An out-of-range index throws from Vector.elementAt.
     */
    public final ListItem getItem(int index)
    {
        return (ListItem)items.elementAt(index);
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
