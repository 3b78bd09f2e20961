/*
 * Empty event type with no fields; the test dispatches it with kind 0 and expects onBatch.
 */
package core;

public class BatchEvent {
}
