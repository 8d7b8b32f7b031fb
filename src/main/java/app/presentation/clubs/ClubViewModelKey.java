/*
 * Returns the club view model name string, passed through checkNotNullFromProvides, which throws
 * if the value is null.
 */
package app.presentation.clubs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClubViewModelKey implements Factory {
   public static String getKey() {
      return (String) Preconditions.checkNotNullFromProvides(ClubViewModelName.getName());
   }
}
