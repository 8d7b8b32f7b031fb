/*
 * Binds the invites layout's root and a PlaceHolderRecyclerView in slot 1. The
 * LoyaltyCardInvitesBinding base exposes the list as invitesList, and this class also exposes it
 * as invitesRecyclerView. There are no variables or observed fields, so executeBindings only
 * clears the dirty flag and nothing here fills the list.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;

/**
 * Binding of the loyalty card invites screen: its toolbar and the list of invites, which the
 * screens call invitesList or invitesRecyclerView.
 */
public class ActivityLoyaltyCardInvitesBinding extends LoyaltyCardInvitesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityLoyaltyCardInvitesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoyaltyCardInvitesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PlaceHolderRecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.invitesList.setTag(null);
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
        return false;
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
     * Field initializers run after the super constructor returns, so invitesList is already set
     * and both names refer to the same view. The value is fixed at construction and does not
     * follow later changes to invitesList.
     */
    public final PlaceHolderRecyclerView invitesRecyclerView = invitesList;

    /**
     * Set to 1 by invalidateAll.
     */
    private long mDirtyFlags = -1L;
}
