package app.sprite;

import main.StringDecoder;

public final class PageLink {

	public PageLink() {
	}

	public PageLink(int pageType, int profileId) {
		int amountValue;
		int typeIndex;
		if (pageType == 22) {
			amountValue = profileId * 1000;
			typeIndex = 6;
		} else {
			amountValue = profileId;
			typeIndex = pageType;
		}

		if (typeIndex == 23) {
			typeIndex = 7;
			amountValue *= 1000;
		}

		amount = amountValue;
		tag = ArrayUtil.getItemArray(ValueAccessor.stateArray())[typeIndex];
	}

	public final String describe() {
		return ValueAccessor.formatText(ArrayUtil.wrap(Accessors.dateOf(this)),
				StringDecoder.decodeShortArray(getTable(), 0, 1, 684),
				Clock.formatInt(Clock.timeOf(this)));
	}

	public int amount;
	public Tag tag;
	private static final short[] table = new short[] { 655 };

	// Hands out the encoded table only while the guard value is not positive.
	public static short[] getTable() {
		short[] result;
		if (StringDecoder.guardValue() <= 0) {
			result = table;
		} else {
			result = null;
		}
		return result;
	}

}
