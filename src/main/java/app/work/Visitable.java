/*
 * Single-method contract for types that accept a Visitor.
 */
package app.work;

public interface Visitable {
    void accept(Visitor visitor);
}
