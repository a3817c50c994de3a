/*
 * Functional contract combining a first and second value into one result.
 */
package app.util.function;

public interface PairCombiner<T1, T2, R> {
    R combine(T1 t1, T2 t2);
}
