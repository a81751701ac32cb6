/*
 * Singleton xe0 state whose only behavior is printing itself as Active.
 */
package unnamed;

public final class ActiveState implements xe0 {
    public static final ActiveState INSTANCE = new ActiveState();

    public final String toString() {
        return "Active";
    }
}
