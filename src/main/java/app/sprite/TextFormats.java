/*
 * Formats epoch seconds, digit-grouped numbers and durations as text, replaces substrings, and
 * reads length-prefixed byte blocks. Every literal separator or padding piece comes from the
 * encoded shortTable through StringDecoder.decodeShortArray, using an offset, a length and a key.
 * The table is fetched through getShortTable, so all the text formatters depend on
 * GameState.getState() being non-negative. The two duration formatters split seconds into days,
 * hours and minutes the same way, then show only the two largest non-empty units. The byte readers
 * read a 32-bit length, then copy that many bytes in chunks of at most READ_CHUNK.
 */
package app.sprite;

import app.cache.GameState;
import app.Counter2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Calendar;
import java.util.Date;

import main.StringDecoder;
import main.GuardedAccessors;

public final class TextFormats {
   /**
    * Encoded text pieces; each caller picks a slice by offset and length and decodes it with its
    * own key, so offsets here must match the callers.
    */
   private static final short[] shortTable = new short[]{2607, 2597, 2620, 2627, 2655, 409, 2943, 1150, 977, 2453, 2443, 2443, 2443, 1070, 1072, 1072, 644, 666, 595, 538, 1727, 2843, 3074, 976, 1277, 796, 1193, 2422, 3028, 1942, 690, 682};
   /**
    * Caps both each read and the initial buffer capacity, so a large declared length does not
    * allocate its full size before any data arrives.
    */
   private static final int READ_CHUNK = 8192;

   /**
    * Builds day, month, year and hour with a decoded piece between each, in the time zone named by
    * a decoded string; minutes are not part of the result.
    */
   public static String formatDateTime(int seconds) {
      // The 1000L literal forces long arithmetic; for seconds = 3,000,000, the int product
      // 3,000,000,000 would overflow.
      long millis = 1000L * seconds;
      Calendar calendar = CalendarOps.getCalendarInstance();
      GameState2.applyTimeZone(calendar, Counter2.getTimeZone(StringDecoder.decodeShortArray(getShortTable(), 0, 5, 2664)));
      CalendarOps.setTime(calendar, new Date(millis));
      int hour = Counter2.getCalendarValue(calendar, Calendar.HOUR_OF_DAY);
      Counter2.getCalendarValue(calendar, Calendar.MINUTE);
      int day = Counter2.getCalendarValue(calendar, Calendar.DAY_OF_MONTH);
      int month = Counter2.getCalendarValue(calendar, Calendar.MONTH);
      int year = Counter2.getCalendarValue(calendar, Calendar.YEAR);
      StringBuilder builder = Counter2.appendNumber(new StringBuilder(), day);
      builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 5, 1, 438));
      // Calendar.MONTH is zero-based, so January (0) is written as 1.
      builder = Counter2.appendNumber(builder, month + 1);
      builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 6, 1, 2896));
      builder = Counter2.appendNumber(builder, year);
      builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 7, 1, 1118));
      builder = Counter2.appendNumber(builder, hour);
      builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 8, 1, 953));
      return Counter2.toText(builder);
   }

   // Builds the number from the lowest group of three digits upwards, padding each group.
   public static String formatThousands(long value) {
      // Bounds the loop at 1 + value/1000 passes; for non-negative values the value < 1000 break
      // always comes first, because each pass divides by 1000.
      long limit = value / 1000L;
      String result = ArrayUtil.emptyString();
      int groups = 0;

      while(true) {
         if (groups >= 1L + limit) {
            return result;
         }

         if (value < 1000L) {
            break;
         }

         long group = value % 1000L;
         // A zero group is written as a fixed four-character piece instead of the number.
         if (group == 0L) {
            result = ArrayUtil.concatText(StringDecoder.decodeShortArray(getShortTable(), 9, 4, 2491), GameState.toText(result));
         } else if (group < 10L) {
            StringBuilder builder = new StringBuilder(StringDecoder.decodeShortArray(getShortTable(), 13, 3, 1024));
            builder = Counter2.appendLong(builder, group);
            result = Counter2.toText(CalendarOps.append(builder, result));
         } else if (group < 100L) {
            StringBuilder builder = new StringBuilder(StringDecoder.decodeShortArray(getShortTable(), 16, 2, 682));
            builder = Counter2.appendLong(builder, group);
            result = Counter2.toText(CalendarOps.append(builder, result));
         } else {
            StringBuilder builder = new StringBuilder(StringDecoder.decodeShortArray(getShortTable(), 18, 1, 637));
            builder = Counter2.appendLong(builder, group);
            result = Counter2.toText(CalendarOps.append(builder, result));
         }

         value /= 1000L;
         ++groups;
      }

      // The top group, now below 1000, is written without a leading piece; for 1,234,005 the
      // passes give group 5, then group 234, then the top group 1.
      StringBuilder builder = Counter2.appendLong(new StringBuilder(), value);
      return Counter2.toText(CalendarOps.append(builder, result));
   }

   /**
    * Scans from the start for the first match, emits the text before it plus the replacement, and
    * continues on the text after the match. Replacement text is therefore never rescanned; "a-b-c"
    * with "-" and "+" gives "a+b+c".
    */
   public static String replaceAll(String text, String search, String replacement) {
      StringBuffer buffer = new StringBuffer();

      while(true) {
         int index = ArrayUtil.indexOf(text, search);
         if (index == -1) {
            break;
         }

         String prefix = Clock.substringOf(text, 0, index);
         StringBuilder builder = new StringBuilder();
         builder = CalendarOps.append(builder, prefix);
         builder = CalendarOps.append(builder, replacement);
         GameState2.append(buffer, Counter2.toText(builder));
         text = ArrayUtil.substringFrom(text, index + GameState2.getTextLength(search));
      }

      GameState2.append(buffer, text);
      return GameState.toStr(buffer);
   }

   /**
    * Returns null when the declared length is zero or negative, and when any read fails; the stack
    * trace is printed in the failure case.
    */
   public static byte[] readBytes(Frame2 frame) {
      try {
         int length = CalendarOps.readInt(ArrayUtil.getDataIn(frame));
         if (length > 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK));
            int remaining = length;
            // A length of 20000 is read as chunks of 8192, 8192 and 3616 bytes; readFully must
            // fill each chunk before the next one is read.
            while (remaining > 0) {
               byte[] chunk = new byte[Math.min(remaining, READ_CHUNK)];
               Clock.readFully(ArrayUtil.getDataIn(frame), chunk);
               out.write(chunk, 0, chunk.length);
               remaining -= chunk.length;
            }
            return out.toByteArray();
         }
      } catch (Exception e) {
         GuardedAccessors.printStackTrace(e);
      }

      return null;
   }

   /**
    * Unlike readBytes, a zero length returns an empty array. A negative length makes the
    * ByteArrayOutputStream constructor throw, which is caught, so the result is null.
    */
   public static byte[] readLengthPrefixedBytes(DataInputStream stream) {
      try {
         int length = CalendarOps.readInt(stream);
         ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK));
         int remaining = length;
         while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, READ_CHUNK)];
            Clock.readFully(stream, chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
         }
         return out.toByteArray();
      } catch (Exception e) {
         GuardedAccessors.printStackTrace(e);
         return null;
      }
   }

   /**
    * Shows days and hours, else hours and minutes, else minutes and seconds, each followed by or
    * separated with decoded pieces. For 3725 seconds the split is 1 hour, 2 minutes and 5 seconds,
    * and the hours branch is taken.
    */
   public static String formatDurationVerbose(int totalSeconds) {
      int seconds = totalSeconds;
      int days = 0;
      int totalMinutes = 0;
      // Inputs below 60 stay entirely in seconds, with totalMinutes at 0.
      if (seconds >= 60) {
         totalMinutes = seconds / 60;
         seconds %= 60;
      }

      int minutes;
      int totalHours;
      if (totalMinutes >= 60) {
         totalHours = totalMinutes / 60;
         minutes = totalMinutes % 60;
      } else {
         minutes = totalMinutes;
         totalHours = 0;
      }

      int hours = totalHours;
      if (totalHours >= 24) {
         days = totalHours / 24;
         hours = totalHours % 24;
      }

      StringBuilder builder;
      String first;
      String second;
      if (days > 0) {
         first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), days));
         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 19, 1, 638));
         second = Counter2.toText(builder);
         builder = CalendarOps.append(new StringBuilder(), second);
         builder = Counter2.appendNumber(builder, hours);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 20, 1, 1751));
         return Counter2.toText(builder);
      } else if (hours > 0) {
         first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), hours));
         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 21, 1, 2931));
         second = Counter2.toText(builder);
         builder = CalendarOps.append(new StringBuilder(), second);
         builder = Counter2.appendNumber(builder, minutes);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 22, 1, 3109));
         return Counter2.toText(builder);
      } else {
         // In the minutes-and-seconds form, values below 10 get a one-character leading piece; 125
         // seconds pads both 2 and 5.
         if (minutes > 9) {
            first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), minutes));
         } else {
            builder = CalendarOps.append(new StringBuilder(), StringDecoder.decodeShortArray(getShortTable(), 24, 1, 1229));
            builder = Counter2.appendNumber(builder, minutes);
            first = Counter2.toText(builder);
         }

         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 23, 1, 1002));
         second = Counter2.toText(builder);
         if (seconds > 9) {
            builder = CalendarOps.append(new StringBuilder(), second);
            builder = Counter2.appendNumber(builder, seconds);
            return Counter2.toText(builder);
         } else {
            builder = CalendarOps.append(new StringBuilder(), second);
            builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 25, 1, 812));
            builder = Counter2.appendNumber(builder, seconds);
            return Counter2.toText(builder);
         }
      }
   }

   /**
    * Leftover seconds are dropped, and only whole minutes, hours and days are shown.
    */
   public static String formatDurationCompact(int totalSeconds) {
      int days = 0;
      int minutes = 0;
      // Uses a strict comparison, so exactly 60 seconds leaves minutes at 0 and reaches the
      // one-minute case below; 119 seconds shows 1 minute.
      if (totalSeconds > 60) {
         minutes = totalSeconds / 60;
      }

      int totalHours = 0;
      // Minutes below 60 are kept as they are. For 3600 seconds this gives 1 hour and 0 minutes,
      // which is shown by the hours branch.
      if (minutes >= 60) {
         totalHours = minutes / 60;
         minutes %= 60;
      }

      int hours = totalHours;
      if (totalHours >= 24) {
         days = totalHours / 24;
         hours = totalHours % 24;
      }

      StringBuilder builder;
      String first;
      String second;
      if (days > 0) {
         first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), days));
         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 26, 1, 1229));
         second = Counter2.toText(builder);
         builder = CalendarOps.append(new StringBuilder(), second);
         builder = Counter2.appendNumber(builder, hours);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 27, 1, 2334));
         return Counter2.toText(builder);
      } else if (hours > 0) {
         first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), hours));
         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 28, 1, 3004));
         second = Counter2.toText(builder);
         builder = CalendarOps.append(new StringBuilder(), second);
         builder = Counter2.appendNumber(builder, minutes);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 29, 1, 1969));
         return Counter2.toText(builder);
      } else {
         // Less than a minute is shown as one minute.
         int shownMinutes = minutes;
         if (minutes == 0) {
            shownMinutes = 1;
         }

         first = Counter2.toText(Counter2.appendNumber(new StringBuilder(), shownMinutes));
         builder = CalendarOps.append(new StringBuilder(), first);
         builder = CalendarOps.append(builder, StringDecoder.decodeShortArray(getShortTable(), 30, 2, 706));
         return Counter2.toText(builder);
      }
   }

   // Encoded text table; unavailable while the state check is negative.
   public static short[] getShortTable() {
      // Each formatter fetches the table again for every piece, so the state check applies to each
      // decode call.
      return GameState.getState() >= 0 ? shortTable : null;
   }
}
