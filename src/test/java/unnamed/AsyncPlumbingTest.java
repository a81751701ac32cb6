/*
 * Exercises flow operators, response-body reading with retries, stream hand-off and callback
 * adapters, each built through PluginRouter or MultiplexCallback with an int kind as the first
 * argument. Flows are collected synchronously into a list, and body reads report through a shared
 * static slot.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import org.junit.Test;

public class AsyncPlumbingTest {
    /**
     * Runs the flow with out::add as the collector and a continuation that ignores its result, so
     * the list is read as soon as runSuspend returns.
     */
    static List<Object> collect(PluginRouter flow) {
        List<Object> out = new ArrayList<>();
        flow.runSuspend(out::add, new Continuation<Unit>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
        return out;
    }

    @Test
    public void runSuspendKinds() {
        MultiplexHandler src = new MultiplexHandler(10, Arrays.asList(1, 2, 2, 3));
        // Kind 0 maps each value: 1, 2, 2, 3 become 2, 4, 4, 6. The same source is then collected
        // again, so it must support repeated collection.
        assertEquals(Arrays.asList(2, 4, 4, 6), collect(new PluginRouter(0, src, (ValueTransform) v -> (Integer) v * 2)));
        // Kind 21 with plain equality drops repeated neighbours, collapsing the two 2s.
        assertEquals(Arrays.asList(1, 2, 3), collect(new PluginRouter(21, src, (Equivalence) Equality::areEqual)));
        PluginRouter bad = new PluginRouter(0, src, (ValueTransform) v -> {
            if (v.equals(3)) throw new IllegalStateException("bad");
            return v;
        });
        // Values before the failure pass through, then kind 20 catches the exception and emits its
        // message "bad" in place of the rest.
        assertEquals(Arrays.asList(1, 2, 2, "bad"), collect(new PluginRouter(20, bad, (CatchAction) (c, e) -> c.emit(e.getMessage()))));
        MultiplexCollector owner = new MultiplexCollector(1, null, null);
        AbortFlowException abort = new AbortFlowException(owner);
        assertSame(owner, abort.collector);
        // The abort exception keeps its owning collector and carries no stack trace.
        assertEquals(0, abort.getStackTrace().length);
        assertEquals("Active", ActiveState.INSTANCE.toString());
    }

    /**
     * Shared slot where the reader callbacks leave either the body text or the failure message.
     */
    static Object[] got = {null};

    static PluginRouter reader(int retries) {
        return new PluginRouter(0, new ResponseCallback() {
            public void onBody(Object v) {
                got[0] = new String((byte[]) v);
            }

            public void z(Exception e) {
                got[0] = e.getMessage();
            }
        }, new BodyReader(retries));
    }

    @Test
    public void onMessageReadsWithOneRetry() {
        int[] n = {0};
        // Fails whenever the count before increment is even: the first call throws "fail1", the
        // second returns "ok".
        ResponseBody flaky = () -> {
            if (n[0]++ % 2 == 0) throw new IOException("fail" + n[0]);
            return new ByteArrayInputStream("ok".getBytes());
        };
        // One retry: call 1 fails and call 2 succeeds. reader(0) then makes call 3, which fails
        // with "fail3" and is not retried.
        reader(1).onMessage(flaky);
        assertEquals("ok", got[0]);
        reader(0).onMessage(flaky);
        assertEquals("fail3", got[0]);
        n[0] = 0;
        // Always failing: "fail1" is retried once, and the last failure "fail2" is reported.
        reader(1).onMessage((ResponseBody) () -> { throw new IOException("fail" + ++n[0]); });
        assertEquals("fail2", got[0]);
        // An exception raised before any body is read goes straight to the callback's error path.
        reader(1).onException(new IOException("gone"));
        assertEquals("gone", got[0]);
    }

    @Test
    public void kind16ClosesOrHandsOn() {
        StreamOwner owner = new StreamOwner();
        boolean[] closed = {false, false};
        ResponseStream first = () -> closed[0] = true, late = () -> closed[1] = true;
        // Kind 16 hands each stream to the owner while the owner is open.
        PluginRouter r = new PluginRouter(16, null, new StreamOwnerHolder(owner));
        r.onMessage(first);
        assertEquals(Arrays.asList(first), owner.streams);
        assertFalse(closed[0]);
        // Closing the owner closes the stream it holds; a stream arriving later is closed at once
        // and never added.
        owner.close();
        r.onMessage(late);
        assertTrue(closed[0] && closed[1]);
        assertEquals(1, owner.streams.size());
    }

    @Test
    public void adaptersAndJobFuture() throws Exception {
        Object[] seen = new Object[2];
        // Kind 30 adapts a void function, returning null from map after passing the value on.
        assertNull(new MultiplexCallback(30, (VoidFunction) v -> {
            seen[0] = v;
            return null;
        }).map("m"));
        new MultiplexCallback(30, (TaskResultHandler) v -> seen[1] = v).onSuccess("s");
        assertEquals(Arrays.asList("m", "s"), Arrays.asList(seen));
        CoroutineJob job = new CoroutineJob();
        // The future from a job adapter stays pending until the job completes.
        FutureResult f = new MultiplexCallback(30, new FunctionAdapter(3, job)).apply(null);
        assertFalse(f.isDone());
        job.complete(null);
        assertTrue(f.isDone());
    }
}
