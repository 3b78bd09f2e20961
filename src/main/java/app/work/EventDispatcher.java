/*
 * Wraps one event payload with an integer tag and, when visited, passes it to the matching
 * callback on the visitor's listener, cast to that callback's event type.
 */
package app.work;

import core.BatchEvent;
import core.ErrorEvent;
import core.FlushEvent;

public final class EventDispatcher implements Visitable {
    // Selects which listener callback receives the payload.
    public final int kind;
    public final Object payload;

    public EventDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Visitor visitor) {
        switch (kind) {
            case 0:
                // A payload of the wrong type for its kind fails here with ClassCastException.
                visitor.listener.onBatch((BatchEvent) payload);
                return;
            case 1:
                visitor.listener.onFlush((FlushEvent) payload);
                return;
            // Every kind other than 0 and 1, such as 2 or -1, is delivered as an error.
            default:
                visitor.listener.onError((ErrorEvent) payload);
                return;
        }
    }
}
