/*
 * Link from subscriber to publisher: ask for n more items or cancel.
 */
package org.reactivestreams;

public interface Subscription {
    void request(long n);
    void cancel();
}
