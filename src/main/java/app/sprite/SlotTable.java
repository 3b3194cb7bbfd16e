/*
 * Persists small named values in MIDP record stores and wraps the RecordStore and listing calls in
 * static helpers that each run only when a guard value from AppState, StringDecoder, Accessors or
 * Guards passes its check. writeByte and writeText turn a value into bytes and pass them to
 * Clock.saveBytes, while readText and readFirstByte read back through ArrayUtil.readBytes.
 * writeBytes and readBytes keep a value as record 1 of a store whose name is an encoded prefix
 * plus the given name, and they open, use and close that store within one call. Instances only
 * hold a Slot array sized by a kind code.
 */
package app.sprite;

import app.ChatRoomState;
import app.cache.Accessors;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import main.StringDecoder;

public final class SlotTable {
  private static final short[] textTable = { 2637, 2626, 2638, 2630, 2563, 2590, 2563, 462, 463, 477, 438,
      419, 2220, 2224, 2039, 2027, 2192, 2193, 2179, 2280, 2301 };
  public Slot[] slots;

  public SlotTable() {
  }

  /**
   * Kinds 0 to 3 give arrays of 3, 17, 14 and 2 slots; any other kind leaves slots null, as does
   * the no-argument constructor.
   */
  public SlotTable(int kind) {
    if (kind == 0)
      this.slots = new Slot[3];
    if (kind == 1)
      this.slots = new Slot[17];
    if (kind == 2)
      this.slots = new Slot[14];
    if (kind == 3)
      this.slots = new Slot[2];
  }

  /**
   * Deletes each listed store, skipping null names and freeing memory before listing and before
   * each delete; the first exception ends the loop and is only logged, so any stores after it
   * remain.
   */
  public static void deleteAllStores() {
    AppState.freeMemory();
    try {
      String[] names = listStores();
      // listStores yields null when its guard fails, and then nothing is deleted.
      if (names != null) {
        for (int i = 0; i < names.length; i++) {
          if (names[i] != null) {
            String prefix = StringDecoder.decodeShortArray(getTextTable(), 0, 7, 2595);
            Guards.appendText(new StringBuilder(prefix), names[i]);
            AppState.freeMemory();
            deleteStore(names[i]);
          }
        }
      }
    } catch (Exception ex) {
      StringDecoder.logException(ex);
    }
  }

  /**
   * The store list is fetched again on each pass and on each test, and delete errors go to the
   * print helpers instead of reaching the caller.
   */
  public static void deleteStoreIfListed(String name) {
    for (int i = 0; i < listStores().length; i++) {
      if (ArrayUtil.isSameAs(listStores(), name)) {
        try {
          deleteStore(name);
        } catch (RecordStoreNotFoundException ex) {
          printStoreNotFound(ex);
        } catch (RecordStoreException ex2) {
          printRecordStoreException(ex2);
        }
      }
    }
  }

  /**
   * Any failure is swallowed, so callers get no signal; only the low 8 bits are kept, e.g. 300 is
   * stored as 44.
   */
  public static void writeByte(String name, int byteValue) {
    try {
      Clock.saveBytes(name, new byte[] { (byte) byteValue });
    } catch (Exception e) {
      // ignore
    }
  }

  public static void writeText(String name, String value) {
    try {
      // The charset name comes from table entries 7 to 11; an unsupported charset or a failed save
      // is only logged.
      byte[] bytes = Accessors.toBytes(value,
          StringDecoder.decodeShortArray(getTextTable(), 7, 5, 411));
      Clock.saveBytes(name, bytes);
    } catch (Exception ex) {
      StringDecoder.logException(ex);
    }
  }

  /**
   * Opens the store with creation enabled, so the first write for a name makes the store and later
   * writes reuse it.
   */
  public static void writeBytes(String name, byte[] data) {
    RecordStore store = null;
    try {
      String prefix = StringDecoder.decodeShortArray(getTextTable(), 12, 2, 2266);
      store = openRecordStore(
          ChatRoomState.builderToString(Guards.appendText(new StringBuilder(prefix), name)), true);
      // Record 1 holds the data: overwrite it if present, otherwise create it
      if (getNumRecords(store) > 0) {
        // Record IDs in a new store start at 1, so the record added below is the one replaced here
        // on later writes.
        setRecord(store, 1, data, 0, data.length);
      } else {
        addRecord(store, data, 0, data.length);
      }
      closeStore(store);
    } catch (Exception e) {
      try {
        closeStore(store);
      } catch (Exception e2) {
      }
      AppState.freeMemory();
    }
  }

  /**
   * Opens without creating, so a missing store, a missing record or any other error gives null
   * instead of an exception.
   */
  public static byte[] readBytes(String name) {
    RecordStore store = null;
    try {
      String prefix = StringDecoder.decodeShortArray(getTextTable(), 14, 2, 1921);
      store = openRecordStore(
          ChatRoomState.builderToString(Guards.appendText(new StringBuilder(prefix), name)), false);
      byte[] data = getRecord(store, 1);
      closeStore(store);
      return data;
    } catch (Exception ex) {
      try {
        closeStore(store);
      } catch (Exception e2) {
      }
      return null;
    }
  }

  /**
   * Returns null when nothing is stored; decoding uses the charset named by entries 16 to 20 and
   * falls back to the platform default if that throws.
   */
  public static String readText(String name) {
    byte[] data = ArrayUtil.readBytes(name);
    if (data == null) {
      return null;
    }
    try {
      return new String(data,
          StringDecoder.decodeShortArray(getTextTable(), 16, 5, 2245));
    } catch (Exception ex) {
      return new String(data);
    }
  }

  /**
   * Returns -1 when nothing is stored, otherwise the byte as a signed value, so a stored 200 reads
   * back as -56.
   */
  public static int readFirstByte(String name) {
    byte[] data = ArrayUtil.readBytes(name);
    if (data == null) {
      return -1;
    }
    return data[0];
  }

  public static String[] listStores() {
    return StringDecoder.getStatusCode() >= 0 ? RecordStore.listRecordStores() : null;
  }

  /**
   * These wrappers take Object and cast it, calling the RecordStore API only when their guard
   * check passes and otherwise returning 0 or null or doing nothing.
   */
  public static int addRecord(Object store, Object data, int offset, int numBytes)
      throws RecordStoreException {
    return AppState.getPhase() < 0 ? ((RecordStore) store).addRecord((byte[]) data, offset, numBytes) : 0;
  }

  public static void printRecordStoreException(Object exception) {
    if (StringDecoder.getStatusCode() > 0) {
      ((RecordStoreException) exception).printStackTrace();
    }
  }

  /**
   * Callers hand this to decodeShortArray with an offset, a length and a key; it is null unless
   * Guards.getLevel() is positive.
   */
  public static short[] getTextTable() {
    return Guards.getLevel() > 0 ? textTable : null;
  }

  public static int getNumRecords(Object store) throws RecordStoreException {
    return Accessors.getMode() >= 0 ? ((RecordStore) store).getNumRecords() : 0;
  }

  public static byte[] getRecord(Object store, int recordId) throws RecordStoreException {
    return AppState.getPhase() < 0 ? ((RecordStore) store).getRecord(recordId) : null;
  }

  public static void setRecord(Object store, int recordId, Object data, int offset, int numBytes)
      throws RecordStoreException {
    if (StringDecoder.getStatusCode() > 0) {
      ((RecordStore) store).setRecord(recordId, (byte[]) data, offset, numBytes);
    }
  }

  public static void closeStore(Object store) throws RecordStoreException {
    if (AppState.getPhase() < 0) {
      ((RecordStore) store).closeRecordStore();
    }
  }

  public static void printStoreNotFound(Object exception) {
    if (Accessors.getMode() > 0) {
      ((RecordStoreNotFoundException) exception).printStackTrace();
    }
  }

  public static RecordStore openRecordStore(Object storeName, boolean create) throws RecordStoreException {
    return Accessors.getMode() > 0 ? RecordStore.openRecordStore((String) storeName, create) : null;
  }

  public static void deleteStore(Object storeName) throws RecordStoreException {
    if (Guards.getLevel() >= 0) {
      RecordStore.deleteRecordStore((String) storeName);
    }
  }
}
