package app.sprite;

// The chosen server's index in the server list.
public final class ASN1Class {
    public static int width;
}
