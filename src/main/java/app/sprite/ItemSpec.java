/*
 * Holds one item's fixed attributes. The constructor copies each argument into its field, except
 * the name and description: each is first stored raw and then overwritten with the value read back
 * through an accessor.
 */
package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class ItemSpec {
	public short id;
	public byte type;
	public byte gender;
	public String name;
	public String description;
	public byte level;
	public int strengthNeeded;
	public short iconId;
	public short part;
	public boolean upgradable;

	public ItemSpec(short id, byte type, byte gender, String name, String description, byte level,
			int strengthNeeded, short iconId, short part, boolean upgradable) {
		this.id = id;
		this.type = type;
		this.gender = gender;
		this.name = name;
		// The raw name is assigned first, so the accessor given this sees it set; its result then
		// replaces the field.
		this.name = GameState.identity(GuardedAccessors.getItemName(this));
		this.description = description;
		this.description = GameState.identity(Accessors.getItemDescription(this));
		this.level = level;
		this.strengthNeeded = strengthNeeded;
		this.iconId = iconId;
		this.part = part;
		this.upgradable = upgradable;
	}

}
