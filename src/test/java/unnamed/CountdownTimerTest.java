/*
 * Checks CountdownTimer: while time remains page 0 stays shown, a tick with no time left stops the
 * timer and opens page 22, and a stopped timer never does; scaleImage keeps alpha.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CountdownTimerTest extends InEmulator
{
	@Test
	public void countsDownAndOpensTheResultWhenNoTimeRemains()
	{
		Core.canvas.open((short)0);
		CountdownTimer timer = new CountdownTimer(0, 0);
		timer.start(5);
		timer.tick();
		// One tick after start(5) still reports 5 seconds, and page 0 stays shown.
		assertEquals(5, timer.remainingSecs);
		assertEquals(0, page());
		// a tick that comes after the last second
		timer.start(-1);
		timer.tick();
		assertFalse(timer.running);
		assertEquals(22, page());
	}

	@Test
	public void aStoppedTimerNeverExpires()
	{
		Core.canvas.open((short)0);
		CountdownTimer timer = new CountdownTimer(0, 0);
		timer.start(0);
		timer.stop();
		timer.tick();
		assertEquals(0, page());
	}

	@Test
	public void scaleImageKeepsAlphaUpAndDown()
	{
		int[] source = {0x80FF0000, 0xFF00FF00};
		Image image = Image.createRGBImage(source, 2, 1, true);
		int a = source[0], b = source[1];
		// Scaling 2 by 1 up to 4 by 2 repeats each pixel in both directions.
		assertArrayEquals(new int[] {a, a, b, b, a, a, b, b}, pixels(CountdownTimer.scaleImage(image, 4, 2), 0, 0, 4, 2));
		assertArrayEquals(new int[] {a}, pixels(CountdownTimer.scaleImage(image, 1, 1), 0, 0, 1, 1));
	}
}
