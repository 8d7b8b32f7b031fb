/*
 * Creates a new QualaVikShownStatusType cache repository each time it is called.
 */
package zenrerix;

import dagger.internal.Factory;

public abstract class QualaVikShownStatusModule implements Factory {
    public static QualaVikShownStatusType provideShownStatusType() {
        return new QualaVikShownStatusType();
    }
}
