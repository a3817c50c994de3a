/*
 * Consumer side of a reactive stream: subscription, items, then error or completion.
 */
package org.reactivestreams;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);
    void onNext(T item);
    void onError(Throwable throwable);
    void onComplete();
}
