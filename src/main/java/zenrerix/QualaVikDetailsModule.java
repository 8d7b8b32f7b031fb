/*
 * Provides a new QualaVikDetailsType cache repository on each call.
 */
package zenrerix;

import dagger.internal.Factory;

public abstract class QualaVikDetailsModule implements Factory {
    public static QualaVikDetailsType provideDetailsType() {
        return new QualaVikDetailsType();
    }
}
