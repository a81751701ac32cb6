/*
 * Camera id: b gives the id's text as used in trace names.
 */
package unnamed;

public final class CameraId {
    public static String b(String id) {
        return "CameraId-" + id;
    }
}
