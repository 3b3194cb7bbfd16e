/*
 * Loads images from files or raw bytes, formats millisecond counts as short text with a unit,
 * draws five floating-text slots, tiles an image across a row, and moves between screens on start
 * or exit. Strings such as name prefixes, separators, unit suffixes and setting keys come from
 * slices of codeTable2 passed through StringDecoder.decodeShortArray. tileImage is loaded once by
 * the static initializer and then read by tileRow. The helpers near the end wrap Image, Painter
 * and MIDlet calls behind checks on values from other classes; when a check fails they return
 * null, 0 or false, or draw nothing.
 */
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

	/**
	 * Set only by the static initializer; it stays null if loadGuarded's check fails or the file
	 * cannot be read.
	 */
	private static Image tileImage;

	/**
	 * Each caller decodes its own slice of this table, given by an offset, a count and a key, so
	 * changing any entry or shifting the layout alters every string decoded from that range.
	 */
	private static final short codeTable2[] = {
			2933, 2871, 2875, 2867, 2868, 2835, 2871, 2875, 2877, 2879, 2933, 2872, 2870,
			2875, 2873, 2865, 2932, 2858, 2868, 2877, 2512, 1701, 2572, 1931, 1182, 1232, 628, 1630, 1545, 2480, 740,
			2181, 2098, 2103, 2098, 2084, 2093, 2084, 2082, 2101, 2178, 2183, 2178, 2196, 2205, 2196, 2194, 2181, 1512,
			1484, 1472, 1478, 1476, 1522, 1486, 1492, 1491, 1474, 1476, 3132, 3096, 3092, 3090, 3088, 3110, 3098, 3072,
			3079, 3094, 3088, 3239, 3312, 3192, 841
	};

	static {
		// Decodes entries 0 to 19 into the tile file name before mode is set.
		tileImage = loadGuarded(StringDecoder.decodeShortArray(ImageLoader.codeDecode(), 0, 20, 2906));
		mode = 1;
	}

	public static int imageWidth(Image image) {
		return safeWidth(image);
	}

	// Values of a thousand and more are scaled down and get a unit suffix and up to two decimals
	public static String formatElapsed(long ms) {
		// Starts true and is cleared when ms is not negative, so the sign prefix is added only for
		// negative input.
		boolean negative = true;
		String result = GameState.longToString(ms);
		try {
			if (ms < 0L) {
				ms = -ms;
				// Rebuilds the digit text from the absolute value so that every slice below holds
				// digits only.
				result = Counter2.toText(Counter2.appendLong(new StringBuilder(), ms));
			} else {
				negative = false;
			}

			String unit;
			int intDigits;
			if (ms >= 1000000000L) {
				unit = StringDecoder.decodeShortArray(codeDecode(), 20, 1, 2482);
				// intDigits is the digit count of the whole-unit part, so everything after it in
				// result is the fraction. For example 2 500 000 000 gives quotient 2 and intDigits
				// 1.
				intDigits = GameState2.getLengthOf(Counter2.toText(Counter2.appendLong(new StringBuilder(), ms / 1000000000L)));
			} else if (ms >= 1000000L) {
				unit = StringDecoder.decodeShortArray(codeDecode(), 22, 1, 2657);
				intDigits = GameState2.getLengthOf(Counter2.toText(Counter2.appendLong(new StringBuilder(), ms / 1000000L)));
			} else if (ms < 1000L) {
				// Values below a thousand get no unit. A negative one returns straight away with
				// the prefix decoded at entry 23, so the prefix at entry 21 below is never added
				// to it.
				if (negative) {
					return Counter2.toText(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 23, 1, 1958)), result));
				}
				return result;
			} else {
				unit = StringDecoder.decodeShortArray(codeDecode(), 24, 1, 1269);
				intDigits = GameState2.getLengthOf(Counter2.toText(Counter2.appendLong(new StringBuilder(), ms / 1000L)));
			}

			// Reads the two digits after the whole part, so the fraction is truncated rather than
			// rounded. For example 1500 gives "1500", intDigits 1 and fraction 50.
			int fraction = CalendarOps.parseNumber(Clock.substringOf(result, intDigits, 2));
			// A zero fraction drops the decimals. With fraction 50, 50 % 10 is 0, so only one
			// decimal is kept and 1500 becomes "1", separator, "5", unit. Fraction 57 keeps both
			// digits.
			if (fraction == 0)
				result = Counter2.toText(CalendarOps.append(CalendarOps.append(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), unit));
			else
			if (fraction % 10 == 0)
				result = Counter2.toText(CalendarOps.append(CalendarOps.append(CalendarOps.append(CalendarOps.append(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), StringDecoder.decodeShortArray(codeDecode(), 25, 1, 1276)), Clock.substringOf(result, intDigits, 1)), unit));
			else
				result = Counter2.toText(CalendarOps.append(CalendarOps.append(CalendarOps.append(CalendarOps.append(new StringBuilder(), Clock.substringOf(result, 0, intDigits)), StringDecoder.decodeShortArray(codeDecode(), 26, 1, 600)), Clock.substringOf(result, intDigits, 2)), unit));
		} catch (Exception e) {
		}

		// An exception in the try block is ignored, and result keeps whatever value it last held
		// before this step.
		if (negative) {
			return ArrayUtil.concat(StringDecoder.decodeShortArray(codeDecode(), 21, 1, 1672), GameState.getTextLength(result));
		}

		return result;
	}

	public static String formatRemaining(long cancelTime, int i) {
		// i is a number of seconds added to cancelTime in milliseconds. For example, with
		// cancelTime two seconds in the past and i = 5, (5000 - 2000) / 1000 gives 3.
		long remainingSeconds = (i * 1000 + cancelTime - Clock.getCurrentTime()) / 1000L;
		if (remainingSeconds <= 0L) {
			return ArrayUtil.emptyString();
		}
		return GameState.longToString(remainingSeconds);
	}

	/**
	 * Tries the plain file name first. iconName is built up front but is used only by the byte
	 * fallback.
	 */
	public static Image loadImage(String name) {
		String iconName = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 27, 2, 1649)), Counter2.getZoom()), name));
		Image image = createImageFromFile(name);
		if (image == null) {
			// Splits iconName on one decoded separator and keeps the first piece, then splits that
			// on a second separator and keeps the last piece. That piece, behind a prefix and the
			// zoom number, names the raw bytes to read.
			String zipEntries[] = Counter2.splitText(Counter2.splitText(iconName, StringDecoder.decodeShortArray(codeDecode(), 29, 1, 2462), 0)[0],
					StringDecoder.decodeShortArray(codeDecode(), 30, 1, 715), 0);
			String entryName = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 31, 1, 2301)), Counter2.getZoom()), zipEntries[zipEntries.length - 1]));
			byte iconData[] = ArrayUtil.readBytes(entryName);
			// Returns null when neither the file nor the byte resource yields data.
			if (iconData != null) {
				image = createImageFromBytes(iconData, 0, iconData.length);
			}
		}
		return image;
	}

	public static Image loadImageQuiet(String name) {
		// The zoom number goes between a decoded prefix and the name. Any exception from creating
		// the image is dropped, so the result is either an image or null.
		String iconName = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(codeDecode(), 70, 2, 3208)), Counter2.getZoom()), name));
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
		// Slot indices run from 0 to 4, so every fly-text array must have at least five entries. A
		// state of -1 marks a slot as empty.
		for (int slot = 0; slot < 5; ++slot) {
			if (GameState.getFlyTextStates()[slot] != -1 && CalendarOps.isInView(Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot])) {
				// The colour code picks the font. Codes 0, 1, 2 and 5 draw plain centred text,
				// while the others draw with a second argument at offset 2. Any code not listed
				// draws nothing.
				if (ArrayUtil.getFlyTextColors()[slot] == 0) {
					CalendarOps.drawCenteredText(GuardedAccessors.getNumberRedFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot]);
				} else if (ArrayUtil.getFlyTextColors()[slot] == 1) {
					CalendarOps.drawCenteredText(GameState2.getBoldYellowFont(), g,
							Counter2.getFlyTextStrings()[slot], Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot]);
				} else if (ArrayUtil.getFlyTextColors()[slot] == 2) {
					CalendarOps.drawCenteredText(GameState2.getBoldBrownFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot]);
				} else if (ArrayUtil.getFlyTextColors()[slot] == 3) {
					Counter2.drawTextWithShadow(GameState2.getBoldYellowFont(), g,
							Counter2.getFlyTextStrings()[slot], Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot],
							2, GameState2.getBoldBrownFont());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 8) {
					Counter2.drawTextWithShadow(GameState2.getBoldGreenFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							Counter2.getZoom());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 4) {
					Counter2.drawTextWithShadow(Counter2.getBoldWhiteFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							GameState.getPlainRedFont());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 5) {
					CalendarOps.drawCenteredText(Clock.getNumberGrayFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot]);
				} else if (ArrayUtil.getFlyTextColors()[slot] == 6) {
					Counter2.drawTextWithShadow(GameState2.getBoldYellowFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							GuardedAccessors.getNumberRedFont());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 7) {
					Counter2.drawTextWithShadow(ArrayUtil.getBoldGreenFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							Counter2.getZoom());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 9) {
					Counter2.drawTextWithShadow(GameState.getPlainRedFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							Counter2.getZoom());
				} else if (ArrayUtil.getFlyTextColors()[slot] == 10) {
					Counter2.drawTextWithShadow(ArrayUtil.getBoldBlueFont(), g, Counter2.getFlyTextStrings()[slot],
							Counter2.getFlyTextXs()[slot], GameState.getFlyTextYs()[slot], 2,
							Counter2.getZoom());
				}
			}
		}
	}

	public static void tileRow(sprite.Painter g, int startX, int y, int maxX) {
		// Draws count + 1 cells so that a partial cell covers the remainder. For example, maxX 100
		// with width 32 gives count 3 and cells at startX, +32, +64 and +96. The tile width must
		// be nonzero because it is the divisor.
		int count = maxX / scaledWidthOf(getTileImage());
		for (int i = 0; i < count + 1; ++i) {
			Image tile = getTileImage();
			drawTileCell(g, tile, scaledWidthOf(tile) * i + startX, y, 0);
		}
	}

	public static void handleStart(boolean firstStart) {

		if (ArrayUtil.isSameObject(GameState2.getCurrentScreen(), Counter2.getServerScreen())) {

			if (Counter2.getTriedServers() != null) {

				// Tries server slot 0 first and then slot 2, marking each one as tried so that
				// later calls move on. Index 1 is not checked here.
				if (!Counter2.getTriedServers()[0]) {
					Counter2.getTriedServers()[0] = true;
					ImageLoader2.triedIndex = 0;
					ArrayUtil.clearKeys();

					int slot = GameState.getChosenServer();

					GameMidlet.serverHost = CalendarOps.getServerAddresses()[slot];

					// Saves the chosen slot under a decoded key before connecting.
					Counter2.saveByteSetting(StringDecoder.decodeShortArray(codeDecode(), 32, 8, 2113), slot);

					GameState.connectToServer();
				} else if (!Counter2.getTriedServers()[2]) {
					Counter2.getTriedServers()[2] = true;
					ImageLoader2.triedIndex = 2;

					ArrayUtil.clearKeys();

					int slot = GameState.getChosenServer();

					GameMidlet.serverHost = CalendarOps.getServerAddresses()[slot];

					Counter2.saveByteSetting(StringDecoder.decodeShortArray(codeDecode(), 40, 8, 2289), slot);

					GameState.connectToServer();

				} else if (ArrayUtil.readBytes(StringDecoder.decodeShortArray(codeDecode(), 48, 11, 1441)) == null)
					GuardedAccessors.performAction(Clock.getServerHost(), 8885);
				else
					GuardedAccessors.performAction(CalendarOps.getCurrentScreen(), 9000);

			} else if (ArrayUtil.readBytes(StringDecoder.decodeShortArray(codeDecode(), 59, 11, 3189)) == null)
				GuardedAccessors.performAction(Clock.getServerHost(), 8885);
			else
				GuardedAccessors.performAction(CalendarOps.getCurrentScreen(), 9000);

		} else {
			GuardedAccessors.closeDialog(GameState.getCurrentDialog());
			GuardedAccessors.closeDialog(Counter2.getCurrentDialog());
			// Closes both dialogs and clears busy before choosing the next screen.
			ImageLoader2.busy = false;
			if (Clock.isMidletStarted()) {
				GuardedAccessors.performAction(Clock.getServerHost(), 8885);
			} else {
				ScreenState.backgroundImage = false;
				if (GuardedAccessors.getNextScreen() != null) {
					Clock.activateScreen(Clock.getNextScreen());
				} else {
					Painter.nextScreen = new ScreenState();
				}

				// Takes the port from the same chosen-server index used for the host.
				ScreenState.port = CalendarOps.getServerPorts()[GameState.getChosenServer()];

				if (GameState2.getCurrentScreen() != GuardedAccessors.getServerScreen()) {
					GameState2.closeMainSession();
					ImageLoader2.counter = 0;
				} else {
					GameState.closeMainSession();
					ImageLoader2.sharedState = true;
					ArrayUtil.activateScreen(GuardedAccessors.getServerScreen());
				}

				Palette.enabled = false;

				// Resets the frame counter only on the first start.
				if (firstStart) {
					ImageLoader2.frameCounter = 0;
				}
			}
		}
	}

	public static int	imageDimension(Image img) {

		// Platform id 5 measures by height, and every other platform by width.
		return ArrayUtil.getPlatformId() == 5 ? safeHeight(img) : safeWidth(img);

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
		GuardedAccessors.closeDialog(GameState.getCurrentDialog());
		GuardedAccessors.closeDialog(Counter2.getCurrentDialog());
		// A started MIDlet jumps to the next screen and then sends action 8885. Otherwise the map
		// items are cleared or the main session is closed, depending on the current screen.
		if (Clock.isMidletStarted()) {
			Clock.activateScreen(Clock.getNextScreen());
			GuardedAccessors.performAction(Clock.getServerHost(), 8885);
		} else {
			if (GameState2.getCurrentScreen() != GuardedAccessors.getServerScreen()) {
				Clock.removeAll(GameState.getMapItems());
			}else {
				GameState.closeMainSession();
			}

			Palette.enabled = false;

			if (resetCounter) {
				ImageLoader2.frameCounter = 0;
			}

			Clock.activateScreen(Clock.getNextScreen());

		}
	}

	public static void waitWhilePaused() {
		// Polls once a second and blocks the calling thread. An interrupt is only logged and the
		// loop continues, so the loop ends only when the paused flag clears.
		while (Counter2.isPaused()) {
			try {
				GameState.sleepMs(1000L);
			} catch (InterruptedException e) {
				CalendarOps.logInterrupted(e);
			}
		}
	}

	public static long frameTime() {
		return Clock.getCurrentTime();
	}

	public static ImageStrip findStrip(String name) {
		ImageSlot foundSlot = GameState.findSlot(name, GuardedAccessors.getNamedImages());
		ImageStrip strip = null;
		if (ArrayUtil.getSlotImage(foundSlot) != null) {
			// Splits the image vertically into equal frames, for example height 96 with 4 frames
			// gives 24, and keeps at least 1 when integer division yields 0. The frame count must
			// be nonzero.
			int cellHeight = safeHeight(ArrayUtil.getSlotImage(foundSlot)) / Counter2.getSlotFrameCount(foundSlot);
			if (cellHeight <= 0) {
				cellHeight = 1;
			}
			strip = new ImageStrip(ArrayUtil.getSlotImage(foundSlot), safeWidth(ArrayUtil.getSlotImage(foundSlot)), cellHeight);
		}
		return strip;
	}

	public static int codeCount() {
		String text = CalendarOps.trim(CalendarOps.getServerHost());
		// Splits the trimmed host text and then splits each part except the last two, but keeps
		// none of the results. The value returned is -1 whatever the text holds.
		String parts[] = Counter2.splitText(text, StringDecoder.decodeShortArray(codeDecode(), 72, 1, 3156), 0);
		for (int i = 0; i < parts.length - 2; ++i) {
			Counter2.splitText(CalendarOps.trim(parts[i]), StringDecoder.decodeShortArray(codeDecode(), 73, 1, 883), 0);
		}
		return -1;
	}

	public static void drawTileCell(Object painter, Object image, int x, int y, int anchor) {

		if(StringDecoder.getMode() <= 0) {
			((sprite.Painter)painter).drawImageScaled((Image)image ,x ,y , anchor);
		}

	}

	public static Image getTileImage() { return CalendarOps.imageLoaderGuard() > 0 ? tileImage : null; }

	public static short[] codeDecode() {

		// Returns null instead of the table when the code count is not positive, and the decoder
		// then receives null.
		return (GameState.getCodeCount() > 0) ? codeTable2 : null;

	}

	public static void printStackTraceSafe(Object	exception) {

		if(CalendarOps.imageLoaderGuard() > 0)
			((ConnectionNotFoundException)exception).printStackTrace();

	}

	public static Image loadGuarded(Object path) {

		return (GuardedAccessors.getStatusCode() > 0) ? tryLoadImage((String)path) : null;

	}

	public static int safeWidth(Object image) {

		return (GameState.getCodeCount() >= 0) ? ((Image)image).getWidth() : 0;

	}

	public static int safeHeight(Object image) {

		return (StringDecoder.getMode() <= 0) ? ((Image)image).getHeight() : 0;

	}

	public static Image createImageFromBytes(Object data, int offset, int length) {

		return (CalendarOps.imageLoaderGuard() >= 0) ? Image.createImage((byte[])data, offset, length) : null;

	}

	public static int scaledWidthOf(Object image) {

		// Gives 0 when the guard is not negative. A zero here makes tileRow divide by zero.
		return (ArrayUtil.imageLoaderGuard() < 0) ? sprite.Painter.getScaledWidth((Image)image) : 0;

	}

	public static Image createImageFromFile(Object name) {

		return (GameState2.getPlatform() <= 0) ? ResourceLoader.loadImage((String)name) : null;

	}

	public static boolean platformRequestSafe(Object midlet, Object url) throws ConnectionNotFoundException {

		// Returns false without opening the URL when the guard is positive. Otherwise the result
		// is the MIDlet's platformRequest answer.
		return (ArrayUtil.imageLoaderGuard() <= 0) ? ((GameMidlet)midlet).platformRequest((String)url) : false;

	}

	public static Image createImageFromName(Object name) throws java.io.IOException {

		return (StringDecoder.getMode() <= 0) ? Image.createImage((String)name) : null;

	}

}
