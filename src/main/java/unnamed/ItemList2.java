package unnamed;

import java.util.Vector;

public final class ItemList2  {
	
	
    public int posX,posY;
    
	public Vector items;
	private final ListScreen owner;
	public ItemList2(ListScreen screen, int lastY, String title, int x) {
		owner = screen;
		items = new Vector();
		this.posX=x;
		this.posY=lastY;
	}
	public final void addItem(int price, String name) {
		items.addElement(new ListItem(owner, price, name) );
	}
	/**
	 * Returns null for any index at or past the end of the list.
	 */
	public final ListItem itemAt(int index) {
		if (index >= items.size() ) {
			return null;
		}
		return (ListItem) items.elementAt(index);
	}
}
