/*
 * States of a registered GATT connection; a CLOSED one is no longer registered.
 */
package unnamed;

public enum GattState {
    OPEN,
    CLOSED
}
