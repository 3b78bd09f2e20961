/*
 * Immutable pair of an output sink and the handler told of write failures; the sink may be null.
 */
package output;

import java.io.OutputStream;

public final class WriteChannel {
    public final OutputStream sink;
    public final ExceptionHandler exceptionHandler;

    public WriteChannel(OutputStream sink, ExceptionHandler exceptionHandler) {
        this.sink = sink;
        this.exceptionHandler = exceptionHandler;
    }
}
