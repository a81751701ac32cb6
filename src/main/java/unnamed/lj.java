/*
 * A flow collected by b, which sends each value to the collector.
 */
package unnamed;

public interface lj {
    void b(qw collector);
}
