/*
 * Attaches a completer to the future FutureAdapters.getFuture makes; the answer is a label for
 * that future (shown in its text).
 */
package unnamed;

public interface FutureResolver {
    Object shutdown(FutureCompleter completer);
}
