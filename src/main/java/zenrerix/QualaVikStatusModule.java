/*
 * Returns a new QualaVikStatusType cache repository on each call.
 */
package zenrerix;

import dagger.internal.Factory;

public abstract class QualaVikStatusModule implements Factory {
    public static QualaVikStatusType provideStatusType() {
        return new QualaVikStatusType();
    }
}
