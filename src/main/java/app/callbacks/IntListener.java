package app.callbacks;

/**
 * Receives one int with no result.
 */
public interface IntListener {
    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(int value);
}
