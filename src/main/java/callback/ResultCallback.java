package callback;

/**
 * Result of an asynchronous request: success with its data, or failure with its message.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
