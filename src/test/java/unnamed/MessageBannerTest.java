/*
 * Checks that a MessageBanner draws a shown message for an exact number of draws, and that reset
 * hides it.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MessageBannerTest extends InEmulator
{
	private static boolean drawsTheStrip(MessageBanner banner)
	{
		Image image = Image.createImage(Core.canvas.width, 21);
		banner.draw(image.getGraphics());
		// Only the strip's top-left pixel is sampled, as the sign that the banner drew.
		return inked(image, 0, 0, 1, 1);
	}

	@Test
	public void showScrollsOnePassFromTheRightEdgeAPixelADraw()
	{
		MessageBanner banner = new MessageBanner();
		banner.show("Game saved");
		int frames = 0;
		// Counts draws until the strip disappears, capped at 1000; width 176 and a 60-pixel
		// message would give 225.
		while(frames < 1000 && drawsTheStrip(banner))
			frames++;
		// the message's right end goes from the right edge to x = 10, drawn in the small font
		assertEquals(Core.canvas.width + Fonts.small.stringWidth("Game saved") - 11, frames);
	}

	@Test
	public void resetHidesTheMessage()
	{
		MessageBanner banner = new MessageBanner();
		banner.show("Game saved");
		banner.reset();
		assertFalse(drawsTheStrip(banner));
	}
}
