/*
 * Final wrapper that carries one Listener to whatever accepts the visitor.
 */
package app.work;

public final class Visitor {
    public final Listener listener;

    public Visitor(Listener listener) {
        this.listener = listener;
    }
}
