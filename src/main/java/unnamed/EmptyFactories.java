/*
 * Hands out three shared factory singletons cast to whatever type parameter the caller asks for,
 * so each getter returns the same instance for every T.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EmptyFactories {

    @NonNull
    public static final <T> Factory<T> getFirstEmptyFactory() {
        return (Factory<T>) FirstEmptyFactory.INSTANCE;
    }

    @NonNull
    public static final <T> Factory<T> getSecondEmptyFactory() {
        return (Factory<T>) SecondEmptyFactory.INSTANCE;
    }

    @NonNull
    public static final <T> Factory<T> getThirdEmptyFactory() {
        return (Factory<T>) ThirdEmptyFactory.INSTANCE;
    }
}
