/*
 * Flow collector: a receives each value of the flow.
 */
package unnamed;

public interface qw {
    void a(Object value);
}
