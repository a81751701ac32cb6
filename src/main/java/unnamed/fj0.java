/*
 * Priority of a log event.
 */
package unnamed;

public enum fj0 {
    VERY_LOW
}
