/*
 * Priority of a log event.
 */
package unnamed;

public enum LogPriority {
    VERY_LOW
}
