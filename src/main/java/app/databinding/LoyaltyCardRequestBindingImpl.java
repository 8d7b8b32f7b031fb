/*
 * Binds one LoyaltyCardRequest to a row layout: setRequest stores the object and marks it dirty,
 * and on the next rebind executeBindings copies three of its strings into text views. The
 * constructor maps the inflated views into a seven-slot array, hands five of them to the base
 * class, keeps the root and title view privately and forces a first full bind through
 * invalidateAll. No LiveData or observable fields are involved, so only setRequest, setVariable
 * and invalidateAll trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest;

public class LoyaltyCardRequestBindingImpl extends LoyaltyCardRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    static {
        // Views found by id land in slots 4 to 6 of the bindings array; slot 0 is the root and
        // slots 1 to 3 are the tagged text views.
        sViewsWithIds.put(IdResources.primaryButton, 4);
        sViewsWithIds.put(IdResources.secondaryButton, 5);
        sViewsWithIds.put(IdResources.divider, 6);
    }

    public LoyaltyCardRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (MaterialButton) bindings[5]
            );
        // Clears the lookup tags mapBindings used to find these views, leaving their tags free.
        this.numberText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending request bit, which is harmless
                // because the full-rebind bit already makes executeBindings recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted here; any other id returns false and changes nothing.
        if (40 == variableId) {
            setRequest((LoyaltyCardRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(LoyaltyCardRequest Request) {
        this.request = Request;
        synchronized(this) {
            // OR-ing lets several calls made before the pending rebind runs collapse into one
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setRequest arriving during the bind
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String requestTitle = null;
        String requestNumber = null;
        LoyaltyCardRequest request = this.request;
        String requestName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (request != null) {
                    // The card number ends up in titleView and the requester's phone number in
                    // numberText, as the setText calls below show.
                    requestTitle = request.getCardNumber();
                    requestNumber = request.getRequesterPhoneNumber();
                    requestName = request.getRequesterName();
                }
        }
        // With a null request all three views receive null text rather than keeping their old
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.numberText, requestNumber);
            TextBindingAdapter.setText(this.nameText, requestName);
            TextBindingAdapter.setText(this.titleView, requestTitle);
        }
    }
    // bit 0: request changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
