/*
 * Mutable pair holding an int code and a byte.
 */
package sprite;

public final class EncodedFlags {

	public  int code;
	public  byte flags;
}
