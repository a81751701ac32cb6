/*
 * Equality key wrapping the PayloadKeyType taken from a KeyedPayload's key field.
 */
package unnamed;

import java.util.Arrays;

public final class PayloadKey {
    public final PayloadKeyType key;

    public PayloadKey(KeyedPayload source) {
        this.key = (PayloadKeyType) source.key;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayloadKey)) {
            return false;
        }
        PayloadKey payloadKey = (PayloadKey) obj;
        // The three null slots always compare equal, so equality reduces to Equality.areEqual on key.
        if (Equality.areEqual(this.key, payloadKey.key) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes key with the same three null slots, matching equals.
        return Arrays.hashCode(new Object[]{this.key, null, null, null});
    }
}
