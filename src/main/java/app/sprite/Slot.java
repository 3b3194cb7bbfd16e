package app.sprite;

// One slot of an RMS table (SlotTable.slots).
public final class Slot {
}
