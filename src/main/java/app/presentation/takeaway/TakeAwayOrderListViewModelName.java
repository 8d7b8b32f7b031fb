/*
 * Supplies the fully qualified TakeAwayOrderListViewModel class name as a fixed string.
 */
package app.presentation.takeaway;

public abstract class TakeAwayOrderListViewModelName {
   public static String getName() {
      return "pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel";
   }
}
