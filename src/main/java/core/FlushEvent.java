/*
 * Empty event type with no fields; dispatched with kind 1, it reaches onFlush.
 */
package core;

public class FlushEvent {
}
