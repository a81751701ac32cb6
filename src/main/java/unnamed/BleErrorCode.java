/*
 * Error codes of the Bluetooth LE plugin, answered to Dart as the error code.
 */
package unnamed;

public enum BleErrorCode {
    BLUETOOTH_NOT_AVAILABLE,
    CONNECTION_FAILED,
    DEVICE_NOT_FOUND
}
