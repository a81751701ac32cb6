/*
 * Camera id: name gives the id's text as used in trace names.
 */
package unnamed;

public final class CameraId {
    public static String name(String id) {
        return "CameraId-" + id;
    }
}
