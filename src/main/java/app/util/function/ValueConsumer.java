/*
 * Functional contract taking one value and returning nothing, for side effects only.
 */
package app.util.function;

public interface ValueConsumer<T> {
    void accept(T t);
}
