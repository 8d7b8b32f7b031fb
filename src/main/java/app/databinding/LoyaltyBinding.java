package app.databinding;

import android.view.View;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel;
import pt.bravitra.app.presentation.designsystem.components.balanceBanner.BalanceBannerView;

/**
 * Base binding of the loyalty screen: the fuel benefits banner and the buttons to the card's
 * invitations and its members, bound to the LoyaltyViewModel.
 */
public abstract class LoyaltyBinding extends ViewDataBinding {
    public final BalanceBannerView fuelBenefitsBanner;
    public final MaterialButton invitesButton;
    public final MaterialButton associationsButton;

    protected LoyaltyViewModel viewModel;

    protected LoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BalanceBannerView fuelBenefitsBanner, MaterialButton invitesButton, MaterialButton associationsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuelBenefitsBanner = fuelBenefitsBanner;
        this.invitesButton = invitesButton;
        this.associationsButton = associationsButton;
    }

    public LoyaltyViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LoyaltyViewModel viewModel);
}
