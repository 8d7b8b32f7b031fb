/*
 * Supplies the view model's class name as a string key, passed through Dagger's non-null check for
 * provided values.
 */
package app.tortenia;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TorteNiaHomeViewModelKey implements Factory {
    public static String getKey() {
        return (String)Preconditions.checkNotNullFromProvides(TorteNiaHomeViewModelName.getClassName());
    }
}
