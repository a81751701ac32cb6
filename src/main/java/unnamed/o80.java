/*
 * Key event channel: a is the flutter/keyevent message channel, JSON encoded.
 */
package unnamed;

public final class o80 {
    public final m4 a;

    public o80(m8 messenger) {
        this.a = new m4(messenger, "flutter/keyevent", u20.Z, 4);
    }
}
