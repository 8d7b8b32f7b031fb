/*
 * Declares one method that injects dependencies into a TakeAwayOrderListActivity instance.
 */
package app.presentation.takeaway;

import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListActivity;

public interface TakeAwayOrderListInjector {
   void inject(TakeAwayOrderListActivity activity);
}
