/*
 * Returns the settings view model name string after checkNotNullFromProvides, which throws if that
 * value is null.
 */
package app.presentation.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsViewModelKey implements Factory {
   public static String getKey() {
      return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelName.getName());
   }
}
