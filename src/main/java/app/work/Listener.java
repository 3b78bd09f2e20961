/*
 * Receives batch, flush and error events, one callback per event type.
 */
package app.work;

import core.BatchEvent;
import core.ErrorEvent;
import core.FlushEvent;

public interface Listener {
    void onBatch(BatchEvent event);

    void onFlush(FlushEvent event);

    void onError(ErrorEvent event);
}
