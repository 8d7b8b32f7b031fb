/*
 * Returns the take-away order list view model name after checkNotNullFromProvides, which throws if
 * that value is null.
 */
package app.presentation.takeaway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TakeAwayOrderListViewModelKey implements Factory {
   public static String getKey() {
      return (String) Preconditions.checkNotNullFromProvides(TakeAwayOrderListViewModelName.getName());
   }
}
