/*
 * Binds a checkout screen to a CheckoutViewModel. Six of the view model's LiveData values drive
 * the total price text, the items label, and the checkout button's style, image, visibility and
 * enabled state. The view model's getToPayAction supplies the button's click action. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock, re-reads only the groups whose bits are
 * set, re-registers the matching LiveData slots and pushes the values into the views. Until a view
 * model is set, every bound value is null or false.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.di2.IdResources;
import buttons.ButtonStyler;
import checkout.CheckoutViewModel;
import images.ImageSource;
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout;
import androidx.lifecycle.LiveData;

public class CheckoutLayoutBinding extends CheckoutBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to array slots 4 to 7. Slots 0 to 3 are
     * found through the layout tags on the root, the two texts and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Pending-change bits: 0x1 image, 0x2 enabled, 0x4 text appearance, 0x8 visible, 0x10 checkout
     * info, 0x20 items label (one per LiveData slot 0 to 5), 0x40 view model replaced, 0x80 full
     * invalidate. Starting at -1 sets every bit, so the binding reports pending work until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.toolbar, 4);
        sViewsWithIds.put(IdResources.checkoutContainer, 5);
        sViewsWithIds.put(IdResources.checkoutLabel, 6);
        sViewsWithIds.put(IdResources.recyclerView, 7);
    }

    public CheckoutLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one entry per slot 0 to 7 used in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckoutLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching the LiveData slots 0 to 5
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use.
        this.totalText.setTag(null);
        this.itemsLabelText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.checkoutButton.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so a full invalidate re-reads
            // and re-applies every group.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case marks
        // the dirty bit for the LiveData registered in that slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeBit0((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeBit1((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeBit2((LiveData) object, fieldId);
            }
            case 3: {
                return onChangeBit3((LiveData) object, fieldId);
            }
            case 4: {
                return onChangeBit4((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeBit5((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBit0(LiveData<ImageSource> objectLiveData, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed. Returning true lets the base
        // class request a rebind, and the set bit limits that rebind to the views fed by this
        // value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit1(LiveData<Boolean> objectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit2(LiveData<Drawable> objectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit3(LiveData<Boolean> objectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit4(LiveData<TakeAwayCheckout> objectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit5(LiveData<String> objectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 75 is the variable id of viewModel. Any other id is rejected with false, so no other
        // state changes.
        if (75 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
        // A null view model is accepted; the next bind then drops all LiveData observers and
        // clears texts, the click listener and the button state.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding that the view-model property
        // changed. The 0x40 bit makes the next bind re-read every LiveData and the click action
        // from the new instance.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localVarDirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the bind sets fresh bits and schedules another pass instead of being lost.
            localVarDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel ViewModel = viewModel;
        boolean ViewModelCheckoutVisibleUnboxed = false;
        android.view.View.OnClickListener ViewModelGetToPayAction = null;
        ImageSource ViewModelCheckoutImageValue = null;
        Drawable ViewModelCheckoutTextAppearanceValue = null;
        boolean ViewModelCheckoutEnabledUnboxed = false;
        String CheckoutInfoTotal = null;
        String CheckoutItemsLabel = null;

        // 0xff covers every bit; with no pending bits nothing is read or written.
        if ((localVarDirtyFlags & 0xffL) != 0) {
            // 0xcf is the four button-state bits plus 0x40 and 0x80. For example, an image change
            // sets 0x1, 0x1 & 0xcf is nonzero, so all four button values are re-read and restyled,
            // while 0x1 & 0xd0 is zero and the total text is left alone.
            if ((localVarDirtyFlags & 0xcfL) != 0) {
                LiveData<ImageSource> ViewModelCheckoutImage = null;
                LiveData<Boolean> ViewModelCheckoutEnabled = null;
                LiveData<Drawable> ViewModelCheckoutTextAppearance = null;
                LiveData<Boolean> ViewModelCheckoutVisible = null;
                if (ViewModel != null) {
                    ViewModelCheckoutImage = ViewModel.getCheckoutImage();
                    ViewModelCheckoutEnabled = ViewModel.getCheckoutEnabled();
                    ViewModelCheckoutTextAppearance = ViewModel.getCheckoutTextAppearance();
                    ViewModelCheckoutVisible = ViewModel.getCheckoutVisible();
                }
                // Each call replaces whatever LiveData the slot observed before; passing null, as
                // happens with no view model, only removes the old observer.
                updateLiveDataRegistration(0, ViewModelCheckoutImage);
                updateLiveDataRegistration(1, ViewModelCheckoutEnabled);
                updateLiveDataRegistration(2, ViewModelCheckoutTextAppearance);
                updateLiveDataRegistration(3, ViewModelCheckoutVisible);

                ViewModelCheckoutImageValue = ViewModelCheckoutImage != null ? ViewModelCheckoutImage.getValue() : null;
                Boolean ViewModelCheckoutEnabledValue = ViewModelCheckoutEnabled != null ? ViewModelCheckoutEnabled.getValue() : null;
                ViewModelCheckoutTextAppearanceValue = ViewModelCheckoutTextAppearance != null ? ViewModelCheckoutTextAppearance.getValue() : null;
                Boolean ViewModelCheckoutVisibleValue = ViewModelCheckoutVisible != null ? ViewModelCheckoutVisible.getValue() : null;

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData value yields a hidden, disabled button.
                ViewModelCheckoutEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckoutEnabledValue);
                ViewModelCheckoutVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckoutVisibleValue);
            }
            // 0xd0 is the checkout-info bit 0x10 plus the view-model and invalidate bits.
            if ((localVarDirtyFlags & 0xd0L) != 0) {
                LiveData<TakeAwayCheckout> ViewModelCheckoutInfo = null;
                if (ViewModel != null) {
                    ViewModelCheckoutInfo = ViewModel.getCheckoutInfo();
                }
                updateLiveDataRegistration(4, ViewModelCheckoutInfo);

                TakeAwayCheckout ViewModelCheckoutInfoValue = null;
                if (ViewModelCheckoutInfo != null) {
                    ViewModelCheckoutInfoValue = ViewModelCheckoutInfo.getValue();
                }
                // With no checkout info value the total stays null and the total text is cleared.
                if (ViewModelCheckoutInfoValue != null) {
                    CheckoutInfoTotal = ViewModelCheckoutInfoValue.getTotalPrice();
                }
            }
            // 0xe0 is the items-label bit 0x20 plus the view-model and invalidate bits.
            if ((localVarDirtyFlags & 0xe0L) != 0) {
                LiveData<String> ViewModelCheckoutItemsLabel = null;
                if (ViewModel != null) {
                    ViewModelCheckoutItemsLabel = ViewModel.getCheckoutItemsLabel();
                }
                updateLiveDataRegistration(5, ViewModelCheckoutItemsLabel);

                if (ViewModelCheckoutItemsLabel != null) {
                    CheckoutItemsLabel = ViewModelCheckoutItemsLabel.getValue();
                }
            }
            // The click action is not LiveData, so it is refreshed only when the view model is
            // replaced or everything is invalidated.
            if ((localVarDirtyFlags & 0xc0L) != 0 && ViewModel != null) {
                ViewModelGetToPayAction = ViewModel.getToPayAction();
            }
        }
        if ((localVarDirtyFlags & 0xd0L) != 0) {
            TextBindingAdapter.setText(this.totalText, CheckoutInfoTotal);
        }
        if ((localVarDirtyFlags & 0xe0L) != 0) {
            TextBindingAdapter.setText(this.itemsLabelText, CheckoutItemsLabel);
        }
        if ((localVarDirtyFlags & 0xc0L) != 0) {
            this.checkoutButton.setOnClickListener(ViewModelGetToPayAction);
        }
        // ButtonStyler receives all four button values together, so a change to any one of them
        // re-applies the whole button style.
        if ((localVarDirtyFlags & 0xcfL) != 0) {
            ButtonStyler.apply(this.checkoutButton, ViewModelCheckoutTextAppearanceValue, ViewModelCheckoutImageValue,
                    ViewModelCheckoutVisibleUnboxed, ViewModelCheckoutEnabledUnboxed);
        }
    }
}
