/*
 * Supplies the view model's class name as a string key, passed through Dagger's non-null check for
 * provided values.
 */
package app.takeaway2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TakeAwayStoreDetailViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(TakeAwayStoreDetailViewModelName.getClassName());
    }
}
