/*
 * Empty event type with no fields; the test dispatches it with kind 7 and expects onError.
 */
package core;

public class ErrorEvent {
}
