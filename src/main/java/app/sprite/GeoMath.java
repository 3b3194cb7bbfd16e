/*
 * Provides integer helpers for a game client: fixed-point sine, cosine and arctangent in whole
 * degrees, integer square roots and distances, compact number formatting, text substitution,
 * string splitting and replacement, bounded random draws, and a watchdog that resets stored
 * timestamps. Trigonometry works from one quarter-wave sine table scaled so that 1024 stands for
 * 1.0. The static initializer fills only that sine table, so initTables must run before cosScaled
 * or atan2Degrees, which read the cosine and tangent tables it builds. Every table read goes
 * through a guarded accessor, and callers dereference the result directly. Text pieces such as
 * separators, suffixes and substitution pairs are decoded on demand from slices of the shared
 * encodedData array.
 */
package app.sprite;

import sprite.Painter;
import app.cache.GameState;
import app.ChatRoomState;

import java.util.Random;

import main.StringDecoder;
import main.GuardedAccessors;

public final class GeoMath {

    /**
     * Created in the static initializer; the random helpers below draw from
     * GuardedAccessors.getRandom() rather than from this field.
     */
    public static Random random;
    public static boolean initialized = false;
    public static boolean ready = false;

    /**
     * Quarter-wave sine table with 91 entries for 0 to 90 degrees, scaled by 1024, so index 30
     * holds 512 (0.5) and index 90 holds 1024 (1.0).
     */
    private static short[] sinTable;
    /**
     * Cosine for 0 to 90 degrees, same scale as the sine table; stays null until initTables fills
     * it from the sine table.
     */
    private static short[] cosTable;
    /**
     * Tangent for 0 to 90 degrees scaled by 1024, with Integer.MAX_VALUE at 90 where cosine is
     * zero; null until initTables runs.
     */
    private static int[] tanTable;

    /**
     * Character data read in slices by StringDecoder.decodeShortArray(data, offset, length, key);
     * each caller hard-codes its own offset, length and key, so inserting or removing values would
     * shift every later slice.
     */
    private static final short[] encodedData = {491, 2075, 2725, 2701, 2698, 2691, 2700, 1585, 1561, 1566, 1559, 1560, 473,
            496, 511, 502, 510, 2970, 2857, 2997, 3004, 2995, 3103, 3244, 3120, 3129, 3126, 2616, 2577, 2590, 2583,
            2591, 981, 994, 1017, 1018, 1014, 3195, 3148, 3159, 3156, 3160, 1437, 1457, 1458, 1445, 1470, 3143, 3184,
            3179, 3176, 3172, 3179, 268, 315, 288, 291, 303, 288, 3267, 3311, 3308, 3323, 3296, 795, 812, 823, 889, 820,
            824, 2079, 2088, 2099, 2173, 2096, 2108, 3170, 3150, 3149, 3162, 3137, 810, 7319, 591, 538, 590, 594, 7325,
            596, 3043, 5214, 2694, 2771, 2695, 2715, 5204, 2717, 647, 550, 701, 740, 688, 684, 7267, 682, 646, 682, 681,
            702, 1871, 1891, 1888, 1911, 2586, 2605, 2613, 2617, 2423, 2395, 2330, 2392, 2186, 2522, 2550, 2487, 2549,
            2087, 1774, 1753, 1729, 1741, 689, 648, 656, 653, 648, 2752, 2809, 2785, 2812, 2809, 2793, 2764, 2782, 2764,
            2772, 2648, 2657, 2681, 2592, 2660, 2657, 1640, 1617, 1609, 1552, 1620, 1617, 1499, 1534, 1516, 1534, 1510,
            1124, 1099, 1095, 6805, 1097, 860, 883, 895, 7597, 881, 2943, 2903, 2897, 2902, 2899, 3307, 3268, 3205,
            3272, 4634, 3270, 659, 700, 765, 688, 7266, 702, 1210, 1170, 1172, 1171, 1174, 619, 580, 584, 576, 590,
            1407, 1360, 1372, 1364, 1370, 1836, 1796, 1794, 1797, 1792, 1985, 6464, 2045, 2036, 1971, 2023, 2043, 6452,
            2045, 739, 7266, 735, 726, 657, 709, 729, 7190, 735, 1313, 7072, 1309, 1300, 1363, 1122, 7126, 1287, 1152,
            1194, 1190, 1198, 496, 474, 470, 478, 1413, 1453, 1443, 1449, 2354, 2305, 2307, 2305, 2320, 2309, 1960,
            1947, 1945, 1947, 1930, 1951, 1577, 1564, 1562, 1560, 1547, 1560, 903, 941, 935, 941, 928, 931, 952, 621,
            583, 589, 583, 586, 585, 594, 1139, 1104, 1099, 1108, 1118, 1108, 1118, 2459, 2475, 2486, 2485, 2464, 2392,
            2408, 2421, 2422, 2403, 456, 509, 486, 502, 491, 2268, 2293, 5727, 2289, 2226, 2272, 5697, 2300, 2293, 2169,
            2128, 5882, 2132, 2071, 2117, 5860, 2137, 2128, 528, 569, 7315, 573, 638, 554, 566, 7417, 560, 1983, 1974,
            6428, 1970, 2033, 1955, 6402, 1983, 1974, 1875, 1882, 6640, 1886, 1821, 1871, 6638, 1875, 1882, 1480, 1505,
            6987, 1509, 1446, 1522, 1518, 6945, 1512, 1181, 1198, 1195, 1190, 1196, 2858, 2841, 2844, 2833, 2843, 1501,
            1520, 1530, 1515, 1528, 2357, 2310, 2375, 2307, 2318, 2308, 1231, 1276, 1213, 1273, 1268, 1278, 1079, 1050,
            1040, 1025, 1042, 2154, 2137, 2072, 2345, 2261, 2139, 1634, 1617, 1552, 1825, 1757, 1619, 1114, 1143, 1149,
            1132, 1151, 2630, 2660, 2657, 2668, 2662, 469, 503, 498, 511, 501, 952, 917, 927, 927, 925, 1267, 1233,
            1168, 1236, 1241, 1235, 2020, 1990, 1927, 1987, 1998, 1988, 3162, 3191, 3197, 3197, 3199, 2210, 2176, 2241,
            2544, 2060, 2178, 3141, 3175, 3110, 3351, 3307, 3173, 1536, 1581, 1575, 1575, 1573, 2013, 2041, 2037, 1964,
            2016, 1903, 2019, 1657, 1629, 1617, 1544, 1604, 1739, 1607, 2355, 2460, 2320, 270, 266, 262, 351, 275, 412,
            272, 1901, 1897, 1893, 1852, 1904, 2047, 1907, 1134, 1249, 1133, 3079, 3107, 3119, 3098, 3253, 3129, 787,
            823, 827, 866, 782, 929, 813, 1197, 1026, 1166, 2049, 2099, 2108, 2086, 2099, 2801, 2755, 2764, 2774, 2755,
            1318, 1299, 1281, 1299, 1308, 428, 8005, 400, 452, 425, 265, 400, 1546, 6371, 1590, 1634, 1551, 1711, 1590,
            1887, 6582, 1891, 1847, 1875, 6572, 1699, 6218, 1695, 1739, 1670, 1542, 1695, 1540, 6381, 1592, 1644, 1569,
            1697, 1592, 1043, 6906, 1071, 1147, 1087, 6880, 2757, 2673, 2788, 2737, 2803, 5170, 2792, 2737, 2803, 5170,
            2792, 3196, 3272, 3165, 3080, 3146, 4747, 3153, 3080, 3146, 4747, 3153, 1275, 1103, 1242, 1167, 1243, 1103,
            1242, 1968, 1943, 1930, 1931, 855, 880, 877, 876, 1296, 1329, 1325, 1322, 3073, 3188, 3110, 3131, 3130,
            1829, 1872, 1794, 1823, 1822, 1086, 1055, 1027, 1028, 2411, 2380, 2506, 2384, 2603, 2572, 2698, 2576, 3109,
            3076, 3096, 3103, 2381, 2404, 6094, 2400, 2339, 2385, 6096, 2413, 2404, 1259, 1218, 6760, 1222, 1157, 1271,
            6774, 1227, 1218, 2821, 2860, 5510, 2856, 2923, 2879, 2851, 5612, 2853, 2563, 2602, 5248, 2606, 2669, 2623,
            5278, 2595, 2602, 1795, 1834, 6528, 1838, 1901, 1855, 6558, 1827, 1834, 1048, 1073, 6811, 1077, 1142, 1058,
            1086, 6897, 1080, 2263, 2296, 2293, 2292, 1596, 1555, 1566, 1567, 1130, 1099, 1096, 1095, 415, 428, 430,
            428, 445, 424, 1655, 1604, 1606, 1604, 1621, 1600, 2932, 2881, 2887, 2885, 2902, 2885, 2704, 2738, 2738,
            2735, 2740, 2535, 2501, 2501, 2520, 2499, 1586, 1545, 1549, 1551, 1551, 819, 768, 775, 2902, 2917, 2914,
            2226, 2197, 2182, 2448, 2490, 2486, 2494, 2481, 2484, 2480, 2484, 2204, 2230, 2234, 2226, 2237, 2232, 2236,
            2232, 1480, 1516, 1513, 1516, 1518, 1510, 1512, 1506, 2516, 2526, 2514, 2522, 2517, 2512, 2516, 2512, 2681,
            2675, 2687, 2679, 2680, 2685, 2681, 2685, 2606, 2602, 2607, 2602, 2600, 2592, 2606, 2596, 1013, 991, 979,
            987, 2662, 2636, 2624, 2632, 671, 695, 697, 691, 444, 438, 442, 434, 2673, 2683, 2679, 2687, 941, 933, 939,
            929, 473, 501, 487, 497, 506, 511, 507, 1740, 1760, 1778, 1764, 1775, 1770, 1774, 1889, 1861, 1881, 1871,
            1860, 1863, 1867, 1607, 1659, 1778, 1658, 1587, 1623, 1955, 1970, 1661, 1652, 1587, 1627, 6322, 1587, 1600,
            1650, 1661, 1817, 1829, 1964, 1828, 1901, 1801, 1789, 1772, 1827, 1834, 1901, 1797, 6636, 1901, 1822, 1836,
            1827, 1058, 6859, 1098, 1070, 1498, 1483, 1028, 1037, 1175, 1195, 1192, 1189, 1206, 1252, 1186, 1192, 1189,
            1206, 1185, 1209, 1157, 1158, 1163, 1176, 1226, 1164, 1158, 1163, 1176, 1167, 2979, 2975, 2972, 2961, 2946,
            2767, 2795, 5181, 2750, 2813, 5177, 2795, 2750, 2805, 2676, 2800, 2806, 2750, 2805, 2806, 2807, 2497, 2533,
            5939, 2480, 2547, 5943, 2533, 2480, 2555, 2426, 2558, 2552, 2480, 2555, 2552, 2553, 2247, 2275, 5685, 2230,
            2293, 5681, 2275, 679, 645, 654, 651, 649, 717, 676, 641, 653, 641, 2981, 2951, 2956, 2953, 2955, 3023,
            2982, 2947, 2959, 2947, 498, 471, 475, 471, 663, 693, 702, 699, 697, 765, 660, 689, 701, 689, 272, 306, 313,
            316, 318, 378, 275, 310, 314, 310, 1916, 1881, 1877, 1881, 3208, 3236, 3246, 3236, 3243, 3246, 3242, 3254,
            3236, 3253, 3253, 3242, 706, 750, 740, 750, 737, 740, 736, 764, 750, 767, 767, 736, 3291, 3300, 3300, 3317,
            3303, 3323, 3327, 3322, 3317, 3327, 3317, 3321, 1851, 1840, 1853, 1851, 1843, 1912, 1819, 1847, 1846, 1836,
            1834, 1847, 1844, 1844, 1853, 1834, 1893, 1912, 2062, 2053, 2056, 2062, 2054, 2125, 2080, 2060, 2077, 2128,
            2125, 3100, 2044, 2016, 868, 1083, 1063, 1888, 1552, 1100, 1104, 1819, 878};

    static
    {
        // Only the sine table is built here; cosTable and tanTable are derived from it later by
        // initTables.
        sinTable = new short[] { 0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024 };
        random = new Random();
        // The FrameSource is constructed during class initialization and the reference is not
        // stored.
        new FrameSource(TextUtil.getListName());
    }

    /**
     * Returns sine scaled by 1024 by folding the normalized angle into the first quadrant, so a
     * single 0 to 90 table covers the full circle; the branches expect a normalized angle from 0
     * to 359, and at 360 the last branch would read index 0.
     */
    public static final int sinScaled(int angle)
    {
        int normalized = AngleUtil.normalizeAngle(angle);

        int result;

        // Quadrant folding, worked at 30 degrees past each axis: 150 reads table[30] = 512, 210
        // reads -table[30] = -512, and 330 reads -table[360 - 330] = -512. At exactly 270 the last
        // branch reads -table[90] = -1024.
        if(normalized >= 0 && normalized < 90)
            result = GeoMath.getSinTable()[normalized];
        else if(normalized >= 90 && normalized < 180)
            result = GeoMath.getSinTable()[180 - normalized];
        else if(normalized >= 180 && normalized < 270)
            result = -GeoMath.getSinTable()[normalized - 180];
        else
            result = -GeoMath.getSinTable()[360 - normalized];

        return result;
    }

    /**
     * Returns the direction of the vector (x, y) in whole degrees from 0 to 359, counted from the
     * positive x axis toward positive y. It compares |y/x| scaled by 1024 against the tangent
     * table, then maps the first-quadrant angle into the right quadrant from the signs of x and y,
     * so initTables must already have run.
     */
    public static final int atan2Degrees(int x, int y)
    {
        // A vertical vector cannot be divided by x; y == 0 together with x == 0 also lands on 270.
        if(x == 0)
            return y > 0 ? 90 : 270;
        // The ratio is |y/x| in the table's 1024 scale; y << 10 overflows once |y| reaches 2^21.
        // For x = 10, y = 10 the ratio is 1024.
        int ratio = MathUtil.abs((y << 10) / x);

        int index = 0;

        // Linear search for the first angle whose tangent is at least the ratio, which rounds up
        // to the next whole degree. For ratio 1024, tan[44] = 724*1024/749 = 989 falls short and
        // tan[45] = 737*1024/737 = 1024 matches, giving 45. Entry 90 holds Integer.MAX_VALUE, so
        // any int ratio is reached there.
        while(index <= 90) 
        {
            if(GeoMath.getTanTable()[index] >= ratio)
                break;
            index++;
        }

        // No table entry reached the ratio
        if(index > 90)
            index = 0;

        int degrees = index * 1;

        // Quadrant mapping for the 45-degree example: x = -10, y = 10 gives 135; x = -10, y = -10
        // gives 225; x = 10, y = -10 gives 315. A point on the negative x axis (y = 0) gives 180.
        if(y >= 0 && x < 0)
            degrees = 180 - degrees;

        if(y < 0 && x < 0)
            degrees += 180;

        if(y < 0 && x >= 0)
            degrees = 360 - degrees;

        return degrees;
    }

    /**
     * Euclidean distance rounded by GameState.intSqrt; the squared sum is computed in int, so a
     * difference above 46340 on either axis overflows before the root is taken.
     */
    public static int distance(int x1, int y1, int x2, int y2)
    {
        return GameState.intSqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Shortens large counts to whole billions or millions plus one truncated tenths digit and a
     * suffix; counts below one million, including negatives, are returned as plain digits.
     */
    public static String formatCount(long count)
    {
        String result;

        if(count >= 1000000000L)
        {
            String suffix = TextUtil.getBillionSuffix();
            // The tenths digit is cut off, not rounded: 2,345,000,000 gives tenths 3 and whole
            // part 2, so the text is 2, a decoded one-character separator, 3, then the billion
            // suffix.
            long tenths = (count % 1000000000L) / 100000000L;
            count /= 1000000000L;
            result = GameState.longToString(count);

            // A zero tenths digit drops both the separator and the digit, so 2,050,000,000 becomes
            // just 2 plus the suffix.
            if(tenths > 0L)
                return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), result), StringDecoder.decodeShortArray(getEncodedData(), 0, 1, 455)), tenths), suffix));
            else
                return ChatRoomState.builderToString(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), result), suffix));
        } else
        if(count >= 1000000L)
        {
            String suffix = TextUtil.getMillionSuffix();
            // Same rule one scale down: 1,999,999 gives whole part 1 and tenths 9, never rounding
            // up to 2.
            long tenths = (count % 1000000L) / 100000L;
            count /= 1000000L;
            result = GameState.longToString(count);

            if(tenths > 0L)
                return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), result), StringDecoder.decodeShortArray(getEncodedData(), 1, 1, 2103)), tenths), suffix));
            else
                return ChatRoomState.builderToString(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), result), suffix));
        } else
        {
            // Counts under one million, negatives included, take this branch.
            return GameState.longToString(count);
        }
    }

    // Substitutions are applied only for locale 7
    public static String normalizeText(String text)
    {
        String result;

        // Any platform other than 7 gets the text back unchanged.
        if(TextUtil.getPlatformId() != 7)
            result = text;
        else
        {
            // Once the player's main task id reaches 10 the text is returned untouched; each check
            // in the chain must be non-null before the next is evaluated.
            if(GuardedAccessors.getPlayer() != null && MathUtil.getMainTask(GuardedAccessors.getPlayer()) != null && SystemUtil.getTaskId(MathUtil.getMainTask(GuardedAccessors.getPlayer())) >= 10)
                return text;
            result = text;
            // Each rule first tests for one decoded string and, if it is present, replaces a
            // second decoded string with a third; the tested string and the replaced string come
            // from separate slices of encodedData.
            if(TextUtil.indexOf(text, StringDecoder.decodeShortArray(getEncodedData(), 2, 5, 2786)) != -1)
                result = ChatRoomState.replaceText(text, StringDecoder.decodeShortArray(getEncodedData(), 7, 5, 1654), StringDecoder.decodeShortArray(getEncodedData(), 12, 5, 401));
            // From here on every rule works on the output of the previous one, so the order of the
            // chain decides which later rules still find their text after earlier replacements.
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 17, 5, 3037)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 22, 5, 3160), StringDecoder.decodeShortArray(getEncodedData(), 27, 5, 2672));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 32, 5, 919)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 37, 5, 3129), StringDecoder.decodeShortArray(getEncodedData(), 42, 5, 1488));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 47, 6, 3077)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 53, 6, 334), StringDecoder.decodeShortArray(getEncodedData(), 59, 5, 3214));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 64, 6, 857)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 70, 6, 2141), StringDecoder.decodeShortArray(getEncodedData(), 76, 5, 3119));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 81, 8, 570)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 89, 8, 2803), StringDecoder.decodeShortArray(getEncodedData(), 97, 8, 708));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 105, 4, 715)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 109, 4, 1794), StringDecoder.decodeShortArray(getEncodedData(), 113, 4, 2648));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 117, 5, 2362)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 122, 5, 2455), StringDecoder.decodeShortArray(getEncodedData(), 127, 4, 1708));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 131, 5, 745)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 136, 5, 2712), StringDecoder.decodeShortArray(getEncodedData(), 141, 5, 2733));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 146, 6, 2560)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 152, 6, 1584), StringDecoder.decodeShortArray(getEncodedData(), 158, 5, 1439));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 163, 5, 1066)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 168, 5, 786), StringDecoder.decodeShortArray(getEncodedData(), 173, 5, 2866));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 178, 6, 3237)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 184, 6, 733), StringDecoder.decodeShortArray(getEncodedData(), 190, 5, 1271));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 195, 5, 549)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 200, 5, 1329), StringDecoder.decodeShortArray(getEncodedData(), 205, 5, 1889));
            // Rules differ in slice lengths; the offsets advance contiguously through encodedData,
            // so each rule's three slices sit directly after the previous rule's.
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 210, 9, 1939)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 219, 9, 689), StringDecoder.decodeShortArray(getEncodedData(), 228, 8, 1395));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 236, 4, 1227)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 240, 4, 443), StringDecoder.decodeShortArray(getEncodedData(), 244, 4, 1480));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 248, 6, 2404)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 254, 6, 2046), StringDecoder.decodeShortArray(getEncodedData(), 260, 6, 1661));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 266, 7, 972)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 273, 7, 550), StringDecoder.decodeShortArray(getEncodedData(), 280, 7, 1087));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 287, 5, 2521)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 292, 5, 2330), StringDecoder.decodeShortArray(getEncodedData(), 297, 5, 388));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 302, 9, 2194)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 311, 9, 2103), StringDecoder.decodeShortArray(getEncodedData(), 320, 9, 606));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 329, 9, 2001)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 338, 9, 1853), StringDecoder.decodeShortArray(getEncodedData(), 347, 9, 1414));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 356, 5, 1231)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 361, 5, 2936), StringDecoder.decodeShortArray(getEncodedData(), 366, 5, 1433));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 371, 6, 2407)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 377, 6, 1181), StringDecoder.decodeShortArray(getEncodedData(), 383, 5, 1139));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 388, 6, 2104)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 394, 6, 1584), StringDecoder.decodeShortArray(getEncodedData(), 400, 5, 1054));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 405, 5, 2565)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 410, 5, 406), StringDecoder.decodeShortArray(getEncodedData(), 415, 5, 1020));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 420, 6, 1200)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 426, 6, 1959), StringDecoder.decodeShortArray(getEncodedData(), 432, 5, 3102));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 437, 6, 2273)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 443, 6, 3078), StringDecoder.decodeShortArray(getEncodedData(), 449, 5, 1604));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 454, 7, 1932)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 461, 7, 1576), StringDecoder.decodeShortArray(getEncodedData(), 468, 3, 2431));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 471, 7, 383)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 478, 7, 1820), StringDecoder.decodeShortArray(getEncodedData(), 485, 3, 1026));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 488, 6, 3158)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 494, 7, 834), StringDecoder.decodeShortArray(getEncodedData(), 501, 3, 1249));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 504, 5, 2130)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 509, 5, 2722), StringDecoder.decodeShortArray(getEncodedData(), 514, 5, 1394));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 519, 7, 484)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 526, 7, 1602), StringDecoder.decodeShortArray(getEncodedData(), 533, 6, 1815));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 539, 7, 1771)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 546, 7, 1612), StringDecoder.decodeShortArray(getEncodedData(), 553, 6, 1115));
            // Here the replacement slice is shorter than the slice it replaces, so the result can
            // be shorter than the input.
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 559, 11, 2705)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 570, 11, 3112), StringDecoder.decodeShortArray(getEncodedData(), 581, 7, 1199));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 588, 4, 2021)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 592, 4, 770), StringDecoder.decodeShortArray(getEncodedData(), 596, 4, 1375));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 600, 5, 3156)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 605, 5, 1904), StringDecoder.decodeShortArray(getEncodedData(), 610, 4, 1137));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 614, 4, 2366)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 618, 4, 2686), StringDecoder.decodeShortArray(getEncodedData(), 622, 4, 3178));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 626, 9, 2307)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 635, 9, 1189), StringDecoder.decodeShortArray(getEncodedData(), 644, 9, 2891));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 653, 9, 2637)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 662, 9, 1869), StringDecoder.decodeShortArray(getEncodedData(), 671, 9, 1110));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 680, 4, 2193)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 684, 4, 1658), StringDecoder.decodeShortArray(getEncodedData(), 688, 4, 1070));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 692, 6, 457)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 698, 6, 1569), StringDecoder.decodeShortArray(getEncodedData(), 704, 6, 2848));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 710, 5, 2781)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 715, 5, 2474), StringDecoder.decodeShortArray(getEncodedData(), 720, 5, 1632));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 725, 3, 882)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 728, 3, 2839), StringDecoder.decodeShortArray(getEncodedData(), 731, 3, 2279));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 734, 8, 2523)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 742, 8, 2263), StringDecoder.decodeShortArray(getEncodedData(), 750, 8, 1411));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 758, 8, 2495)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 766, 8, 2578), StringDecoder.decodeShortArray(getEncodedData(), 774, 8, 2629));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 782, 4, 958)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 786, 4, 2605), StringDecoder.decodeShortArray(getEncodedData(), 790, 4, 722));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 794, 4, 471)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 798, 4, 2586), StringDecoder.decodeShortArray(getEncodedData(), 802, 4, 960));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 806, 7, 404)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 813, 7, 1665), StringDecoder.decodeShortArray(getEncodedData(), 820, 7, 1834));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 827, 17, 1555)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 844, 17, 1869), StringDecoder.decodeShortArray(getEncodedData(), 861, 8, 1130));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 869, 11, 1220)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 880, 11, 1258), StringDecoder.decodeShortArray(getEncodedData(), 891, 5, 3056));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 896, 16, 2718)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 912, 16, 2448), StringDecoder.decodeShortArray(getEncodedData(), 928, 7, 2198));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 935, 10, 736)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 945, 10, 3042), StringDecoder.decodeShortArray(getEncodedData(), 955, 4, 438));
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 959, 10, 720)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 969, 10, 343), StringDecoder.decodeShortArray(getEncodedData(), 979, 4, 1848));
            // The final rule ends at offset 1019, where the labels used by logTrace begin.
            if(TextUtil.indexOf(result, StringDecoder.decodeShortArray(getEncodedData(), 983, 12, 3269)) != -1)
                result = ChatRoomState.replaceText(result, StringDecoder.decodeShortArray(getEncodedData(), 995, 12, 655), StringDecoder.decodeShortArray(getEncodedData(), 1007, 12, 3220));
        }
        // Reached only on platform 7 when the task check did not return early; holds the text
        // after every applicable rule.
        return result;
    }

    /**
     * Replaces each non-overlapping match of search, scanning left to right: the text between the
     * previous match end and the next match is copied, then the replacement is appended. The final
     * piece after the last match is appended after the loop, so input with no match comes back as
     * a copy.
     */
    public static String replaceAll(String text, String search, String replacement)
    {
        StringBuffer buffer = new StringBuffer();
        int index = TextUtil.indexOf(text, search);
        int start = 0;
        int searchLength = MathUtil.length(search);

        // Each search resumes from start, just past the previous match, so replacement text is
        // never rescanned and matches cannot overlap.
        for(; index != -1; index = GameState.indexOfFrom(text, search, start))
        {
            MathUtil.append(
                    MathUtil.append(buffer, AngleUtil.substring(text, start, index)),
                    replacement);
            // With a match at index 1 and a search of length 1, the next search begins at 2.
            start = index + searchLength;
        }

        MathUtil.append(buffer, AngleUtil.substring(text, start, MathUtil.length(text)));
        return GameState.toStr(buffer);
    }

    /**
     * Builds the cosine and tangent tables from the sine table; it must run before cosScaled or
     * atan2Degrees and needs the guard to allow sin and cos access, or the accessors return null
     * and the writes throw.
     */
    public static void initTables()
    {
        cosTable = new short[91];
        tanTable = new int[91];

        for(int i = 0; i <= 90; i++)
        {
            // Cosine mirrors sine about 45 degrees: cos[60] = sin[30] = 512.
            GeoMath.getCosTable()[i] = GeoMath.getSinTable()[90 - i];

            // Only index 90 has a zero cosine, since sin[0] is the only zero entry;
            // Integer.MAX_VALUE there guarantees atan2Degrees's search stops by 90.
            if(GeoMath.getCosTable()[i] == 0)
                GeoMath.getTanTable()[i] = Integer.MAX_VALUE;
            else
                GeoMath.getTanTable()[i] = (GeoMath.getSinTable()[i] << 10) / GeoMath.getCosTable()[i];
        }

    }

    /**
     * Draws two debug lines at x = 3 and y = 55 and y = 75: a decoded label followed by the last
     * controller time, then a label followed by the last map time.
     */
    public static void logTrace(Painter painter)
    {
        GameState.drawText(ChatRoomState.getBoldRedFont(), painter, ChatRoomState.builderToString(ChatRoomState.appendLong(new StringBuilder(StringDecoder.decodeShortArray(getEncodedData(), 1019, 18, 1880)), ChatRoomState.getLastControllerTime())), 3, 55, 0);
        GameState.drawText(ChatRoomState.getBoldRedFont(), painter, ChatRoomState.builderToString(ChatRoomState.appendLong(new StringBuilder(StringDecoder.decodeShortArray(getEncodedData(), 1037, 11, 2157)), ChatRoomState.getLastMapTime())), 3, 75, 0);
    }

    /**
     * Bounds are inclusive on all four edges, so x = 10 with width 5 accepts pointX from 10 to 15,
     * six columns.
     */
    public static boolean inRect(int x, int y, int width, int height, int pointX, int pointY)
    {
        return pointX >= x && pointX <= x + width && pointY >= y && pointY <= y + height;
    }

    /**
     * Splits at the first separator and places the leading piece at slot index of the returned
     * array. The rest after the separator goes to ChatRoomState.split with index + 1, and that
     * array receives this piece. When no separator is found, the array is allocated here with
     * exactly index + 1 slots and the whole text fills the last slot.
     */
    public static String[] splitOn(String text, String separator, int index)
    {
        int position = TextUtil.indexOf(text, separator);
        String parts[];

        if(position >= 0)
            parts = ChatRoomState.split(TextUtil.substringFrom(text, MathUtil.length(separator) + position), separator, index + 1);
        else
        {
            parts = new String[index + 1];
            // Without a separator, position becomes the text length so the substring below takes
            // the whole text.
            position = MathUtil.length(text);
        }

        // Slots below index stay for the caller's earlier pieces; this call fills only its own
        // slot.
        parts[index] = AngleUtil.substring(text, 0, position);
        return parts;
    }

    /**
     * Returns cosine scaled by 1024 with the same quadrant folding as sinScaled but cosine's
     * signs: 120 reads -cos[60] = -512, 240 reads -cos[60] = -512, and 300 reads cos[60] = 512. It
     * needs initTables to have run.
     */
    public static final int cosScaled(int angle)
    {
        int normalized = AngleUtil.normalizeAngle(angle);
        int result;

        if(normalized >= 0 && normalized < 90)
            result = GeoMath.getCosTable()[normalized];
        else if(normalized >= 90 && normalized < 180)
            result = -GeoMath.getCosTable()[180 - normalized];
        else if(normalized >= 180 && normalized < 270)
            result = -GeoMath.getCosTable()[normalized - 180];
        else
            result = GeoMath.getCosTable()[360 - normalized];

        return result;
    }

    /**
     * Adds to value a random draw whose bound is target - value; when the two are equal value is
     * returned as is, so a zero bound is never passed to nextInt.
     */
    public static int randomBetween(int value, int target)
    {
        if(value != target)
        {
            int delta = target - value;
            value += ChatRoomState.nextInt(GuardedAccessors.getRandom(), delta);
        }
        return value;
    }

    public static String formatCountPrecise(long count)
    {
        if(count >= 1000000000L)
        {
            String suffix = TextUtil.getBillionSuffix();
            // Two decimal digits this time: 1,250,000,000 gives hundredths 25 and prints 1,
            // separator, 25, suffix.
            long hundredths = (count % 1000000000L) / 10000000L;
            count /= 1000000000L;
            String whole = GameState.longToString(count);

            if(hundredths >= 10L)
            {
                // A trailing zero is dropped: 1,500,000,000 gives 50, trimmed to 5, so one digit
                // is printed after the separator.
                if(hundredths % 10L == 0L)
                    hundredths /= 10L;
                return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1048, 1, 3120)), hundredths), suffix));
            }

            // Hundredths from 1 to 9, as in 1,050,000,000, use a different two-character slice
            // before the single digit instead of the one-character separator.
            if(hundredths > 0L)
                 return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1049, 2, 2000)), hundredths), suffix));
            else
                return ChatRoomState.builderToString(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), suffix));
        }

        if(count >= 1000000L)
        {
            String suffix = TextUtil.getMillionSuffix();
            // Millions follow the same rules: 3,070,000 gives hundredths 7 and takes the
            // two-character prefix branch.
            long hundredths = (count % 1000000L) / 10000L;
            count /= 1000000L;
            String whole = GameState.longToString(count);

            if(hundredths >= 10L)
        {
            if(hundredths % 10L == 0L)
                hundredths /= 10L;
                return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1051, 1, 840)), hundredths), suffix));
            }

            if(hundredths > 0L)
            return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1052, 2, 1047)), hundredths), suffix));
            else
                return ChatRoomState.builderToString(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), suffix));
        }

        // Counts from 10,000 up are shown in thousands with a decoded suffix; counts below 10,000
        // fall through to plain digits.
        if(count >= 10000L)
        {
            // 12,345 gives 345 % 1000 / 10 = 34 and whole part 12, so the text is 12, separator,
            // 34, then the thousands suffix.
            long hundredths = (count % 1000L) / 10L;
            count /= 1000L;
            String whole = GameState.longToString(count);

            if(hundredths >= 10L)
        {
            if(hundredths % 10L == 0L)
                hundredths /= 10L;
                return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1054, 1, 1868)), hundredths), StringDecoder.decodeShortArray(getEncodedData(), 1055, 1, 1659)));
            }

            // 12,005 gives hundredths 0 and prints only 12 with the suffix; 12,050 gives 5 and
            // takes the two-character prefix slice.
            if(hundredths > 0L)
            return ChatRoomState.builderToString(SystemUtil.appendString(ChatRoomState.appendLong(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1056, 2, 1120)), hundredths), StringDecoder.decodeShortArray(getEncodedData(), 1058, 1, 1904)));
                else
                return ChatRoomState.builderToString(SystemUtil.appendString(SystemUtil.appendString(new StringBuilder(), whole), StringDecoder.decodeShortArray(getEncodedData(), 1059, 1, 773)));
        }

        return GameState.longToString(count);
    }

    /**
     * Resets a stored timestamp to the current time when it lies more than 5000 ms ahead of the
     * clock; timestamps that lag behind, by any amount, are left alone.
     */
    public static void checkTimers()
    {
        long expected = ChatRoomState.currentTimeMillis();
        long now = SystemUtil.getLastControllerTime();
        // Positive drift means the stored controller time is in the future: 10,000 ms ahead
        // triggers a reset, 3,000 ms ahead does not.
        long drift = now - expected;

        if(drift > 5000L)
            ChatRoomState.setLastControllerTime(SystemUtil.currentTimeMillis());

        // The same 5000 ms rule is applied separately to the map time, measured against the same
        // clock reading taken at the start.
        drift = SystemUtil.getLastMapTime() - expected;

        if(drift > 5000L)
            MathUtil.setLastMapTime(SystemUtil.currentTimeMillis());
    }

    /**
     * Wraps by at most one turn, so inputs must lie from -360 to 719: 400 becomes 40 and -30
     * becomes 330, but 800 only reaches 440.
     */
    public static final int normalizeAngle(int angle)
    {
        if(angle >= 360)
            angle -= 360;

        if(angle < 0)
            angle += 360;

        return angle;
    }

    /**
     * Offsets a draw with bound target - value by value, then negates the result when a second
     * draw with bound 2 returns 0, so both signs are possible.
     */
    public static int randomSignedBetween(int value, int target)
    {
        int result = ChatRoomState.nextInt(GuardedAccessors.getRandom(), target - value) + value;

        if(ChatRoomState.nextInt(GuardedAccessors.getRandom(), 2) == 0)
            result = -result;

        return result;
    }

    public static void emptyHook()
    {

    }

    public static int randomBelow(int bound)
    {
        // Draws from the shared random source in GuardedAccessors rather than the static random
        // field.
        return ChatRoomState.nextInt(GuardedAccessors.getRandom(), bound);
    }

    public static int magnitude(int dx, int dy)
    {
        // Vector length via GameState.intSqrt; dx * dx overflows int once |dx| exceeds 46340.
        return GameState.intSqrt(dx * dx + dy * dy);
    }

    public static void emptyHook2()
    {

    }

    /**
     * Redraws until the remainder is non-zero. Java's % keeps the sign of the dividend, so a
     * negative draw gives a negative result; a modulus of 1 or -1 makes every remainder zero and
     * the loop never ends, and 0 throws ArithmeticException.
     */
    public static int randomNonZero(int modulus)
    {
        int result;
        for(result = 0; result == 0; result = GameState.nextRandomInt(GuardedAccessors.getRandom()) % modulus);
        return result;
    }

    /**
     * Integer square root by Newton's method from above, returning the floor; zero and negative
     * inputs return 0.
     */
    public static int isqrt(int value)
    {
        int result;

        if(value > 0)
        {
            // Starting at (value + 1) / 2 keeps the first guess at or above the root for any
            // positive value.
            int guess = (value + 1) / 2;

            while(true) 
            {
                int next = (guess + value / guess) / 2;

                // The first step that fails to shrink the guess ends the loop: for 10, guesses go
                // 5, 3, then (3 + 3) / 2 = 3, so 3 is returned; for 3, guesses go 2, 1, then 2, so
                // 1 is returned.
                if(next >= guess)
                {
                    result = guess;
                    break;
                }
                guess = next;
            }
        } else
        {
            result = 0;
        }
        return result;
    }

    /**
     * Multiplies the value in twice, giving value * value; results overflow int once |value|
     * exceeds 46340.
     */
    public static int square(int value)
    {
        int result = 1;

        for(int times = 0; times < 2; times++)
            result *= value;

        return result;
    }

    /**
     * Negates non-positive input; Integer.MIN_VALUE has no positive counterpart and comes back
     * unchanged.
     */
    public static int abs(int value)
    {
        if(value > 0)
            return value;
        else
            return -value;
    }

    // The table accessors return null unless the guard value allows access
    public static int[] getTanTable()
    {
        // The tangent table also opens at guard value 0, unlike the sine and cosine tables, which
        // need a positive guard; callers index the result directly, so a null here throws.
        if(GuardedAccessors.getGuardValue() >= 0)
            return GeoMath.tanTable;
        else
            return null;
    }

    public static short[] getCosTable()
    {
        if(GuardedAccessors.getGuardValue() > 0)
            return GeoMath.cosTable;
        else
            return null;
    }

    public static short[] getSinTable()
    {
        if(GuardedAccessors.getGuardValue() > 0)
            return GeoMath.sinTable;
        else
            return null;
    }

    public static short[] getEncodedData()
    {
        // Reads its guard from MathUtil rather than GuardedAccessors and opens only at zero or
        // below, the opposite sign from the table accessors.
        if(MathUtil.getGuardValue() <= 0)
            return encodedData;
        else
            return null;
    }

}
