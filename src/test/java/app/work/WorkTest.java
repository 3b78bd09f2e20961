/*
 * Checks tasks and events through a shared log: dispatch by kind, one-permit exclusion and release
 * across leased tasks, and writes whose failures go to the channel's handler.
 */
package app.work;

import core.*;
import output.WriteChannel;
import org.junit.Test;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Semaphore;

import static org.junit.Assert.*;

public class WorkTest {
    final List<Object> log = new Vector<>();

    /**
     * Each hook logs its path, then runs the action, so tests can block or throw inside it.
     */
    TaskRunnable task(Object payload, int kind, Action action) {
        return new TaskRunnable(payload, kind) {
            public void writeOutput() { log.add("write"); action.invoke(); }
            public void runLeased() { log.add("leased"); action.invoke(); }
        };
    }

    @Test
    public void dispatchesByKind() {
        Visitor visitor = new Visitor(new Listener() {
            public void onBatch(BatchEvent event) { log.add("batch"); }
            public void onFlush(FlushEvent event) { log.add("flush"); }
            public void onError(ErrorEvent event) { log.add("error"); }
        });
        new EventDispatcher(new BatchEvent(), 0).accept(visitor);
        new EventDispatcher(new FlushEvent(), 1).accept(visitor);
        new EventDispatcher(new ErrorEvent(), 7).accept(visitor);
        assertEquals(List.of("batch", "flush", "error"), log);
    }

    @Test(timeout = 5000)
    public void leasedRunHoldsThePermit() throws Exception {
        ResourceLease lease = new ResourceLease(1);
        Semaphore finish = new Semaphore(0);
        // Takes the only permit and parks on finish; the spin below waits for its log entry.
        new Thread(task(lease, 0, finish::acquireUninterruptibly)).start();
        while (log.isEmpty()) Thread.yield();
        Thread second = new Thread(task(lease, 0, () -> {}));
        second.start();
        while (second.getState() != Thread.State.WAITING) Thread.yield();
        finish.release();
        second.join();
        // The exception must escape run, yet the next task must still get the permit, so the lease
        // is expected back after a failure.
        assertThrows(IllegalStateException.class, task(lease, 0, () -> { throw new IllegalStateException(); })::run);
        task(lease, 0, () -> {}).run();
        assertEquals(Collections.nCopies(4, "leased"), log);
    }

    @Test
    public void writesOrTellsTheHandler() {
        List<Exception> heard = new ArrayList<>();
        WriteChannel channel = new WriteChannel(System.out, heard::add);
        task(channel, 1, () -> {}).run();
        assertEquals(List.of("write"), log);
        // With a null sink, the handler should hear an IOException.
        task(new WriteChannel(null, heard::add), 1, () -> {}).run();
        assertTrue(heard.get(0) instanceof IOException);
        RuntimeException boom = new RuntimeException();
        // A runtime exception thrown while writing should reach the handler as the same object.
        task(channel, 1, () -> { throw boom; }).run();
        assertSame(boom, heard.get(1));
    }
}
