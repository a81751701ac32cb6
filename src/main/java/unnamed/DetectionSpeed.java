/*
 * How often the barcode analyzer scans: NORMAL drops frames for a delay after each scan,
 * UNRESTRICTED scans every frame.
 */
package unnamed;

public enum DetectionSpeed {
    NORMAL,
    UNRESTRICTED
}
