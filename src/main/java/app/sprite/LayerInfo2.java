/*
 * Plain holder of one template's public fields: name, label, descriptions, TextCounter entries,
 * limits and icon id. The three checks compare the type that GuardedAccessors.getSkillTemplateType
 * reports for this object with 2, 3 or 4.
 */
package app.sprite;

import main.GuardedAccessors;

public final class LayerInfo2 {
    public byte type;

    public String label;

    public String name;

    public TextCounter[] skills;

    public String[] descriptions;

    public int id;

    public int maxLevel;

    public int manaUseType;

    public int iconId;

    // ------------------------------------------------------------------ //
    // Type-check helpers
    // ------------------------------------------------------------------ //

    public final boolean isTypeTwo() {
        // Reads the type through GuardedAccessors rather than from the type field directly.
        return GuardedAccessors.getSkillTemplateType(this) == 2;
    }

    public final boolean isTypeThree() {
        return GuardedAccessors.getSkillTemplateType(this) == 3;
    }

    public final boolean isTypeFour() {
        return GuardedAccessors.getSkillTemplateType(this) == 4;
    }
}
