package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sprite.Calculator;

public class StringDecoderTest {
    @Test
    public void decodesTheFilesXoredTexts() {
        assertEquals("Connect to : ip = ", StringDecoder.decodeShortArray(Calculator.getCodeTable(), 0, 18, 2946));
    }
}
