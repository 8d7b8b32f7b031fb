/*
 * Returns the fully qualified class name of TakeAwayStoreDetailViewModel as a constant string.
 */
package app.takeaway2;

public abstract class TakeAwayStoreDetailViewModelName {
   public static String getClassName() {
      return "pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailViewModel";
   }
}
