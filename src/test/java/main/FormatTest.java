package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.sprite.Frame2;
import app.sprite.GeoMath;
import app.sprite.GameState2;
import app.sprite.TextCounter;
import app.sprite.cropX;

import org.junit.Test;

public class FormatTest {
    @Test
    public void countsAndMoneyAtTheThousandMillionAndBillionSteps() {
        assertEquals("1000", GeoMath.formatCount(1000));
        assertEquals("1,5" + GameState2.getShortPrefix(), GeoMath.formatCount(1500000));
        assertEquals("2,5Tỷ", GeoMath.formatCount(2500000000L));
        assertEquals("999", cropX.formatDuration(999));
        assertEquals("1.000", cropX.formatDuration(1000));
        assertEquals("1.500.000", cropX.formatDuration(1500000));
    }

    // The clan rows show these (GuardedAccessors.formatIndex); dates are in GMT+7.
    @Test
    public void durationsAtTheMinuteHourAndDayStepsAndDatesInGmtPlus7() {
        assertEquals("1ph", cropX.formatDurationCompact(60));
        assertEquals("1h0'", cropX.formatDurationCompact(3600));
        assertEquals("1d0h", cropX.formatDurationCompact(86400));
        assertEquals("2/1/1970 0h", cropX.formatDateTime(17 * 3600));
    }

    @Test
    public void squareRootsRanksAndOneBytePayloads() {
        assertEquals(1, GeoMath.isqrt(1));
        assertEquals(2, GeoMath.isqrt(8));
        TextCounter rank = new TextCounter();
        rank.endFrame = 1050;
        assertEquals("1.05", rank.formatValue());
        rank.endFrame = 1250;
        assertEquals("1.25", rank.formatValue());
        assertArrayEquals(new byte[] {7}, cropX.readBytes(new Frame2((byte) 66, new byte[] {0, 0, 0, 1, 7})));
    }
}
