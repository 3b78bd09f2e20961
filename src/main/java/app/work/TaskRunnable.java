/*
 * Base runnable whose tag chooses between running subclass work under a lease and a subclass write
 * whose failures go to the channel's exception handler.
 */
package app.work;

import core.ResourceLease;
import output.WriteChannel;

import java.io.IOException;

public abstract class TaskRunnable implements Runnable {
    // 0 runs the task inside an acquired lease, any other value performs a write.
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                runWithLimit((ResourceLease) payload);
                return;
            default:
                executeWrite((WriteChannel) payload);
                return;
        }
    }

    public abstract void writeOutput();

    public abstract void runLeased();

    private void executeWrite(WriteChannel channel) {
        try {
            // A missing sink is raised as an IOException so it reaches the same handler as
            // failures thrown by writeOutput.
            if (channel.sink == null) {
                throw new IOException("Unable to perform write due to unavailable sink.");
            } else {
                writeOutput();
            }
        } catch (Exception e) {
            channel.exceptionHandler.onException(e);
        }
    }

    private void runWithLimit(ResourceLease lease) {
        // The permit returned by acquire, not the lease itself, is what release receives.
        final ResourceLease permit = lease.acquire();
        try {
            runLeased();
        } finally {
            // In finally so the permit is returned even when runLeased throws.
            lease.release(permit);
        }
    }
}
