/*
 * State of a job that has not completed yet.
 */
package unnamed;

public interface IncompleteState {
}
