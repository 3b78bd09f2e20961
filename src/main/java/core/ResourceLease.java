/*
 * Gates access with a semaphore of the given permit count; acquire blocks, ignoring interrupts,
 * until a permit is free and returns this lease.
 */
package core;

import java.util.concurrent.Semaphore;

public class ResourceLease {
    private final Semaphore permits;

    public ResourceLease(int permits) {
        this.permits = new Semaphore(permits);
    }

    public ResourceLease acquire() {
        permits.acquireUninterruptibly();
        return this;
    }

    public void release(ResourceLease permit) {
        permit.permits.release();
    }
}
