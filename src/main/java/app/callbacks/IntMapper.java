package app.callbacks;

/**
 * Maps one int to another int.
 */
public interface IntMapper {
    /**
     * Performs this operation on the given argument, returning the result.
     *
     * @param value the input argument
     * @return the result
     */
    int apply(int value);
}
