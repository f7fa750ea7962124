/*
 * Game unit that wanders a WorldMap at random and draws itself with a status tooltip, an
 * effect-scaled bar, one countdown text and a two-frame sprite. update() picks a new random
 * direction after a random delay or when a move is blocked, and it keeps some kinds inside fixed
 * map limits. The effect setters keep the tooltip text and the bar width in step with the effects
 * bitmask. Time texts are formatted when they are set, so draw() only paints cached strings.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Unit extends Entity
{

	public static byte EFFECT_FROZEN = 1;
	public static byte EFFECT_POISON = 2;
	public static byte EFFECT_BURN = 3;
	public static byte EFFECT_STUN = 4;
	/**
	 * Delays in milliseconds between direction changes; update() picks one at random each time.
	 */
	private static short tickDurations[] = {
		1000, 2000, 3000, 4000, 5000, 5500
	};
	private int level;
	private int value;
	private byte kind;
	private byte direction;
	private byte prevDirection;
	private byte speed;
	private byte effects;
	private byte moveFlag;
	private int buildTime;
	private int repairTime;
	private int upgradeTime;
	private Tooltip statusIcon;
	private Image image;
	private byte transform;
	private byte delayIndex;
	private byte animFrame;
	private long lastSwitchTime;
	private boolean needsDirectionChange;
	private String buildTimeText;
	private String repairTimeText;
	private String upgradeTimeText;
	private static Random random = new Random();
	private int screenX;
	private int screenY;
	private int barWidth;
	private int frameCounter;

	public Unit(Image sprite, int level, int x, int y, int spriteWidth, int spriteHeight, byte unitKind, int category, int productId)
	{
		super(x, y, 20, 30);
		frameCounter = 0;
		image = null;
		this.level = level;
		value = productId;
		kind = unitKind;
		speed = 1;
		// A new unit starts with 100 seconds to build, shown as 1:40.
		buildTime = 100;
		buildTimeText = formatTime(buildTime);
		statusIcon = new Tooltip();
		statusIcon.setType((short)-1);
	}

	public final void release()
	{
		// draw() and the effect setters use statusIcon, so neither may be called after release().
		repairTimeText = null;
		upgradeTimeText = null;
		buildTimeText = null;
		statusIcon = null;
		image = null;
	}

	public final void update(WorldMap worldMap)
	{
		// A new delay and a new direction are chosen once the current delay has passed, or when a
		// blocked move asked for a change.
		if(needsDirectionChange || System.currentTimeMillis() - lastSwitchTime > tickDurations[delayIndex])
		{
			lastSwitchTime = System.currentTimeMillis();
			delayIndex = (byte)(Math.abs(random.nextInt()) % tickDurations.length);
			needsDirectionChange = true;
		}
		if(needsDirectionChange)
		{
			prevDirection = direction;
			direction = (byte)(Math.abs(random.nextInt()) % 5);
			// A repeat of the previous direction is bumped to the next value mod 5, so the
			// direction always changes; direction 4 stands still.
			if(direction == prevDirection)
			{
				direction = (byte)((prevDirection + 1) % 5);
			}
			if(direction == 4)
			{
				moveFlag = 0;
			} else
			{
				moveFlag = 1;
			}
			needsDirectionChange = false;
		}
		if(direction == 0 && !worldMap.isBlockedLeft(x, y, height))
		{
			x -= speed;
			transform = Sprite.TRANS_MIRROR;
			// Kind 3 cannot go left of x 537, and moving right stops at x 264 for every kind
			// except 3 and 4.
			if(x < 537 && 3 == kind)
			{
				x = 537;
			}
		} else
		if(direction == 1 && !worldMap.isBlockedRight(x, y, width, height))
		{
			x += speed;
			transform = Sprite.TRANS_NONE;
			if(264 < x && 4 != kind && 3 != kind)
			{
				x = 264;
			}
		} else
		if(direction == 2 && !worldMap.isBlockedUp(x, y, width, height))
		{
			y -= speed;
			facing = 1;
		} else
		if(direction == 3 && !worldMap.isBlockedDown(x, y, width, height))
		{
			y += speed;
			facing = 2;
			// Moving down stops at y 192 for kind 3 and at y 216 for the other kinds except kind
			// 4.
			if(192 < y && 3 == kind)
			{
				y = 192;
			} else
			if(216 < y && 4 != kind)
			{
				y = 216;
			}
		} else
		if(direction != 4)
		{
			// A blocked move requests a new direction on the next update.
			needsDirectionChange = true;
		}
		if(moveFlag != 0)
		{
			// While the unit moves, its frame toggles between 0 and 1 every 7 updates; standing
			// still shows frame 0.
			if(++frameCounter > 6)
			{
				frameCounter = 0;
				animFrame = (byte)((animFrame + 1) % 2);
			}
		}
		if(moveFlag == 0)
		{
			animFrame = 0;
		}
	}

	private void updateStatusIcon()
	{
		if(effects != 0)
		{
			statusIcon.setVisible(true);
			// The text is picked by bit priority: bit 4 gives text 80, else bit 8 gives 81, else
			// bit 2 gives 82, otherwise 79.
			statusIcon.setText(Texts.get((effects & 4) != 4 ? (effects & 8) != 8 ? (effects & 2) != 2 ? 79 : 82 : 81 : 80));
		} else
		{
			statusIcon.setVisible(false);
		}
		barWidth = (width * effectPercent(effects)) / 100;
	}

	public final void draw(Graphics gr, int camX, int camY)
	{
		screenX = x + camX;
		screenY = y + camY;
		statusIcon.paint(gr, screenX + (width >> 1), screenY - 20);
		gr.setColor(14384252);
		// The bar sits 13 pixels above the unit: first its full width in one color, then barWidth
		// in another on top.
		gr.fillRect(screenX, screenY - 13, width, 3);
		gr.setColor(13500167);
		gr.fillRect(screenX, screenY - 13, barWidth, 3);
		gr.setColor(0);
		gr.drawRect(screenX, screenY - 14, width, 3);
		gr.setColor(13500167);
		// Only one timer text is shown, by priority build, repair, upgrade, each with its own font
		// and height.
		if(buildTime > 0)
		{
			Fonts.medium.drawString(gr, buildTimeText, screenX + (width >> 1), screenY - 9, 1);
		} else
		if(repairTime > 0)
		{
			Fonts.large.drawString(gr, repairTimeText, screenX + (width >> 1), screenY - 15, 1);
		} else
		if(upgradeTime > 0)
		{
			Fonts.small.drawString(gr, upgradeTimeText, screenX + (width >> 1), screenY - 15, 1);
		}
		if(image != null)
		{
			if(kind == 1)
			{
				// Kind 1 is drawn 5 pixels lower. Frames start 24 pixels in.
				gr.drawRegion(image, (24 + width * animFrame), 0, width, height, transform, x + camX, (y + camY) + 5, Graphics.TOP | Graphics.LEFT);
			} else
			{
				gr.drawRegion(image, (24 + width * animFrame), 0, width, height, transform, x + camX, y + camY, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	public final void setImage(Image newImage)
	{
		image = newImage;
		// The image is a strip with a 24-pixel lead and two frames of equal width: a 64-wide image
		// gives frames 20 wide at x 24 and 44.
		width = newImage.getWidth() - 24 >> 1;
		height = newImage.getHeight();
		// Bar width depends on the frame width, so it is recomputed here too.
		barWidth = (width * effectPercent(effects)) / 100;
	}

	public final byte getKind()
	{
		return kind;
	}

	public final int getLevel()
	{
		return level;
	}

	public final int getBuildTime()
	{
		return buildTime;
	}

	public final void setBuildTime(int buildTime)
	{
		this.buildTime = buildTime;
		// Because the text is cached here, draw() shows a new time only after this setter runs
		// again.
		buildTimeText = formatTime(this.buildTime);
	}

	public final void setRepairTime(int repairTime)
	{
		this.repairTime = repairTime;
		repairTimeText = formatTime(this.repairTime);
	}

	public final void setUpgradeTime(int upgradeTime)
	{
		this.upgradeTime = upgradeTime;
		upgradeTimeText = formatTime(this.upgradeTime);
	}

	public final int getEffects()
	{
		return effects;
	}

	public final void setEffects(byte effects)
	{
		this.effects = effects;
		updateStatusIcon();
	}

	private void clearEffect(byte effect)
	{
		effects = (byte)(effects & ~effect);
		updateStatusIcon();
	}

	public final void removeEffect(byte effectType)
	{
		// Effect constants map to different bits: FROZEN 1, POISON 4, BURN 8, STUN 2.
		if(effectType == EFFECT_FROZEN)
		{
			clearEffect((byte)1);
			return;
		}
		if(effectType == EFFECT_POISON)
		{
			clearEffect((byte)4);
			return;
		}
		if(effectType == EFFECT_BURN)
		{
			clearEffect((byte)8);
			return;
		}
		if(effectType == EFFECT_STUN)
		{
			clearEffect((byte)2);
		}
	}

	// Bar fill percentage left after the active effect flags
	private static int effectPercent(byte effectByte)
	{
		short percent = 100;
		if(effectByte != 0)
		{
			// Bit 1 sets 75 rather than subtracting, then bits 4, 8 and 2 take 25 each: effects 5
			// gives 50, all four bits give 0, and bits 4, 8 and 2 without bit 1 give 25.
			if((effectByte & 1) == 1)
			{
				percent = 75;
			}
			if((effectByte & 4) == 4)
			{
				percent -= 25;
			}
			if((effectByte & 8) == 8)
			{
				percent -= 25;
			}
			if((effectByte & 2) == 2)
			{
				percent -= 25;
			}
		}
		return percent;
	}

	/**
	 * Negative input gives "". From a day (86400) up, the result is the whole days followed by text 370.
	 * Otherwise it is m:ss, so 75 gives "1:15" and 605 gives "10:05".
	 */
	private static String formatTime(int seconds)
	{
		if(seconds < 0)
		{
			return "";
		}
		int sec = seconds % 60;
		int minutes = seconds / 60;
		int days = minutes / 1440;
		if(days > 0)
		{
			return (new StringBuffer()).append(days).append(Texts.get(370)).toString();
		}
		if(sec < 10)
		{
			return (new StringBuffer()).append(minutes).append(":0").append(sec).toString();
		} else
		{
			return (new StringBuffer()).append(minutes).append(":").append(sec).toString();
		}
	}

	public final int getValue()
	{
		return value;
	}
}
