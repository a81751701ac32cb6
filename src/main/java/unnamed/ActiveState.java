/*
 * Singleton IncompleteState state whose only behavior is printing itself as Active.
 */
package unnamed;

public final class ActiveState implements IncompleteState {
    public static final ActiveState INSTANCE = new ActiveState();

    public final String toString() {
        return "Active";
    }
}
