/*
 * Clears the saved game state or appends to it. Each store call adds one record that holds the
 * state as decimal text, so 7 is stored as "7".
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The game's saved state, in the record store "game".
 */
public final class Records
{
	static final String STORE = "game";

	public static void reset()
	{
		try
		{
			// A store that doesn't exist yet throws, which is ignored, so reset can be called more
			// than once.
			RecordStore.deleteRecordStore(STORE);
		}
		catch(RecordStoreException none)
		{
		}
	}

	public static void store(int state)
	{
		try
		{
			RecordStore records = RecordStore.openRecordStore(STORE, true);
			byte[] data = String.valueOf(state).getBytes();
			records.addRecord(data, 0, data.length);
			records.closeRecordStore();
		}
		catch(RecordStoreException ex)
		{
			throw new RuntimeException(ex.toString());
		}
	}
}
