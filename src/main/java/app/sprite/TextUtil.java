package app.sprite;

// Hub used by GeoMath: string search, number suffixes, platform id.
public class TextUtil {
    public static int indexOf(String s, String t) { return s.indexOf(t); }

    public static String substringFrom(String s, int from) { return s.substring(from); }

    // name of the list GeoMath's static block creates
    public static String getListName() { return ""; }

    public static String getMillionSuffix() { return GameState2.getMillionSuffix(); }

    public static String getBillionSuffix() { return "Tỷ"; }

    // client platform id; 7 (the store-review build) turns on the name censor in normalizeText
    public static int getPlatformId() { return 1; }

    // The mini-game's "not enough" message and currency names.
    public static String getNotEnoughText() { return "Không đủ"; }

    public static String getCoinName() { return "vàng"; }

    public static String getGemName() { return "ngọc"; }
}
