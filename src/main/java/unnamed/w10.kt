/*
 * A flow: runSuspend sends its values to the collector and returns when the flow is done.
 */
package unnamed

interface w10 {
    suspend fun runSuspend(collector: qw)
}
