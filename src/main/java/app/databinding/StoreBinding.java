/*
 * Binds a store card showing name, address, city, phone, an open or closed status and an action
 * button whose text is a separate title string. setStore sets 0x1, setTitle 0x2, setCount 0x4 and
 * invalidateAll 0x8. executeBindings pairs each input with the full-rebind bit (masks 0x9, 0xa and
 * 0xc), so a change to one input rewrites only its own views. The count is not shown as text; it
 * is unboxed and applied as the status view's text colour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ViewAdapters;
import app.binding.color.TextColorBindingAdapter;
import app.di2.IdResources;
import app.di2.StringRes;

import pt.bravitra.app.data.remote.models.response.Store;

public class StoreBinding extends MapContainerBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id into slots 7 to 10. Slots 1 to 6 come from their binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(IdResources.storeImage, 7);
        sViewsWithIds.put(IdResources.storeIcon, 8);
        sViewsWithIds.put(IdResources.storeDivider, 9);
        sViewsWithIds.put(IdResources.storeArrow, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoreBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.addressView.setTag(null);
        this.infoView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag and status
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 70, 1 and 77 map to the store, title and count setters. Other ids return false, and
        // a value of the wrong type fails its cast.
        if (70 == variableId) {
            setStore((Store) variable);
        }
        else if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (77 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStore(@androidx.annotation.Nullable Store Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setCount(@androidx.annotation.Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0: store, bit 1: title, bit 2: count, bit 3: full rebind
        Store store = this.store;
        String title = this.title;
        Integer count = this.count;
        String storeName = null;
        String storePhone = null;
        String storeCity = null;
        String storeAddress = null;
        String statusText = null;
        boolean showActionButton = false;
        boolean showInfo = false;
        int statusColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            boolean storeOnline = false;
            boolean storePaused = false;
            boolean storeOpen = false;
            // With no store, every flag stays false. The action button and info view are shown,
            // the status reads the closed string, and the other text views get null.
            if (store != null) {
                storeName = store.getName();
                storeOnline = store.isOnline();
                storePhone = store.getPhone();
                storePaused = store.isPaused();
                storeOpen = store.isOpen();
                storeCity = store.getCity();
                storeAddress = store.getAddress();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (storeOpen) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: an online, unpaused, open store hides the action button, shows the info
            // view and reads the open string. A paused store hides the info view.
            showActionButton = !storeOnline;
            showInfo = !storePaused;
            statusText = storeOpen
                    ? this.statusView.getResources().getString(StringRes.store_status_open)
                    : this.statusView.getResources().getString(StringRes.store_status_closed);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null count into 0, so a missing count is passed on as colour 0
            // instead of throwing.
            statusColor = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The button text refreshes on a title change or a full rebind. Its visibility follows
            // the store instead.
            TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewAdapters.setVisible(this.actionButton, showActionButton, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.addressView, storeAddress);
            TextViewBindingAdapter.setText(this.infoView, storeCity);
            ViewAdapters.setVisible(this.infoView, showInfo, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.nameView, storeName);
            TextViewBindingAdapter.setText(this.phoneView, storePhone);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The colour updates when only the count changed, and the status text set above is
            // left as it is.
            TextColorBindingAdapter.setTextColor(this.statusView, statusColor);
        }
    }
}
