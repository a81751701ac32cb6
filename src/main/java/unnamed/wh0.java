/*
 * Error action of a catching flow: c gets the collector and the upstream's failure.
 */
package unnamed;

public interface wh0 {
    void c(qw collector, Throwable error);
}
