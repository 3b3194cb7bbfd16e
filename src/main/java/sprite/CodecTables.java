package sprite;

public final class CodecTables {
    public short[][] tablesA;
    public short[][] tablesB;
    public short[] tableC;
    public short[] tableD;
    public short[] tableE;
    public short[] tableF;
    public short keyA;
    public short keyB;
    public int maskC;
}
