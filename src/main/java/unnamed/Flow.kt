/*
 * A flow: runSuspend sends its values to the collector and returns when the flow is done.
 */
package unnamed

interface Flow {
    suspend fun runSuspend(collector: FlowCollector)
}
