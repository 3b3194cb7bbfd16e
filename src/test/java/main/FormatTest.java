package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.sprite.Frame2;
import app.sprite.GeoMath;
import app.sprite.GameState2;
import app.sprite.TextCounter;
import app.sprite.TextFormats;

import org.junit.Test;

public class FormatTest {
    @Test
    public void countsAndMoneyAtTheThousandMillionAndBillionSteps() {
        assertEquals("1000", GeoMath.formatCount(1000));
        assertEquals("1,5" + GameState2.getMillionSuffix(), GeoMath.formatCount(1500000));
        assertEquals("2,5Tỷ", GeoMath.formatCount(2500000000L));
        assertEquals("999", TextFormats.formatThousands(999));
        assertEquals("1.000", TextFormats.formatThousands(1000));
        assertEquals("1.500.000", TextFormats.formatThousands(1500000));
    }

    // The clan rows show these (GuardedAccessors.formatDurationCompact); dates are in GMT+7.
    @Test
    public void durationsAtTheMinuteHourAndDayStepsAndDatesInGmtPlus7() {
        assertEquals("1ph", TextFormats.formatDurationCompact(60));
        assertEquals("1h0'", TextFormats.formatDurationCompact(3600));
        assertEquals("1d0h", TextFormats.formatDurationCompact(86400));
        assertEquals("2/1/1970 0h", TextFormats.formatDateTime(17 * 3600));
    }

    @Test
    public void squareRootsRanksAndOneBytePayloads() {
        assertEquals(1, GeoMath.isqrt(1));
        assertEquals(2, GeoMath.isqrt(8));
        TextCounter rank = new TextCounter();
        rank.cooldown = 1050;
        assertEquals("1.05", rank.formatCooldown());
        rank.cooldown = 1250;
        assertEquals("1.25", rank.formatCooldown());
        assertArrayEquals(new byte[] {7}, TextFormats.readBytes(new Frame2((byte) 66, new byte[] {0, 0, 0, 1, 7})));
    }
}
