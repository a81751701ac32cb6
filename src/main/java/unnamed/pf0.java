/*
 * Encoder of an object as a message of fields (its context a k91).
 */
package unnamed;

public interface pf0 extends lt {
}
