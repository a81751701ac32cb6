/*
 * Options of the logger that a LogEventTransport is built with.
 */
package unnamed;

public interface LoggerOptions {
}
