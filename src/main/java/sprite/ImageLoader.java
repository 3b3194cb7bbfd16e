package sprite;

import app.sprite.ImageSlot;
import app.sprite.Palette;
import app.sprite.ImageStrip;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

import main.GameMidlet;
import main.Painter;
import main.StringDecoder;
import main.GuardedAccessors;

public final class ImageLoader {

	public static int mode;
	public static byte state;
	public static byte step;
	public static String message;

	private static Image debugEnabled;

	private static final short codeTable2[] = {
			2933, 2871, 2875, 2867, 2868, 2835, 2871, 2875, 2877, 2879, 2933, 2872, 2870,
			2875, 2873, 2865, 2932, 2858, 2868, 2877, 2512, 1701, 2572, 1931, 1182, 1232, 628, 1630, 1545, 2480, 740,
			2181, 2098, 2103, 2098, 2084, 2093, 2084, 2082, 2101, 2178, 2183, 2178, 2196, 2205, 2196, 2194, 2181, 1512,
			1484, 1472, 1478, 1476, 1522, 1486, 1492, 1491, 1474, 1476, 3132, 3096, 3092, 3090, 3088, 3110, 3098, 3072,
			3079, 3094, 3088, 3239, 3312, 3192, 841
	};

	static {
		debugEnabled = loadGuarded(StringDecoder.decodeShortArray(ImageLoader.codeDecode(), 0, 20, 2906));
		mode = 1;
	}

	public static int imageWidth(Image image) {
		return safeWidth(image);
	}

	// Values of a thousand and more are scaled down and get a unit suffix and up to two decimals
	public static String formatElapsed(long ms) {
		boolean negative = true;
		String result = GameState.formatLong(ms);
		try {
			if (ms < 0L) {
				ms = -ms;
				result = Counter2.textOf(Counter2.appendLong(new StringBuilder(), ms));
			} else {
				negative = false;
			}

			String unit;
			int intDigits;
			if (ms >= 1000000000L) {
				unit = StringDecoder.decodeShortArray(codeDecode(), 20, 1, 2482);
				intDigits = GameState2.lengthOf(Counter2.textOf(Counter2.appendLong(new StringBuilder(), ms / 1000000000L)));
			} else if (ms >= 1000000L) {
				unit = StringDecoder.decodeShortArray(codeDecode(), 22, 1, 2657);
				intDigits = GameState2.lengthOf(Counter2.textOf(Counter2.appendLong(new StringBuilder(), ms / 1000000L)));
			} else if (ms < 1000L) {
				if (negative) {
					return Counter2.textOf(CalendarOps.appendText(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 23, 1, 1958)), result));
				}
				return result;
			} else {
				unit = StringDecoder.decodeShortArray(codeDecode(), 24, 1, 1269);
				intDigits = GameState2.lengthOf(Counter2.textOf(Counter2.appendLong(new StringBuilder(), ms / 1000L)));
			}

			int fraction = CalendarOps.parseNumber(Clock.substringOf(result, intDigits, 2));
			if (fraction == 0)
				result = Counter2.textOf(CalendarOps.appendText(CalendarOps.appendText(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), unit));
			else
			if (fraction % 10 == 0)
				result = Counter2.textOf(CalendarOps.appendText(CalendarOps.appendText(CalendarOps.appendText(CalendarOps.appendText(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), StringDecoder.decodeShortArray(codeDecode(), 25, 1, 1276)), Clock.substringOf(result, intDigits, 1)), unit));
			else
				result = Counter2.textOf(CalendarOps.appendText(CalendarOps.appendText(CalendarOps.appendText(CalendarOps.appendText(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), StringDecoder.decodeShortArray(codeDecode(), 26, 1, 600)), Clock.substringOf(result, intDigits, 2)), unit));
		} catch (Exception e) {
		}

		if (negative) {
			return ArrayUtil.trimText(StringDecoder.decodeShortArray(codeDecode(), 21, 1, 1672), GameState.getTextLength(result));
		}

		return result;
	}

	public static String formatRemaining(long cancelTime, int i) {
		long remainingSeconds = (i * 1000 + cancelTime - Clock.getCurrentTime()) / 1000L;
		if (remainingSeconds <= 0L) {
			return ArrayUtil.getEmptyText();
		}
		return GameState.formatLong(remainingSeconds);
	}

	public static Image loadImage(String name) {
		String iconName = Counter2.textOf(CalendarOps.appendText(Counter2.appendSuffix(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 27, 2, 1649)), Counter2.textSuffix()), name));
		Image image = createImageFromFile(name);
		if (image == null) {
			String zipEntries[] = Counter2.splitText(Counter2.splitText(iconName, StringDecoder.decodeShortArray(codeDecode(), 29, 1, 2462), 0)[0],
					StringDecoder.decodeShortArray(codeDecode(), 30, 1, 715), 0);
			String entryName = Counter2.textOf(CalendarOps.appendText(Counter2.appendSuffix(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 31, 1, 2301)), Counter2.textSuffix()), zipEntries[zipEntries.length - 1]));
			byte iconData[] = ArrayUtil.readBytes(entryName);
			if (iconData != null) {
				image = createImageFromBytes(iconData, 0, iconData.length);
			}
		}
		return image;
	}

	public static Image loadImageQuiet(String name) {
		String iconName = Counter2.textOf(CalendarOps.appendText(Counter2.appendSuffix(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 70, 2, 3208)), Counter2.textSuffix()), name));
		Image image = null;
		try {
			image = createImageFromName(iconName);
		} catch (Exception e) {
		}
		return image;
	}

	public static void init() {
	}

	public static void drawAll(sprite.Painter g) {
		for (int slot = 0; slot < 5; ++slot) {
			if (GameState.getSlotState()[slot] != -1 && CalendarOps.isWithin(Counter2.getSlotX()[slot], GameState.getSlotY()[slot])) {
				if (ArrayUtil.getKind()[slot] == 0) {
					CalendarOps.drawLayer(GuardedAccessors.getIconImage(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot]);
				} else if (ArrayUtil.getKind()[slot] == 1) {
					CalendarOps.drawLayer(GameState2.getBoldYellowFont(), g,
							Counter2.getSlotA()[slot], Counter2.getSlotX()[slot], GameState.getSlotY()[slot]);
				} else if (ArrayUtil.getKind()[slot] == 2) {
					CalendarOps.drawLayer(GameState2.getBoldBrownFont(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot]);
				} else if (ArrayUtil.getKind()[slot] == 3) {
					Counter2.drawTile(GameState2.getBoldYellowFont(), g,
							Counter2.getSlotA()[slot], Counter2.getSlotX()[slot], GameState.getSlotY()[slot],
							2, GameState2.getBoldBrownFont());
				} else if (ArrayUtil.getKind()[slot] == 8) {
					Counter2.drawTile(GameState2.getBoldGreenFont(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							Counter2.getDefaultCount());
				} else if (ArrayUtil.getKind()[slot] == 4) {
					Counter2.drawTile(Counter2.getShortcutLabel(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							GameState.getCodeLabel());
				} else if (ArrayUtil.getKind()[slot] == 5) {
					CalendarOps.drawLayer(Clock.getNestedCount(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot]);
				} else if (ArrayUtil.getKind()[slot] == 6) {
					Counter2.drawTile(GameState2.getBoldYellowFont(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							GuardedAccessors.getIconImage());
				} else if (ArrayUtil.getKind()[slot] == 7) {
					Counter2.drawTile(ArrayUtil.getDefaultText(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							Counter2.getDefaultCount());
				} else if (ArrayUtil.getKind()[slot] == 9) {
					Counter2.drawTile(GameState.getDefaultCaption(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							Counter2.getDefaultCount());
				} else if (ArrayUtil.getKind()[slot] == 10) {
					Counter2.drawTile(ArrayUtil.getDefaultText2(), g, Counter2.getSlotA()[slot],
							Counter2.getSlotX()[slot], GameState.getSlotY()[slot], 2,
							Counter2.getDefaultCount());
				}
			}
		}
	}

	public static void tileRow(sprite.Painter g, int startX, int y, int maxX) {
		int count = maxX / scaledWidthOf(debugImage());
		for (int i = 0; i < count + 1; ++i) {
			Image tile = debugImage();
			drawTileCell(g, tile, scaledWidthOf(tile) * i + startX, y, 0);
		}
	}

	public static void handleStart(boolean bFirstStart) {

		if (ArrayUtil.matches(GameState2.getCurrentScreen(), Counter2.getMaskValue())) {

			if (Counter2.getSlots() != null) {

				if (!Counter2.getSlots()[0]) {
					Counter2.getSlots()[0] = true;
					ImageLoader2.frameCount = 0;
					ArrayUtil.resetAll();

					int slot = GameState.getCurrentSlot();

					GameMidlet.decodedTitle = CalendarOps.getValues()[slot];

					Counter2.showDialog(StringDecoder.decodeShortArray(codeDecode(), 32, 8, 2113), slot);

					GameState.refreshAll();
				} else if (!Counter2.getSlots()[2]) {
					Counter2.getSlots()[2] = true;
					ImageLoader2.frameCount = 2;

					ArrayUtil.resetAll();

					int slot = GameState.getCurrentSlot();

					GameMidlet.decodedTitle = CalendarOps.getValues()[slot];

					Counter2.showDialog(StringDecoder.decodeShortArray(codeDecode(), 40, 8, 2289), slot);

					GameState.refreshAll();

				} else if (ArrayUtil.readBytes(StringDecoder.decodeShortArray(codeDecode(), 48, 11, 1441)) == null)
					GuardedAccessors.setValue2(Clock.getStoreLabel(), 8885);
				else
					GuardedAccessors.setValue2(CalendarOps.getDefaultCount(), 9000);

			} else if (ArrayUtil.readBytes(StringDecoder.decodeShortArray(codeDecode(), 59, 11, 3189)) == null)
				GuardedAccessors.setValue2(Clock.getStoreLabel(), 8885);
			else
				GuardedAccessors.setValue2(CalendarOps.getDefaultCount(), 9000);

		} else {
			GuardedAccessors.releaseComponent(GameState.getInstanceLabel());
			GuardedAccessors.releaseComponent(Counter2.getDialogComponent());
			ImageLoader2.busy = false;
			if (Clock.isMidletActive()) {
				GuardedAccessors.setValue2(Clock.getStoreLabel(), 8885);
			} else {
				ScreenState.backgroundImage = false;
				if (GuardedAccessors.getSharedSlot() != null) {
					Clock.sendMessage(Clock.getStoreLabel2());
				} else {
					Painter.navigator = new ScreenState();
				}

				ScreenState.dataStore = CalendarOps.getArrayValues()[GameState.getCurrentSlot()];

				if (GameState2.getCurrentScreen() != GuardedAccessors.getSecondarySlot()) {
					GameState2.closeMainSession();
					ImageLoader2.counter = 0;
				} else {
					GameState.resetState();
					ImageLoader2.sharedState = true;
					ArrayUtil.showScreen(GuardedAccessors.getSecondarySlot());
				}

				Palette.enabled = false;

				if (bFirstStart) {
					ImageLoader2.frameCounter = 0;
				}
			}
		}
	}

	public static int	imageDimension(Image img) {

		return ArrayUtil.getPlatform() == 5 ? safeHeight(img) : safeWidth(img);

	}

	public static Image	tryLoadImage(String fileName) {
		Image image = null;
		try {
			image = createImageFromFile(fileName);
		} catch (Exception e) {
			// Intentionally empty
		}
		return image;
	}

	public static void openUrlConnection() {
		try {
			platformRequestSafe(Counter2.getMidlet(), GameState2.getStoreUrl());
		} catch (ConnectionNotFoundException e) {
			printStackTraceSafe(e);
		}
	}

	public static void exitGame(boolean resetCounter) {
		GuardedAccessors.releaseComponent(GameState.getInstanceLabel());
		GuardedAccessors.releaseComponent(Counter2.getDialogComponent());
		if (Clock.isMidletActive()) {
			Clock.sendMessage(Clock.getStoreLabel2());
			GuardedAccessors.setValue2(Clock.getStoreLabel(), 8885);
		} else {
			if (GameState2.getCurrentScreen() != GuardedAccessors.getSecondarySlot()) {
				Clock.clearDeadEntries(GameState.getFallbackLabel());
			}else {
				GameState.resetState();
			}

			Palette.enabled = false;

			if (resetCounter) {
				ImageLoader2.frameCounter = 0;
			}

			Clock.sendMessage(Clock.getStoreLabel2());

		}
	}

	public static void waitWhilePaused() {
		while (Counter2.isPaused()) {
			try {
				GameState.sleepMs(1000L);
			} catch (InterruptedException e) {
				CalendarOps.logInterruptSafe(e);
			}
		}
	}

	public static long frameTime() {
		return Clock.getCurrentTime();
	}

	public static ImageStrip findStrip(String name) {
		ImageSlot foundSlot = GameState.findSlot(name, GuardedAccessors.getFrameSource());
		ImageStrip strip = null;
		if (ArrayUtil.getSlotValue(foundSlot) != null) {
			int cellHeight = safeHeight(ArrayUtil.getSlotValue(foundSlot)) / Counter2.getCellCount(foundSlot);
			if (cellHeight <= 0) {
				cellHeight = 1;
			}
			strip = new ImageStrip(ArrayUtil.getSlotValue(foundSlot), safeWidth(ArrayUtil.getSlotValue(foundSlot)), cellHeight);
		}
		return strip;
	}

	public static int codeCount() {
		String text = CalendarOps.getText(CalendarOps.getLabel());
		String parts[] = Counter2.splitText(text, StringDecoder.decodeShortArray(codeDecode(), 72, 1, 3156), 0);
		for (int i = 0; i < parts.length - 2; ++i) {
			Counter2.splitText(CalendarOps.getText(parts[i]), StringDecoder.decodeShortArray(codeDecode(), 73, 1, 883), 0);
		}
		return -1;
	}

	public static void drawTileCell(Object param1, Object Backbuffer, int x, int y, int param4) {

		if(StringDecoder.getMode() <= 0) {
			((sprite.Painter)param1).drawImageScaled((Image)Backbuffer ,x ,y , param4);
		}

	}

	public static Image debugImage() { return CalendarOps.getDebugLevel() > 0 ? debugEnabled : null; }

	public static short[] codeDecode() {

		return (GameState.getCodeCount() > 0) ? codeTable2 : null;

	}

	public static void printStackTraceSafe(Object	param) {

		if(CalendarOps.getDebugLevel() > 0)
			((ConnectionNotFoundException)param).printStackTrace();

	}

	public static Image loadGuarded(Object param) {

		return (GuardedAccessors.getStatusCode() > 0) ? tryLoadImage((String)param) : null;

	}

	public static int safeWidth(Object param) {

		return (GameState.getCodeCount() >= 0) ? ((Image)param).getWidth() : 0;

	}

	public static int safeHeight(Object param) {

		return (StringDecoder.getMode() <= 0) ? ((Image)param).getHeight() : 0;

	}

	public static Image createImageFromBytes(Object param1, int param2, int param3) {

		return (CalendarOps.getDebugLevel() >= 0) ? Image.createImage((byte[])param1, param2, param3) : null;

	}

	public static int scaledWidthOf(Object param) {

		return (ArrayUtil.getMaxLevel() < 0) ? sprite.Painter.getScaledWidth((Image)param) : 0;

	}

	public static Image createImageFromFile(Object param) {

		return (GameState2.getPlatform() <= 0) ? ResourceLoader.loadImage((String)param) : null;

	}

	public static boolean platformRequestSafe(Object param1, Object param2) throws ConnectionNotFoundException {

		return (ArrayUtil.getMaxLevel() <= 0) ? ((GameMidlet)param1).platformRequest((String)param2) : false;

	}

	public static Image createImageFromName(Object param) throws java.io.IOException {

		return (StringDecoder.getMode() <= 0) ? Image.createImage((String)param) : null;

	}

}
