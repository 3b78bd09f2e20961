/*
 * Dispatches a flush event with kind 1 to a listener that prints on flush, then runs one leased
 * task and two channel-writing tasks in turn.
 */
import app.work.*;
import core.*;
import output.WriteChannel;

public class Example extends TaskRunnable {
    Example(Object payload, int kind) {
        super(payload, kind);
    }

    public void writeOutput() {
        System.out.println("written to the sink");
    }

    public void runLeased() {
        System.out.println("ran holding the lease");
    }

    public static void main(String[] args) {
        new EventDispatcher(new FlushEvent(), 1).accept(new Visitor(new Listener() {
            public void onBatch(BatchEvent event) {}
            public void onFlush(FlushEvent event) { System.out.println("onFlush"); }
            public void onError(ErrorEvent event) {}
        }));
        new Example(new ResourceLease(1), 0).run();
        WriteChannel channel = new WriteChannel(System.out, e -> System.out.println(e.getMessage()));
        new Example(channel, 1).run();
        // Reuses the printing handler with a null sink, which the tests expect to reach the
        // handler as an IOException.
        new Example(new WriteChannel(null, channel.exceptionHandler), 1).run();
    }
}
