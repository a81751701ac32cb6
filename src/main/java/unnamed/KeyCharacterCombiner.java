/*
 * Combines a dead (accent) key with the character typed after it; a answers the character that a
 * key event's unicode value stands for, or 0 while an accent waits for its base character.
 */
package unnamed;

import android.view.KeyCharacterMap;

public final class KeyCharacterCombiner {
    public int a;

    public final Character a(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            this.a = this.a != 0 ? KeyCharacterMap.getDeadChar(this.a, accent) : accent;
        } else if (this.a != 0) {
            int combined = KeyCharacterMap.getDeadChar(this.a, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            this.a = 0;
        }
        return Character.valueOf(character);
    }
}
