/*
 * Connects a VirtualCardPreferencesViewModel to a preferences layout with three switches, a
 * button, an included toolbar and an included loading view. Changes to the view model's LiveData
 * reach onFieldChange, which sets one bit per field in dirtyFlags. executeBindings then snapshots
 * and clears those bits and refreshes only the views whose mask matches. Three inverse listeners
 * work in the other direction, writing each switch's checked state back into its MutableLiveData.
 * The lifecycle owner, pending-binding checks, full invalidation and binding passes are all
 * forwarded to the two included bindings, so they stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.di2.IdResources;
import app.di2.LayoutResources;
import adapters.CheckedBindingAdapter;
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel;
import androidx.lifecycle.MutableLiveData;

public class VirtualCardPreferencesBinding extends ViewDataBindingBase2 {
    /**
     * Tells mapBindings to inflate the toolbar layout into slot 5 and the loading layout into slot
     * 6, both as children of the root in slot 0; the static block fills it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 to 9 for views that have an id but no binding expression, so
     * mapBindings can still find them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies the digital card switch state into the view model; it is attached only during a full
     * invalidation pass.
     */
    private InverseBindingListener firstSwitchListener;
    // One bit per observed field (0x1..0x10), 0x20 for the view model, 0x40 for invalidateAll
    private long dirtyFlags = -1L;
    private final SwitchMaterial digitalCardSwitch;
    private final SwitchMaterial notificationsSwitch;
    private final SwitchMaterial renewSwitch;
    private final ConstraintLayout constraintRoot;
    /**
     * Binding of the included loading layout; this class passes it the lifecycle owner,
     * invalidation and execution passes.
     */
    private final LoadingViewBinding loadingInclude;

    /**
     * Writes the renew switch state back into the view model's renew LiveData.
     */
    private InverseBindingListener secF;
    /**
     * Writes the notifications switch state back into the view model's notifications LiveData.
     */
    private InverseBindingListener thirdSwitchListener;

    public VirtualCardPreferencesBinding(
        @Nullable final DataBindingComponent rootBinding,
        @NonNull final View view
    ) {
        // Ten slots: 0 is the root, 1 to 3 are the switches, 4 is a MaterialButton, 5 and 6 are
        // the includes, and 7 to 9 are the id-only views.
        this(rootBinding, view, ViewDataBinding.mapBindings(rootBinding, view, 10,
            VirtualCardPreferencesBinding.sIncludes, VirtualCardPreferencesBinding.sViewsWithIds));
    }

    private VirtualCardPreferencesBinding(@Nullable final DataBindingComponent rootBinding, @NonNull final View view,
                                  final Object[] array) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(rootBinding, view, 5, (MaterialButton) array[4],
                (LinearLayout) array[9], (ToolbarWithImageBinding) array[5], (TextView) array[8], (TextView) array[7]);
        firstSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the new state from the view and stores it only when both the view model
                // and its LiveData exist; otherwise the change is dropped and the view model keeps
                // its old value.
                final boolean checked = digitalCardSwitch.isChecked();
                if ((VirtualCardPreferencesBinding.this.viewModel != null)) {
                    final MutableLiveData<Boolean> digitalCard = VirtualCardPreferencesBinding.this.viewModel.getDigitalCard();
                    if ((digitalCard != null)) {
                        digitalCard.setValue(checked);
                    }
                }
            }
        };
        secF = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean checked = renewSwitch.isChecked();
                if ((VirtualCardPreferencesBinding.this.viewModel != null)) {
                    final MutableLiveData<Boolean> renew = VirtualCardPreferencesBinding.this.viewModel.getRenew();
                    if ((renew != null)) {
                        renew.setValue(checked);
                    }
                }
            }
        };
        thirdSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean checked = VirtualCardPreferencesBinding.this.notificationsSwitch.isChecked();
                if ((VirtualCardPreferencesBinding.this.viewModel != null)) {
                    final MutableLiveData<Boolean> notifications = VirtualCardPreferencesBinding.this.viewModel.getNotifications();
                    if ((notifications != null)) {
                        notifications.setValue(checked);
                    }
                }
            }
        };
        // Tags from the layout are cleared once mapBindings has used them to find the views.
        this.digitalCardButton.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.constraintRoot = (ConstraintLayout)array[0];
        (this.constraintRoot).setTag(null);
        this.setContainedBinding(this.loadingInclude = (LoadingViewBinding)array[6]);
        (this.digitalCardSwitch = (SwitchMaterial)array[1]).setTag(null);
        (this.renewSwitch = (SwitchMaterial)array[2]).setTag(null);
        (this.notificationsSwitch = (SwitchMaterial)array[3]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets dirtyFlags to 0x40, so the first pass binds every view and attaches the switch
        // listeners.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Giving both includes the same owner keeps their LiveData observers on this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then asks the includes after the lock is
        // released; pending work in any of them makes the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is already part of every mask tested in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids: 0 renew, 1 loading, 2 notifications, 3 toolbar include, 4 digital card.
        // Each handler sets the matching bit (0x1, 0x2, 0x4, 0x8 or 0x10), and a true return makes
        // the base class request a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeDigitalCard((MutableLiveData) o, n2);
            }
            case 3: {
                return this.onChangeToolbar((ToolbarWithImageBinding) o, n2);
            }
            case 2: {
                return this.onChangeNotifications((MutableLiveData) o, n2);
            }
            case 1: {
                return this.onChangeLoading((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeRenew((MutableLiveData) o, n2);
            }
        }
    }

    private boolean onChangeDigitalCard(final MutableLiveData<Boolean> liveData, final int n) {
        // Only field id 0, the whole-value change sent for a LiveData update, marks the field
        // dirty; any other id returns false, so no rebind follows.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(final ToolbarWithImageBinding toolbarWithImageBinding, final int n) {
        // No mask in executeBindings tests the toolbar bit 0x8, so this change leads only to the
        // include's own pass at the end.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNotifications(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRenew(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 75 is accepted; any other id returns false, telling the caller that
        // this binding does not hold that variable.
        if (75 == n) {
            this.setViewModel((VirtualCardPreferencesViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final VirtualCardPreferencesViewModel viewModel) {
        // Bit 0x20 is in every field mask, so a new view model re-reads all four LiveData fields
        // and the submit listener, and re-registers observers on the new objects.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n = 0L;
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during this pass set
            // fresh bits and start another pass instead of being lost.
            n = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean renewBool = false;
        Boolean loadingBool = null;
        boolean notificationsBool = false;
        boolean digitalCardBool = false;

        View.OnClickListener onClickListener2 = null;

        // 0x77 is every bit except the toolbar bit 0x8; a pass caused only by a toolbar change
        // reads nothing here and just runs the include.
        if ((n & 0x77L) != 0L) {
            if ((n & 0x61L) != 0L) {
                LiveData<Boolean> renewLiveData = null;
                if (viewModel != null) {
                    renewLiveData = viewModel.getRenew();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model or LiveData is null. Example: renew changes, so n is 0x1,
                // and only this block and the renew switch update run.
                updateLiveDataRegistration(0, renewLiveData);
                // safeUnbox turns a null value into false, so a missing LiveData leaves the switch
                // unchecked.
                renewBool = ViewDataBinding.safeUnbox(renewLiveData != null ? renewLiveData.getValue() : null);
            }

            if ((n & 0x62L) != 0L) {
                LiveData<Boolean> loadingLiveData = null;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, loadingLiveData);
                // Kept boxed, so a null loading value reaches setLoading as null rather than
                // false.
                loadingBool = loadingLiveData != null ? loadingLiveData.getValue() : null;
            }

            if ((n & 0x64L) != 0L) {
                LiveData<Boolean> notificationsLiveData = null;
                if (viewModel != null) {
                    notificationsLiveData = viewModel.getNotifications();
                }
                updateLiveDataRegistration(2, notificationsLiveData);
                notificationsBool = ViewDataBinding.safeUnbox(notificationsLiveData != null ? notificationsLiveData.getValue() : null);
            }

            if ((n & 0x70L) != 0) {
                LiveData<Boolean> digitalCardLiveData = null;
                if (viewModel != null) {
                    digitalCardLiveData = viewModel.getDigitalCard();
                }
                updateLiveDataRegistration(4, digitalCardLiveData);
                digitalCardBool = ViewDataBinding.safeUnbox(digitalCardLiveData != null ? digitalCardLiveData.getValue() : null);
            }

            // The submit listener comes from a plain getter and is not observed, so it is re-read
            // only when the view model is set or everything is invalidated.
            if ((n & 0x60L) != 0) {
                if (viewModel != null) {
                    onClickListener2 = viewModel.getSubmitListener();
                }
            }
        }

        if ((n & 0x60L) != 0) {
            digitalCardButton.setOnClickListener(onClickListener2);
        }

        if ((n & 0x62L) != 0) {
            loadingInclude.setLoading(loadingBool);
        }

        if ((n & 0x70L) != 0) {
            CheckedBindingAdapter.setChecked(digitalCardSwitch, digitalCardBool);
        }

        // Listeners are attached only on full invalidation; later passes leave them in place.
        if ((n & 0x40L) != 0) {
            CheckedBindingAdapter.setListeners(digitalCardSwitch, null, firstSwitchListener);
            CheckedBindingAdapter.setListeners(renewSwitch, null, secF);
            CheckedBindingAdapter.setListeners(notificationsSwitch, null, thirdSwitchListener);
        }

        if ((n & 0x61L) != 0L) {
            CheckedBindingAdapter.setChecked(renewSwitch, renewBool);
        }

        if ((n & 0x64L) != 0L) {
            CheckedBindingAdapter.setChecked(notificationsSwitch, notificationsBool);
        }

        // Runs the includes' pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[] { "view_toolbar_with_image", "view_loading" }, new int[] { 5, 6 }, new int[] { LayoutResources.view_toolbar_with_image, LayoutResources.view_loading });
        (sViewsWithIds = new SparseIntArray()).put(IdResources.preferencesText, 7);
        // Slots 7 to 9 match the array entries given to the superclass constructor as two
        // TextViews and a LinearLayout.
        VirtualCardPreferencesBinding.sViewsWithIds.put(IdResources.notifications, 8);
        VirtualCardPreferencesBinding.sViewsWithIds.put(IdResources.card, 9);
    }
}
