/*
 * Stores and fetches ItemSpec objects in a shared map, registering by the spec's template id and
 * looking up by item id.
 */
package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class SpecRegistry {
	public static ItemSpec lookup(short id) {
		return (ItemSpec) GameState.find(ValueAccessor.getItemSpecs(), GameState.keyOf(id));
	}

	public static void register(ItemSpec spec) {
		GuardedAccessors.putEntry(ValueAccessor.getItemSpecs(), GameState.keyOf(GameState.getItemTemplateId(spec)), spec);
	}

	public static BufferRecord instance = new BufferRecord();
}
