/* Source of a set of capture-request parameters in the request control. */
package unnamed;

public enum RequestSource {
    DEFAULT
}
