/*
 * Holds two five-entry string arrays that are filled once at class load. Each entry is decoded
 * from its own slice of a shared short table using a per-entry number. getCodes hands out that
 * table only while a global limit check is negative and returns null otherwise. The static
 * initializer calls it for every entry.
 */
package sprite;

import app.sprite.GameState2;

import main.StringDecoder;

public final class StringPool
{

    public  static String[] topUpLabels;
    public static String[] topUpPrices;
    /**
     * Slices are laid end to end, so each offset is the previous offset plus its length. For
     * example, 0+11 gives 11 and 11+12 gives 23. The last slice, 103+13, ends at 116, which is the
     * table's length.
     */
    private static final short[] codeTable1 = {
        1915, 6548, 1861, 1813, 1799, 1792, 1813, 1883, 1874, 6648, 
        1878, 3017, 5414, 3063, 2983, 2998, 2994, 2999, 2983, 3049, 
        3040, 5450, 3044, 1867, 6564, 1909, 1829, 1846, 1840, 1845, 
        1829, 1899, 1890, 6600, 1894, 1482, 6949, 1524, 1444, 1468, 
        1460, 1460, 1444, 1514, 1507, 6985, 1511, 2344, 6087, 2326, 
        2374, 2388, 2387, 2390, 2390, 2374, 2312, 2305, 6059, 2309, 
        365, 365, 369, 367, 367, 367, 383, 265, 273, 283, 
        1449, 1448, 1441, 1462, 1448, 1448, 1448, 1464, 1486, 1494, 
        1500, 2485, 2486, 2494, 2473, 2487, 2487, 2487, 2471, 2513, 
        2505, 2499, 2302, 2302, 2291, 2276, 2298, 2298, 2298, 2282, 
        2204, 2180, 2190, 1118, 1089, 1119, 1110, 1110, 1089, 1119, 
        1119, 1119, 1103, 1081, 1057, 1067
    };

    public static short[] getCodes()
    
    {
        short codes[];
        if ( GameState2.getLimit() < 0)
        {
            codes = codeTable1;
        }
        else
        {
            codes = null;
        }
        return codes;
    }

    static 
    {
        // The second and third arguments follow that slice layout, so they must be kept in step
        // with codeTable1 if entries are added, removed or resized.
        topUpLabels = (new String[] {
            StringDecoder.decodeShortArray(getCodes(), 0, 11, 1845), StringDecoder.decodeShortArray(getCodes(), 11, 12, 2951), StringDecoder.decodeShortArray(getCodes(), 23, 12, 1797), StringDecoder.decodeShortArray(getCodes(), 35, 12, 1412), StringDecoder.decodeShortArray(getCodes(), 47, 13, 2406)
        });
        // This second array continues where the first stops, at offset 60 (47+13).
        topUpPrices = (new String[] {
            StringDecoder.decodeShortArray(getCodes(), 60, 10, 351), StringDecoder.decodeShortArray(getCodes(), 70, 11, 1432), StringDecoder.decodeShortArray(getCodes(), 81, 11, 2439), StringDecoder.decodeShortArray(getCodes(), 92, 11, 2250), StringDecoder.decodeShortArray(getCodes(), 103, 13, 1135)
        });
    }
}
