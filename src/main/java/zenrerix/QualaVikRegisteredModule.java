/*
 * Provides a new QualaVikIsRegisteredType cache repository each time it is called.
 */
package zenrerix;

import dagger.internal.Factory;

public abstract class QualaVikRegisteredModule implements Factory {
    public static QualaVikIsRegisteredType provideIsRegisteredType() {
        return new QualaVikIsRegisteredType();
    }
}
