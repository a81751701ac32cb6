/*
 * Catching step of a flow: collect runs the upstream into the collector and answers the
 * upstream's failure, or null when it completes; what the collector itself throws passes on.
 */
package unnamed

object CatchingFlow {
    @JvmStatic
    suspend fun collect(upstream: Flow, collector: FlowCollector): Throwable? {
        val downstream = MultiplexCollector(1, collector, null)
        try {
            upstream.runSuspend(downstream)
        } catch (e: Throwable) {
            if (e === downstream.thrown) {
                throw e
            }
            return e
        }
        return null
    }
}
