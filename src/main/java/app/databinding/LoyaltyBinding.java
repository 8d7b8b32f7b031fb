/*
 * Exposes the balance banner view and pairs a getter for the LoyaltyViewModel with an abstract
 * setter that a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel;
import pt.bravitra.app.presentation.designsystem.components.balanceBanner.BalanceBannerView;

/**
 * Base binding of the loyalty screen: the fuel benefits banner, bound to the LoyaltyViewModel.
 */
public abstract class LoyaltyBinding extends ViewDataBinding {
    public final BalanceBannerView fuelBenefitsBanner;

    protected LoyaltyViewModel viewModel;

    protected LoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BalanceBannerView fuelBenefitsBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuelBenefitsBanner = fuelBenefitsBanner;
    }

    /**
     * Returns the model last stored in the field, or null if none was set.
     */
    public LoyaltyViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LoyaltyViewModel viewModel);
}
