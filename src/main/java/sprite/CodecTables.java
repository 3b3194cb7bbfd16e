/*
 * Plain holder of image index arrays, per-tick step and start speed values, and a sparkle
 * percentage, with no behaviour.
 */
package sprite;

public final class CodecTables {
    public short[][] headImages;
    public short[][] headBorderImages;
    public short[] tailImages;
    public short[] tailBorderImages;
    public short[] evenSparkleImages;
    public short[] oddSparkleImages;
    public short stepsPerTick;
    public short startSpeed;
    public int sparklePercent;
}
