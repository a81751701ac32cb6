/*
 * Combines a dead (accent) key with the character typed after it; combine answers the character
 * that a key event's unicode value stands for, or 0 while an accent (pendingAccent) waits for its
 * base character.
 */
package unnamed;

import android.view.KeyCharacterMap;

public final class KeyCharacterCombiner {
    public int pendingAccent;

    public final Character combine(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            this.pendingAccent = this.pendingAccent != 0 ? KeyCharacterMap.getDeadChar(this.pendingAccent, accent) : accent;
        } else if (this.pendingAccent != 0) {
            int combined = KeyCharacterMap.getDeadChar(this.pendingAccent, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            this.pendingAccent = 0;
        }
        return Character.valueOf(character);
    }
}
