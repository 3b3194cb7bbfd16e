/*
 * Pairs an option template with a numeric value and renders them as text. Template ids 22 and 23
 * map to templates 6 and 7, with the value scaled by 1000.
 */
package app.sprite;

import main.StringDecoder;

public final class PageLink {

	public PageLink() {
	}

	public PageLink(int templateId, int rawValue) {
		int scaledValue;
		int templateIndex;
		// Example: (22, 5) gives value 5000 and index 6, which skips the next branch; (23, 5)
		// gives 5000 and index 7; other ids keep the raw value.
		if (templateId == 22) {
			scaledValue = rawValue * 1000;
			templateIndex = 6;
		} else {
			scaledValue = rawValue;
			templateIndex = templateId;
		}

		if (templateIndex == 23) {
			templateIndex = 7;
			scaledValue *= 1000;
		}

		value = scaledValue;
		template = ArrayUtil.asOptionTemplates(ValueAccessor.getOptionTemplates())[templateIndex];
	}

	public final String describe() {
		// Replaces, in the template's label, the text decoded from the table with the formatted
		// value.
		return ValueAccessor.replaceAll(ArrayUtil.optionTemplateLabelOf(Accessors.getOptionTemplate(this)),
				StringDecoder.decodeShortArray(getTable(), 0, 1, 684),
				Clock.formatInt(Clock.getOptionValue(this)));
	}

	public int value;
	public Tag template;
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
