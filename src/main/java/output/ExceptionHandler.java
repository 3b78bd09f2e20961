/*
 * Single callback that receives exceptions reported while writing to a channel.
 */
package output;

public interface ExceptionHandler {
    void onException(Exception e);
}
