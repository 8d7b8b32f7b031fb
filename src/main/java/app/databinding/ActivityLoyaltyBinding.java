/*
 * Binds the loyalty layout's root and its fuel benefits banner, which mapBindings finds in slot 1
 * of two. The LoyaltyBinding base exposes the banner as fuelBenefitsBanner. A LoyaltyViewModel set
 * through setVariable is only stored: setViewModel neither marks the binding dirty nor requests a
 * rebind, and executeBindings just clears the flag. No view reads the view model here.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel;
import pt.bravitra.app.presentation.designsystem.components.balanceBanner.BalanceBannerView;

/**
 * Binding of the loyalty screen: its toolbar and the fuel benefits banner.
 */
public class ActivityLoyaltyBinding extends LoyaltyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityLoyaltyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BalanceBannerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.fuelBenefitsBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 75 is accepted, and its value is cast to LoyaltyViewModel, so another
        // type under that id throws ClassCastException. Any other id returns false, which tells
        // the caller the variable was not set.
        if (75 == variableId) {
            setViewModel((LoyaltyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(LoyaltyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
}
