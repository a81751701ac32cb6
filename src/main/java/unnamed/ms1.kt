/*
 * Catching step of a flow: a collects the upstream into the collector and answers the upstream's
 * failure, or null when it completes; what the collector itself throws passes on.
 */
package unnamed

object ms1 {
    @JvmStatic
    suspend fun a(upstream: w10, collector: qw): Throwable? {
        val downstream = fa(1, collector, null)
        try {
            upstream.runSuspend(downstream)
        } catch (e: Throwable) {
            if (e === downstream.X) {
                throw e
            }
            return e
        }
        return null
    }
}
