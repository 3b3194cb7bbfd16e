package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class ItemSpec {
	public short sortKey;
	public byte minLevel;
	public byte maxLevel;
	public String title;
	public String summary;
	public byte priority;
	public int count;
	public short minSize;
	public short maxSize;
	public boolean enabled;

	public ItemSpec(short sortKey, byte minLevel, byte maxLevel, String title, String summary, byte priority,
			int count, short minSize, short maxSize, boolean enabled) {
		this.sortKey = sortKey;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.title = title;
		this.title = GameState.toText2(GuardedAccessors.titleOf(this));
		this.summary = summary;
		this.summary = GameState.toText2(Accessors.summaryOf(this));
		this.priority = priority;
		this.count = count;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.enabled = enabled;
	}

}
