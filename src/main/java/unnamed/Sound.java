package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays one clip at a time. A phone or machine with no audio device plays nothing.
 */
public final class Sound
{
	private static Player player;

	public static void play(String clip)
	{
		try
		{
			player = Manager.createPlayer(Sound.class.getResourceAsStream(clip), "audio/x-wav");
			player.start();
		}
		catch(Exception noAudio)
		{
			player = null;
		}
	}

	public static void stop()
	{
		if(player != null)
		{
			player.close();
			player = null;
		}
	}
}
