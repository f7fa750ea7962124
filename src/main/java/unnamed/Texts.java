/*
 * Reads UTF-8 text resources as trimmed lines. On the first get it builds an id-to-text table from
 * /texts.txt, and later calls reuse that table.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The game's texts, read from /texts.txt: one "id=text" a line.
 */
public final class Texts
{
	private static Hashtable texts;

	public static String get(int id)
	{
		if(texts == null)
		{
			texts = new Hashtable();
			Vector lines = lines("/texts.txt");
			for(int i = 0; i < lines.size(); i++)
			{
				String line = (String)lines.elementAt(i);
				int equals = line.indexOf('=');
				// Lines with no id before '=' are skipped; a repeated id keeps its last text.
				if(equals > 0)
					texts.put(new Integer(Integer.parseInt(line.substring(0, equals).trim())), line.substring(equals + 1));
			}
		}
		// An unknown id gives null.
		return (String)texts.get(new Integer(id));
	}

	/**
	 * The lines of a UTF-8 text resource, trimmed.
	 */
	static Vector lines(String resource)
	{
		Vector lines = new Vector();
		try
		{
			InputStream in = Texts.class.getResourceAsStream(resource);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for(int b; (b = in.read()) >= 0; )
				bytes.write(b);
			in.close();
			String all = new String(bytes.toByteArray(), "UTF-8");
			int start = 0;
			// Splits on '\n' only; trim drops any '\r', so CRLF files read the same.
			for(int end; (end = all.indexOf('\n', start)) >= 0; start = end + 1)
				lines.addElement(all.substring(start, end).trim());
			// Keeps a last line that has no newline; a trailing newline adds no empty line.
			if(start < all.length())
				lines.addElement(all.substring(start).trim());
		}
		catch(IOException ex)
		{
			throw new RuntimeException(ex.toString());
		}
		return lines;
	}
}
