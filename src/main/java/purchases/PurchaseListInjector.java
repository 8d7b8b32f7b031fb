package purchases;

import pt.bravitra.app.presentation.purchases.list.PurchaseListActivity;

/**
 * Contract for a component that fills in a PurchaseListActivity's dependencies.
 */
public interface PurchaseListInjector {
	void injectActivity(PurchaseListActivity activity);
}
