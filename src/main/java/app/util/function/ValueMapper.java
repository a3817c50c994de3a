/*
 * Functional contract turning one input value into one result value.
 */
package app.util.function;

public interface ValueMapper<T, R> {
    R apply(T t);
}
