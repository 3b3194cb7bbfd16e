/*
 * Stores TextCounter objects in the shared table from ArrayUtil.getSkillTable(), keyed by
 * GameState.keyOf of their Clock skill id, and forCode looks one up again by that id.
 */
package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class ImageHolder {
    public static BufferRecord instance = new BufferRecord();

    public static void store(TextCounter skill) {
        // Uses the same key derivation as forCode, so a stored entry is found by its id.
        GuardedAccessors.putEntry(
                ArrayUtil.getSkillTable(),
                GameState.keyOf(Clock.getSkillId(skill)),
                skill);
    }

    public static TextCounter forCode(short id) {
        return (TextCounter) GameState.find(
                        ArrayUtil.getSkillTable(),
                        GameState.keyOf(id));
    }
}
