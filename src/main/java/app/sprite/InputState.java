/*
 * Bitmap fonts: each instance pairs a character set with one glyph image and a table of glyph
 * rectangles, and draws or measures text by copying those rectangles. The static initializer
 * builds every named font when the class loads, using slices of the encoded short table, and then
 * points the role-named aliases at some of them. The constructor loads the image first and the
 * binary metrics second. Drawing and measuring map each character to its index in the charset, use
 * glyph 0 for characters not found, and advance by glyph width plus spacing. The drawing code
 * reads fields through static accessors that return the field only when an outside value passes a
 * check.
 */
package app.sprite;

import sprite.ImageLoader;
import sprite.Painter;
import app.cache.GameState;
import app.Counter2;
import main.StringDecoder;
import main.GuardedAccessors;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class InputState
{
	/**
	 * Glyph image shared by every glyph of this font; stays null if loading throws in the
	 * constructor.
	 */
	private Image cachedImage;
	/**
	 * Set to the height of the last glyph row read, so it is 0 when the metrics hold no glyphs or
	 * fail to load before the first row.
	 */
	private int lineHeight;
	/**
	 * One row per glyph as {srcX, srcY, width, height}. Row i belongs to the character at index i
	 * of charset, so charset order and metrics order must match.
	 */
	private int[][] glyphRegions;
	/**
	 * The character at position i selects glyph row i; characters absent from it are drawn and
	 * measured as glyph 0.
	 */
	private String charset;
	private String imagePath;
	/**
	 * Added after every glyph, including the last, so it can be negative to pull glyphs together
	 * (largeBoldFont uses -1).
	 */
	private int spacing;
	/**
	 * Align codes for drawText: 0 lines the left edge up with x, and 2 falls into drawText's
	 * "anything else" branch, so it centres on x.
	 */
	public static int alignLeft;
	public static int alignCenter;
	public static InputState boldRedFont;
	public static InputState boldBlueFont;
	public static InputState boldWhiteFont;
	public static InputState boldYellowFont;
	public static InputState secondBoldYellowFont;
	public static InputState boldBrownFont;
	public static InputState boldGreen2Font;
	public static InputState boldGreenFont;
	public static InputState boldFocusedFont;
	public static InputState boldUnfocusedFont;
	public static InputState plainFont;
	public static InputState plainGreen2Font;
	public static InputState plainBlue1Font;
	public static InputState plainYellowFont;
	public static InputState plainGreyFont;
	public static InputState plainRedFont;
	public static InputState plainBlueFont;
	public static InputState plainGreenFont;
	public static InputState plainWhiteFont;
	public static InputState largeBoldFont;
	private static InputState numberYellowFont;
	private static InputState numberRedFont;
	private static InputState numberGreenFont;
	public static InputState numberGrayFont;
	private static InputState numberOrangeFont;
	public static InputState bigNumberRedFont;
	public static InputState bigNumberWhiteFont;
	public static InputState bigNumberYellowFont;
	public static InputState bigNumberGreenFont;
	public static InputState bigNumberOrangeFont;
	public static InputState bigNumberBlueFont;
	public static InputState nameWhiteFont;
	public static InputState nameYellowFont;
	public static InputState nameGreenFont;
	public static InputState smallGreenFont;
	public static InputState smallBoldWhiteFont;
	public static InputState smallBoldWhiteFont2;
	public static InputState smallGreenFont2;
	public static InputState smallWhiteFont;
	/**
	 * Charset shared by all non-number fonts; it is decoded first in the static block because
	 * every font constructor call there reads it.
	 */
	private static String textCharset;
	
	/**
	 * Encoded text that StringDecoder.decodeShortArray reads as (offset, length, key) slices. Each
	 * call below names its slice by absolute offset, so inserting or removing entries shifts every
	 * later slice. It is declared before the static block so that it is already filled when that
	 * block runs.
	 */
	private static final short[] codeTable = {
		1646, 1662, 1663, 1660, 1661, 1658, 1659, 1656, 1657, 1654, 1655, 1637, 1635, 1636, 1651,
		1641, 1553, 1649, 1632, 1634, 1650, 1648, 1633, 1557, 1555, 1589, 1587, 1647, 1550, 1645,
		1642, 1643, 1552, 1640, 1636, 1638, 1639, 1652, 1583, 1711, 1710, 6381, 1709, 6383, 1708,
		6379, 6377, 6375, 6373, 6371, 1869, 6369, 6399, 6397, 6395, 6393, 1580, 1581, 1578, 1887,
		1579, 1703, 1702, 6389, 6387, 6391, 1700, 6385, 6287, 6285, 6283, 6281, 1576, 1577, 1574,
		1575, 1699, 1698, 6279, 1895, 6277, 1572, 1573, 1570, 1571, 1568, 1569, 1725, 1724, 6273,
		1723, 6275, 1722, 6303, 6301, 6299, 6297, 6295, 2031, 6293, 6291, 6289, 6319, 6317, 1598,
		1599, 1596, 1597, 1594, 1595, 1716, 1719, 6313, 1831, 6315, 2046, 6311, 6309, 6307, 6305,
		6335, 1592, 1590, 1591, 1715, 6333, 6329, 6327, 6331, 1588, 1593, 1551, 1679, 1678, 6380,
		1677, 6382, 1868, 6398, 6368, 6396, 6394, 6392, 1676, 6378, 6376, 6374, 6372, 6370, 1548,
		1549, 1546, 1886, 1547, 1671, 1670, 6388, 6386, 6390, 1668, 6384, 6286, 6284, 6282, 6280,
		1544, 1545, 1542, 1543, 1667, 1666, 6278, 1894, 6276, 1540, 1541, 1538, 1539, 1536, 1537,
		1693, 1692, 6272, 1691, 6274, 1690, 6302, 6300, 6298, 6296, 6294, 2030, 6292, 6290, 6288,
		6318, 6316, 1566, 1567, 1564, 1565, 1562, 1563, 1684, 1687, 6312, 1830, 6314, 2017, 6310,
		6308, 6306, 6304, 6334, 1560, 1558, 1559, 1683, 6332, 6328, 6326, 6330, 1556, 1561, 1302,
		1364, 1344, 1375, 1366, 1367, 1357, 1302, 1357, 1368, 1361, 1366, 1364, 1368, 1382, 1294,
		1371, 1382, 1355, 1372, 1373, 1303, 1353, 1367, 1374, 2803, 2737, 2725, 2746, 2739, 2738,
		2728, 2803, 2728, 2749, 2740, 2739, 2737, 2749, 2691, 2795, 2750, 2422, 2356, 2336, 2367,
		2358, 2359, 2349, 2422, 2349, 2360, 2353, 2358, 2356, 2360, 2310, 2414, 2363, 2310, 2363,
		2357, 2348, 2364, 2423, 2345, 2359, 2366, 2858, 2920, 2940, 2915, 2922, 2923, 2929, 2858,
		2929, 2916, 2925, 2922, 2920, 2916, 2906, 2866, 2919, 1360, 1298, 1286, 1305, 1296, 1297,
		1291, 1360, 1291, 1310, 1303, 1296, 1298, 1310, 1312, 1352, 1309, 1312, 1288, 1303, 1302,
		1291, 1306, 1361, 1295, 1297, 1304, 2570, 2632, 2652, 2627, 2634, 2635, 2641, 2570, 2641,
		2628, 2637, 2634, 2632, 2628, 2682, 2578, 2631, 1508, 1446, 1458, 1453, 1444, 1445, 1471,
		1508, 1471, 1450, 1443, 1444, 1446, 1450, 1428, 1532, 1449, 1428, 1458, 1454, 1447, 1447,
		1444, 1468, 1509, 1467, 1445, 1452, 2807, 2741, 2721, 2750, 2743, 2742, 2732, 2807, 2732,
		2745, 2736, 2743, 2741, 2745, 2695, 2799, 2746, 1402, 1336, 1324, 1331, 1338, 1339, 1313,
		1402, 1313, 1332, 1341, 1338, 1336, 1332, 1290, 1378, 1335, 1290, 1324, 1328, 1337, 1337,
		1338, 1314, 1403, 1317, 1339, 1330, 1051, 1113, 1101, 1106, 1115, 1114, 1088, 1051, 1088,
		1109, 1116, 1115, 1113, 1109, 1131, 1027, 1110, 575, 637, 617, 630, 639, 638, 612, 575,
		612, 625, 632, 639, 637, 625, 591, 551, 626, 591, 626, 610, 639, 615, 638, 574, 608, 638,
		631, 1647, 1581, 1593, 1574, 1583, 1582, 1588, 1647, 1588, 1569, 1576, 1583, 1581, 1569,
		1567, 1655, 1570, 2053, 2119, 2131, 2124, 2117, 2116, 2142, 2053, 2142, 2123, 2114, 2117,
		2119, 2123, 2165, 2077, 2120, 2165, 2125, 2136, 2127, 2127, 2116, 2072, 2052, 2138, 2116,
		2125, 2350, 2412, 2424, 2407, 2414, 2415, 2421, 2350, 2421, 2400, 2409, 2414, 2412, 2400,
		2398, 2358, 2403, 2214, 2276, 2288, 2287, 2278, 2279, 2301, 2214, 2301, 2280, 2273, 2278,
		2276, 2280, 2262, 2238, 2283, 2262, 2286, 2299, 2284, 2284, 2279, 2215, 2297, 2279, 2286,
		2831, 2893, 2905, 2886, 2895, 2894, 2900, 2831, 2900, 2881, 2888, 2895, 2893, 2881, 2943,
		2839, 2882, 2900, 2838, 2818, 2845, 2836, 2837, 2831, 2900, 2831, 2842, 2835, 2836, 2838,
		2842, 2852, 2892, 2841, 2852, 2845, 2836, 2840, 2830, 2824, 2901, 2827, 2837, 2844, 2526,
		2460, 2440, 2455, 2462, 2463, 2437, 2526, 2437, 2448, 2457, 2462, 2460, 2448, 2478, 2502,
		2451, 552, 618, 638, 609, 616, 617, 627, 552, 627, 614, 623, 616, 618, 614, 600, 560, 613,
		600, 626, 617, 609, 616, 612, 626, 628, 553, 631, 617, 608, 1180, 1246, 1226, 1237, 1244,
		1245, 1223, 1180, 1223, 1234, 1243, 1244, 1246, 1234, 1260, 1156, 1233, 3072, 3138, 3158,
		3145, 3136, 3137, 3163, 3072, 3163, 3150, 3143, 3136, 3138, 3150, 3184, 3096, 3073, 3167,
		3137, 3144, 3235, 3297, 3317, 3306, 3299, 3298, 3320, 3235, 3320, 3309, 3300, 3299, 3297,
		3309, 3283, 3259, 2800, 2738, 2726, 2745, 2736, 2737, 2731, 2800, 2731, 2750, 2743, 2736,
		2738, 2750, 2688, 2792, 2688, 2749, 2739, 2730, 2746, 2798, 2801, 2735, 2737, 2744, 1046,
		1108, 1088, 1119, 1110, 1111, 1101, 1046, 1101, 1112, 1105, 1110, 1108, 1112, 1126, 1038,
		1781, 1719, 1699, 1724, 1717, 1716, 1710, 1781, 1710, 1723, 1714, 1717, 1719, 1723, 1669,
		1773, 1669, 1725, 1704, 1727, 1727, 1716, 1768, 1780, 1706, 1716, 1725, 3129, 3195, 3183,
		3184, 3193, 3192, 3170, 3129, 3170, 3191, 3198, 3193, 3195, 3191, 3145, 3105, 2553, 2491,
		2479, 2480, 2489, 2488, 2466, 2553, 2466, 2487, 2494, 2489, 2491, 2487, 2441, 2529, 2441,
		2479, 2483, 2490, 2490, 2489, 2465, 2552, 2470, 2488, 2481, 1711, 1773, 1785, 1766, 1775,
		1774, 1780, 1711, 1780, 1761, 1768, 1775, 1773, 1761, 1759, 1719, 536, 602, 590, 593, 600,
		601, 579, 536, 579, 598, 607, 600, 602, 598, 616, 512, 616, 592, 581, 594, 590, 537, 583,
		601, 592, 1257, 1195, 1215, 1184, 1193, 1192, 1202, 1257, 1202, 1191, 1198, 1193, 1195,
		1191, 1177, 1265, 1830, 1892, 1904, 1903, 1894, 1895, 1917, 1830, 1917, 1896, 1889, 1894,
		1892, 1896, 1878, 1854, 1878, 1915, 1900, 1901, 1831, 1913, 1895, 1902, 668, 734, 714,
		725, 732, 733, 711, 668, 711, 722, 731, 732, 734, 722, 748, 644, 2541, 2479, 2491, 2468,
		2477, 2476, 2486, 2541, 2486, 2467, 2474, 2477, 2479, 2467, 2461, 2549, 2461, 2464, 2478,
		2487, 2471, 2540, 2482, 2476, 2469, 1805, 1871, 1883, 1860, 1869, 1868, 1878, 1805, 1878,
		1859, 1866, 1869, 1871, 1859, 1917, 1813, 2061, 2127, 2139, 2116, 2125, 2124, 2134, 2061,
		2134, 2115, 2122, 2125, 2127, 2115, 2173, 2069, 2173, 2117, 2128, 2119, 2119, 2124, 2060,
		2130, 2124, 2117, 1253, 1191, 1203, 1196, 1189, 1188, 1214, 1253, 1214, 1195, 1186, 1189,
		1191, 1195, 1173, 1277, 2032, 1970, 1958, 1977, 1968, 1969, 1963, 2032, 1963, 1982, 1975,
		1968, 1970, 1982, 1920, 2024, 1920, 1960, 1975, 1974, 1963, 1978, 2033, 1967, 1969, 1976,
		1948, 2014, 1994, 2005, 2012, 2013, 1991, 1948, 1991, 2002, 2011, 2012, 2014, 2002, 2028,
		1924, 465, 403, 391, 408, 401, 400, 394, 465, 394, 415, 406, 401, 403, 415, 417, 454, 412,
		464, 398, 400, 409, 1007, 941, 953, 934, 943, 942, 948, 1007, 948, 929, 936, 943, 941, 929,
		927, 1016, 930, 2989, 3005, 3004, 3007, 3006, 3001, 3000, 3003, 3002, 2997, 2996, 2982, 2976,
		1923, 1985, 2005, 1994, 1987, 1986, 2008, 1923, 1986, 2009, 1985, 1998, 1993, 2014, 2035, 2005,
		1993, 1984, 1984, 1987, 2011, 1922, 2012, 1986, 1995, 3202, 3264, 3284, 3275, 3266, 3267, 3289,
		3202, 3267, 3288, 3264, 3279, 3272, 3295, 1599, 1583, 1582, 1581, 1580, 1579, 1578, 1577, 1576,
		1575, 1574, 1588, 1586, 1950, 2012, 1992, 2007, 2014, 2015, 1989, 1950, 2015, 1988, 2012, 2003,
		2004, 1987, 2030, 1987, 2004, 2005, 1951, 1985, 2015, 2006, 917, 983, 963, 988, 981, 980, 974,
		917, 980, 975, 983, 984, 991, 968, 3220, 3204, 3205, 3206, 3207, 3200, 3201, 3202, 3203, 3212,
		3213, 3231, 3225, 3026, 2960, 2948, 2971, 2962, 2963, 2953, 3026, 2963, 2952, 2960, 2975, 2968,
		2959, 2978, 2970, 2959, 2968, 2968, 2963, 3027, 2957, 2963, 2970, 3012, 2950, 2962, 2957, 2948,
		2949, 2975, 3012, 2949, 2974, 2950, 2953, 2958, 2969, 1326, 1342, 1343, 1340, 1341, 1338, 1339,
		1336, 1337, 1334, 1335, 1317, 1315, 2062, 2124, 2136, 2119, 2126, 2127, 2133, 2062, 2127, 2132,
		2124, 2115, 2116, 2131, 2174, 2118, 2131, 2112, 2136, 2063, 2129, 2127, 2118, 3079, 3141, 3153,
		3150, 3143, 3142, 3164, 3079, 3142, 3165, 3141, 3146, 3149, 3162, 2498, 2514, 2515, 2512, 2513,
		2518, 2519, 2516, 2517, 2522, 2523, 2505, 2511, 614, 548, 560, 559, 550, 551, 573, 614, 551,
		572, 548, 555, 556, 571, 534, 550, 571, 552, 551, 558, 556, 615, 569, 551, 558, 1819, 1881,
		1869, 1874, 1883, 1882, 1856, 1819, 1882, 1857, 1881, 1878, 1873, 1862, 965, 980, 989, 961,
		917, 977, 980, 961, 980, 911, 894, 836, 865, 870, 877
	};

	static
	{
		// Must run before the font constructions, since getTextCharset returns this field and
		// would otherwise pass null as the charset.
		InputState.textCharset = StringDecoder.decodeShortArray(getCodeTable(), 0, 224, 1614);
		InputState.alignLeft = 0;
		InputState.alignCenter = 2;
		// Each font gets a charset, an image path, a metrics path and a spacing. Construction
		// loads both resources at once, so a missing resource shows up while the class is loading.
		InputState.boldRedFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 224, 25, 1337), StringDecoder.decodeShortArray(getCodeTable(), 249, 17, 2780), 0);
		InputState.boldBlueFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 266, 26, 2393), StringDecoder.decodeShortArray(getCodeTable(), 292, 17, 2821), 0);
		InputState.boldWhiteFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 309, 27, 1407), StringDecoder.decodeShortArray(getCodeTable(), 336, 17, 2597), 0);
		InputState.boldYellowFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 353, 28, 1483), StringDecoder.decodeShortArray(getCodeTable(), 381, 17, 2776), 0);
		InputState.secondBoldYellowFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 398, 28, 1365), StringDecoder.decodeShortArray(getCodeTable(), 426, 17, 1076), 0);
		InputState.boldBrownFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 443, 27, 528), StringDecoder.decodeShortArray(getCodeTable(), 470, 17, 1600), 0);
		InputState.boldGreen2Font = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 487, 28, 2090), StringDecoder.decodeShortArray(getCodeTable(), 515, 17, 2305), 0);
		InputState.boldGreenFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 532, 27, 2185), StringDecoder.decodeShortArray(getCodeTable(), 559, 17, 2848), 0);
		InputState.boldFocusedFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 576, 27, 2939), StringDecoder.decodeShortArray(getCodeTable(), 603, 17, 2545), 0);
		InputState.boldUnfocusedFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 620, 29, 519), StringDecoder.decodeShortArray(getCodeTable(), 649, 17, 1203), 0);
		InputState.plainFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 666, 20, 3119), StringDecoder.decodeShortArray(getCodeTable(), 686, 16, 3212), 0);
		InputState.plainBlue1Font = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 702, 26, 2783), StringDecoder.decodeShortArray(getCodeTable(), 728, 16, 1081), 0);
		InputState.plainGreen2Font = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 744, 27, 1754), StringDecoder.decodeShortArray(getCodeTable(), 771, 16, 3094), 0);
		InputState.plainYellowFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 787, 27, 2518), StringDecoder.decodeShortArray(getCodeTable(), 814, 16, 1664), 0);
		InputState.plainGreyFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 830, 25, 567), StringDecoder.decodeShortArray(getCodeTable(), 855, 16, 1222), 0);
		InputState.plainRedFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 871, 24, 1801), StringDecoder.decodeShortArray(getCodeTable(), 895, 16, 691), 0);
		InputState.plainBlueFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 911, 25, 2498), StringDecoder.decodeShortArray(getCodeTable(), 936, 16, 1826), 0);
		InputState.plainGreenFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 952, 26, 2082), StringDecoder.decodeShortArray(getCodeTable(), 978, 16, 1226), 0);
		InputState.plainWhiteFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 994, 26, 2015), StringDecoder.decodeShortArray(getCodeTable(), 1020, 16, 1971), 0);
		// The only font here built with spacing -1, so each glyph after the first overlaps the
		// previous one by one pixel.
		InputState.largeBoldFont = new InputState(getTextCharset(), StringDecoder.decodeShortArray(getCodeTable(), 1036, 21, 510), StringDecoder.decodeShortArray(getCodeTable(), 1057, 17, 960), -1);
		// Number fonts carry their own charset slice instead of textCharset, so only the
		// characters in that slice map to their own glyphs.
		InputState.numberYellowFont = new InputState(StringDecoder.decodeShortArray(getCodeTable(), 1074, 13, 2957), StringDecoder.decodeShortArray(getCodeTable(), 1087, 25, 1964), StringDecoder.decodeShortArray(getCodeTable(), 1112, 14, 3245), 0);
		InputState.numberRedFont = new InputState(StringDecoder.decodeShortArray(getCodeTable(), 1126, 13, 1567), StringDecoder.decodeShortArray(getCodeTable(), 1139, 22, 1969), StringDecoder.decodeShortArray(getCodeTable(), 1161, 14, 954), 0);
		InputState.numberGreenFont = new InputState(StringDecoder.decodeShortArray(getCodeTable(), 1175, 13, 3252), StringDecoder.decodeShortArray(getCodeTable(), 1188, 24, 3069), StringDecoder.decodeShortArray(getCodeTable(), 1212, 14, 3051), 0);
		InputState.numberGrayFont = new InputState(StringDecoder.decodeShortArray(getCodeTable(), 1226, 13, 1294), StringDecoder.decodeShortArray(getCodeTable(), 1239, 23, 2081), StringDecoder.decodeShortArray(getCodeTable(), 1262, 14, 3112), 0);
		InputState.numberOrangeFont = new InputState(StringDecoder.decodeShortArray(getCodeTable(), 1276, 13, 2530), StringDecoder.decodeShortArray(getCodeTable(), 1289, 25, 585), StringDecoder.decodeShortArray(getCodeTable(), 1314, 14, 1844), 0);
		// second names for the fonts above, by the game's roles (big numbers, names, small texts)
		InputState.bigNumberRedFont = getNumberRedFont();
		// The alias assignments come after every font has been constructed, so the getters that
		// read the static fields see built objects rather than the default null.
		InputState.bigNumberWhiteFont = ArrayUtil.getBoldWhiteFont();
		InputState.bigNumberYellowFont = getNumberYellowFont();
		InputState.bigNumberGreenFont = getNumberGreenFont();
		InputState.bigNumberOrangeFont = getNumberOrangeFont();
		InputState.bigNumberBlueFont = GameState.getPlainBlue1Font();
		InputState.nameWhiteFont = Counter2.getBoldWhiteFont();
		InputState.nameYellowFont = GameState2.getPlainYellowFont();
		InputState.nameGreenFont = GameState.getPlainGreenFont();
		InputState.smallGreenFont = GameState.getPlainGreenFont();
		InputState.smallBoldWhiteFont = ArrayUtil.getBoldWhiteFont();
		InputState.smallBoldWhiteFont2 = Counter2.getBoldWhiteFont();
		InputState.smallGreenFont2 = CalendarOps.getPlainGreenFont();
		InputState.smallWhiteFont = ArrayUtil.getPlainWhiteFont();
	}
	
	/**
	 * The image load and the metrics read are separate try blocks. An image failure returns before
	 * the metrics are read and leaves glyphRegions null, while a metrics failure keeps the loaded
	 * image.
	 */
	private InputState(final String charset, final String imagePath, final String metricsPath, final int spacing) {
		try {
			this.charset = charset;
			this.spacing = spacing;
			this.imagePath = imagePath;
			// Reads the path back through imagePathOf instead of the parameter, so the field has
			// to be assigned on the line above first.
			this.cachedImage = InputState.loadImage(imagePathOf(this));
		}
		catch (Exception e) {
			// Logs the error and then prints a decoded message followed by the image path, so the
			// log names which font failed.
			GuardedAccessors.printStackTrace(e);
			Counter2.printLine(ArrayUtil.getOut(), ArrayUtil.concatText(StringDecoder.decodeShortArray(getCodeTable(), 1328, 10, 949), GameState.toText(imagePath)));
			return;
		}
		DataInputStream stream = null;
		try {
			// Metrics are read as shorts through GameState2.readShortAsInt, in the order count,
			// then four values for each glyph.
			stream = new DataInputStream(Clock.openResourceStream(metricsPath));
			// glyph count, then source x, y, width and height of each glyph
			this.glyphRegions = new int[GameState2.readShortAsInt(stream)][];
			// The loop bound is the count read just before. If the stream ends early, the
			// exception leaves the remaining rows null.
			for (int i = 0; i < glyphRegionsOf(this).length; ++i) {
				glyphRegionsOf(this)[i] = new int[4];
				glyphRegionsOf(this)[i][0] = GameState2.readShortAsInt(stream);
				glyphRegionsOf(this)[i][1] = GameState2.readShortAsInt(stream);
				glyphRegionsOf(this)[i][2] = GameState2.readShortAsInt(stream);
				glyphRegionsOf(this)[i][3] = GameState2.readShortAsInt(stream);
				// Overwritten on every pass, so a font whose glyphs differ in height reports the
				// last one's height as its line height.
				this.lineHeight = glyphRegionsOf(this)[i][3];
			}
			// The stream is closed here on success and again in the catch block on failure, so
			// every path that opened it closes it.
			GuardedAccessors.closeStream(stream);
			return;
		}
		catch (Exception e) {
			// Closing can fail too. Its IOException goes to CalendarOps.printError, and any other
			// exception is logged with the same message the image failure uses.
			try {
				GuardedAccessors.closeStream(stream);
			}
			catch (IOException e1) {
				try {
					CalendarOps.printError(e1);
				}
				catch (Exception e2) {
					GuardedAccessors.printStackTrace(e2);
					Counter2.printLine(ArrayUtil.getOut(), ArrayUtil.concatText(StringDecoder.decodeShortArray(getCodeTable(), 1328, 10, 949), GameState.toText(imagePath)));
				}
			}
			catch (Exception e1) {
				GuardedAccessors.printStackTrace(e1);
				Counter2.printLine(ArrayUtil.getOut(), ArrayUtil.concatText(StringDecoder.decodeShortArray(getCodeTable(), 1328, 10, 949), GameState.toText(imagePath)));
			}
		}
	}
	
	/**
	 * Returns the instance's charset only while StringDecoder.hashKey() is negative, and null
	 * otherwise. The other accessors below follow this pattern, each with its own guard and
	 * fallback value.
	 */
	public static String charsetOf(final Object font) {
		return (StringDecoder.hashKey() < 0) ? ((InputState) font).charset : null;
	}
	
	/**
	 * Passes the path on to ImageLoader only when Clock.getDefaultItem() is negative; otherwise it
	 * returns null without loading.
	 */
	public static Image loadImage(final Object path) {
		return (Clock.getDefaultItem() < 0) ? ImageLoader.loadImage((String) path) : null;
	}
	
	/**
	 * Reads through lineHeightOf, which returns 0 unless GuardedAccessors.fontGuard() is positive.
	 */
	public final int getLineHeight() {
		return lineHeightOf(this);
	}
	
	public static InputState getNumberGreenFont() {
		return (ArrayUtil.getShortcutLabel() <= 0) ? InputState.numberGreenFont : null;
	}
	
	public static InputState getNumberOrangeFont() {
		return (StringDecoder.hashKey() < 0) ? InputState.numberOrangeFont : null;
	}
	
	public static InputState getNumberYellowFont() {
		return (GameState.getOnlineText() > 0) ? InputState.numberYellowFont : null;
	}
	
	public static String getTextCharset() {
		return (GameState2.getStatusCode() <= 0) ? InputState.textCharset : null;
	}
	
	/**
	 * Sums width plus spacing for every character, trailing spacing included. For example, two
	 * characters of width 6 in largeBoldFont (spacing -1) give 5 + 5 = 10.
	 */
	public final int measureWidth(final String text) {
		int total = 0;
		int index = 0;
		while (index < GameState2.getLengthOf(text)) {
			final int glyph = ArrayUtil.indexOfChar(charsetOf(this), GuardedAccessors.charAt(text, index));
			// A character missing from the charset is measured with glyph 0's width, the same
			// glyph drawText uses for it, so measuring and drawing agree.
			final int region = (glyph == -1) ? 0 : glyph;
			total += glyphRegionsOf(this)[region][2] + spacingOf(this);
			++index;
		}
		return total;
	}
	
	/**
	 * Every decodeShortArray call in this class goes through this getter, so each decode here
	 * depends on GuardedAccessors.fontGuard() being non-negative.
	 */
	public static short[] getCodeTable() {
		return (GuardedAccessors.fontGuard() >= 0) ? InputState.codeTable : null;
	}
	
	/**
	 * Falls back to 0 when the guard fails, so widths are then summed without spacing.
	 */
	public static int spacingOf(final Object font) {
		return (StringDecoder.hashKey() <= 0) ? ((InputState) font).spacing : 0;
	}
	
	/**
	 * Forwards all arguments unchanged to the painter, only when GameState.getOnlineText() is
	 * positive; otherwise nothing is drawn.
	 */
	public static void drawScaledImageRegion(final Object painter, final Object image, final int srcX, final int srcY, final int regionWidth, final int regionHeight, final int transform, final int x, final int y, final int anchor) {
		if (GameState.getOnlineText() > 0) {
			((Painter) painter).drawScaledImageRegion((Image) image, srcX, srcY, regionWidth, regionHeight, transform, x, y, anchor);
		}
	}
	
	/**
	 * Passes align 2, the value held in alignCenter, on to GameState.drawText.
	 */
	public final void drawCenteredText(final Painter g, final String text, final int x, final int y) {
		GameState.drawText(this, g, text, x, y, 2);
	}
	
	/**
	 * Returns the red number font only when Clock.getDefaultItem() is negative; the static block
	 * stores this result as bigNumberRedFont.
	 */
	public static InputState getNumberRedFont() {
		return (Clock.getDefaultItem() < 0) ? InputState.numberRedFont : null;
	}
	
	// align: 0 = left, 1 = right, anything else = centered
	public final void drawText(final Painter g, final String text, int x, final int y, final int align) {
		// The length is read once before the loop, while the loop still reads the charset and
		// regions afresh for every character.
		final int length = GameState2.getLengthOf(text);
		if (align != 0) {
			if (align == 1) {
				// Right alignment moves the start left by the full width, so the text ends at the
				// given x.
				x -= Clock.measureWidth(this, text);
			}
			else {
				// Centring takes half the width, rounded down by the shift. A 13-pixel-wide text
				// drawn at x = 50 starts at 50 - 6 = 44.
				x -= Clock.measureWidth(this, text) >> 1;
			}
		}
		// The start x stays fixed after alignment, and this cursor moves right by one glyph width
		// plus spacing per character.
		int cursorX = x;
		int index = 0;
		while (index < length) {
			int glyph = ArrayUtil.indexOfChar(charsetOf(this), GuardedAccessors.charAt(text, index));
			// Characters not found draw glyph 0 in their place instead of being skipped.
			if (glyph == -1) {
				glyph = 0;
			}
			if (glyph >= 0) {
				// Copies the glyph's rectangle from the font image, with its top-left corner at
				// the cursor.
				drawScaledImageRegion(g, getCachedImage(this), glyphRegionsOf(this)[glyph][0], glyphRegionsOf(this)[glyph][1], glyphRegionsOf(this)[glyph][2], glyphRegionsOf(this)[glyph][3], Sprite.TRANS_NONE, cursorX, y, Graphics.TOP | Graphics.LEFT);
			}
			// The advance uses the same width plus spacing as measureWidth. With glyph widths 5
			// and 7 and spacing 0, "ab" places the second glyph at x + 5 and covers 12 pixels.
			cursorX += glyphRegionsOf(this)[glyph][2] + spacingOf(this);
			++index;
		}
	}
	
	public static int lineHeightOf(final Object font) {
		return (GuardedAccessors.fontGuard() > 0) ? ((InputState) font).lineHeight : 0;
	}
	
	/**
	 * Every drawing and measuring loop indexes this array, so a font whose metrics failed to load
	 * has no rows here.
	 */
	public static int[][] glyphRegionsOf(final Object font) {
		return (GameState.getOnlineText() >= 0) ? ((InputState) font).glyphRegions : null;
	}
	
	public static String imagePathOf(final Object font) {
		return (StringDecoder.hashKey() <= 0) ? ((InputState) font).imagePath : null;
	}
	
	/**
	 * Used both for this font's image and, in drawTextWithShadow, for the outline font's image.
	 */
	public static Image getCachedImage(final Object font) {
		return (StringDecoder.hashKey() <= 0) ? ((InputState) font).cachedImage : null;
	}
	
	/**
	 * Alignment and glyph lookup work as in drawText, but this method moves x itself instead of
	 * keeping a separate cursor.
	 */
	public final void drawTextWithShadow(final Painter g, final String text, int x, final int y, final int align, final InputState outlineFont) {
		final int length = GameState2.getLengthOf(text);
		if (align != 0) {
			if (align == 1) {
				x -= Clock.measureWidth(this, text);
			}
			else {
				x -= Clock.measureWidth(this, text) >> 1;
			}
		}
		int index = 0;
		while (index < length) {
			int glyph = ArrayUtil.indexOfChar(charsetOf(this), GuardedAccessors.charAt(text, index));
			if (glyph == -1) {
				glyph = 0;
			}
			if (glyph >= 0) {
				// shadow from the outline font's image, offset by one pixel right and down
				if (!GuardedAccessors.isLowGraphics()) {
					// The shadow copies use this font's rectangles on the outline font's image, so
					// that image must place its glyphs at the same coordinates. Both copies are
					// skipped when GuardedAccessors.isLowGraphics() is true.
					drawScaledImageRegion(g, getCachedImage(outlineFont), glyphRegionsOf(this)[glyph][0], glyphRegionsOf(this)[glyph][1], glyphRegionsOf(this)[glyph][2], glyphRegionsOf(this)[glyph][3], Sprite.TRANS_NONE, x + 1, y, Graphics.TOP | Graphics.LEFT);
					drawScaledImageRegion(g, getCachedImage(outlineFont), glyphRegionsOf(this)[glyph][0], glyphRegionsOf(this)[glyph][1], glyphRegionsOf(this)[glyph][2], glyphRegionsOf(this)[glyph][3], Sprite.TRANS_NONE, x, y + 1, Graphics.TOP | Graphics.LEFT);
				}
				// The main glyph is drawn after both shadow copies, so it ends up on top of them.
				drawScaledImageRegion(g, getCachedImage(this), glyphRegionsOf(this)[glyph][0], glyphRegionsOf(this)[glyph][1], glyphRegionsOf(this)[glyph][2], glyphRegionsOf(this)[glyph][3], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
			}
			// The advance uses this font's width and spacing only; the one-pixel shadow offset
			// never moves the next glyph.
			x += glyphRegionsOf(this)[glyph][2] + spacingOf(this);
			++index;
		}
	}
	
	/**
	 * Returns the lines as an array. A '\n' or '\b' ends the current line, even an empty one, and
	 * any other character is added to the line until the line gets wider than maxWidth.
	 */
	public final String[] wrapText(final String text, final int maxWidth) {
		// A list that collects the finished lines; it is copied into the returned array at the
		// end.
		final FrameSource lines = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 1338, 5, 776));
		String line = ArrayUtil.emptyString();
		int index = 0;
		final int firstLine = 0;
		while (index < GameState2.getLengthOf(text)) {
			// Both break characters are consumed and never appear in any output line.
			if (GuardedAccessors.charAt(text, index) != '\n' && GuardedAccessors.charAt(text, index) != '\b') {
				// Adds the current character to the line built so far, to test whether the line
				// still fits.
				String candidate = Counter2.toText(ArrayUtil.appendChar(CalendarOps.append(new StringBuilder(), line), GuardedAccessors.charAt(text, index)));
				// Width is measured through Clock.measureWidth. The candidate that first passes
				// maxWidth is split at once, so every line kept is shorter than that candidate.
				if (Clock.measureWidth(this, candidate) > maxWidth) {
					// break at the last space, or before the last character when there is none
					int cut;
					// Scans back from the last character for a space; if none is found, cut ends
					// at -1.
					for (cut = GameState2.getLengthOf(candidate) - 1; cut >= 0 && GuardedAccessors.charAt(candidate, cut) != ' '; --cut) {}
					if (cut < 0) {
						cut = GameState2.getLengthOf(candidate) - 1;
						// the character that did not fit starts the next line
						if (cut > 0) {
							--index;
						}
					}
					// Keeps only the text before cut, so a space at the cut position is dropped. A
					// single character wider than maxWidth gives cut 0, which adds an empty line
					// and moves past that character.
					Clock.appendItem(lines, Clock.substringOf(candidate, 0, cut));
					// Rewinds the index so the characters after cut are read again. In "ab cde"
					// with index at 'e' (5), cut is 2, index becomes 5 - 3 = 2, and the loop's
					// increment resumes at 'c'.
					index -= GameState2.getLengthOf(candidate) - cut - 1;
					candidate = ArrayUtil.emptyString();
				}
				// After a split the candidate is empty, so the re-read characters start a fresh
				// line.
				line = candidate;
				// The last character of the text flushes the pending line, unless it is blank
				// after trimming. A text ending in '\n' has already flushed its line in the else
				// branch.
				if (index == GameState2.getLengthOf(text) - 1) {
					if (!GameState.equalsValue(CalendarOps.trimText(candidate), ArrayUtil.emptyString())) {
						Clock.appendItem(lines, candidate);
					}
				}
			}
			else {
				// Adds the line even when it is empty, so consecutive break characters produce
				// blank lines.
				Clock.appendItem(lines, line);
				line = ArrayUtil.emptyString();
			}
			++index;
		}
		// Copies the collected lines into a plain String array, in the order they were added.
		final String[] array = new String[Clock.countItems(lines)];
		for (int i = firstLine; i < Clock.countItems(lines); ++i) {
			array[i] = CalendarOps.asString(ArrayUtil.getAt(lines, i));
		}
		return array;
	}
	
	/**
	 * Passes align and the outline font straight to GuardedAccessors.drawShadowedText with this
	 * font as the first argument.
	 */
	public final void drawShadowedText(final Painter g, final String text, final int x, final int y, final int align, final InputState outlineFont) {
		GuardedAccessors.drawShadowedText(this, g, text, x, y, align, outlineFont);
	}
}
