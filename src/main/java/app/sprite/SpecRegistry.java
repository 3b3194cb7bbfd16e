package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class SpecRegistry {
	public static ItemSpec lookup(short key) {
		return (ItemSpec) GameState.fetch(ValueAccessor.currentState(), GameState.keyOf(key));
	}

	public static void register(ItemSpec spec) {
		GuardedAccessors.putEntry(ValueAccessor.currentState(), GameState.keyOf(GameState.getShortValue(spec)), spec);
	}

	public static BufferRecord instance = new BufferRecord();
}
