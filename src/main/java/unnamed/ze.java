/*
 * Camera properties: the camera's metadata in b.
 */
package unnamed;

public final class ze {
    public final wa b;

    public ze(wa metadata) {
        this.b = metadata;
    }
}
