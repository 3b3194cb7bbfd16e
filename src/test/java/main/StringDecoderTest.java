package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sprite.Calculator;

public class StringDecoderTest {
    @Test
    public void decodesTheFilesXoredTexts() {
        assertEquals("Connect to : ip = ", StringDecoder.decodeShortArray(Calculator.getCodeTable(), 0, 18, 2946));
        assertEquals("", StringDecoder.decodeShortArray(new short[] {1, 2}, 1, 0, 7));
    }

    @Test
    public void theGuardTakesTheRealBranch() {
        assertTrue(StringDecoder.hashKey() < 0);
    }
}
