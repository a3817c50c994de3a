/*
 * Wraps a javax.inject Provider so its get result is computed once and then returned on every
 * later call, using double-checked locking on volatile fields. The UNINITIALIZED sentinel marks
 * the empty state, so a null result is cached as well.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object instance;

    private SingletonProvider(Provider delegate) {
        instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Objects.requireNonNull(delegate);
        // An existing SingletonProvider is returned as is instead of being wrapped again.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider(delegate);
    }

    /**
     * A re-entrant call from the same thread, where the delegate's get calls back into this
     * provider, stores its result first. The outer call then lands here and throws if its own
     * result is a different object.
     */
    public static Object checkResult(Object stored, Object result) {
        boolean hasValue = stored != UNINITIALIZED;
        if (hasValue && stored != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + stored
                            + " & "
                            + result
                            + ". "
                            + "This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // If the delegate throws, instance stays UNINITIALIZED and delegate is kept,
                    // so the next get tries again.
                    result = delegate.get();
                    checkResult(instance, result);
                    instance = result;
                    // Null out the reference to the provider. We are never going to need it
                    // again,
                    // so we can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
