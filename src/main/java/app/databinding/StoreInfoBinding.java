/*
 * Binds a store row with a radio button to three variables set by id: a Store, a loading Boolean
 * and a count Integer. Each setter stores its value, sets one dirty bit (store 0x1, loading 0x2,
 * count 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings snapshots and
 * clears the bits, then updates only the views whose mask matches; each mask is one variable's bit
 * plus 0x8. There are no observable fields, so updates arrive only through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import app.di2.StringRes;
import app.binding.color.TextColorBindingAdapter;
import pt.bravitra.app.data.remote.models.response.Store;

public class StoreInfoBinding extends StoreDataBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;
    static {
        // Four views without binding tags are found by id and placed in slots 7 to 10 of the 11
        // slots that mapBindings fills; slot 0 holds the ConstraintLayout root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(IdResources.store_first_icon, 7);
        VIEW_IDS.put(IdResources.store_divider, 8);
        VIEW_IDS.put(IdResources.store_second_icon, 9);
        VIEW_IDS.put(IdResources.store_third_icon, 10);
    }
    // views
    private final ConstraintLayout root;

    public StoreInfoBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, INCLUDES, VIEW_IDS));
    }

    private StoreInfoBinding(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // 0 observed local fields: nothing is registered for change callbacks, so onFieldChange
        // always returns false.
        super(_bindingComponent, _root, 0
            , (TextView) _bindings[6]
            , (View) _bindings[8]
            , (TextView) _bindings[5]
            , (ImageView) _bindings[9]
            , (TextView) _bindings[4]
            , (ImageView) _bindings[7]
            , (TextView) _bindings[3]
            , (ImageView) _bindings[10]
            , (TextView) _bindings[2]
            , (RadioButton) _bindings[1]
            );
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        this.selectedRadio.setTag(null);
        this.root = (ConstraintLayout) _bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 70, 39 and 77 route to setStore, setLoading and setCount; any other id returns
        // false.
        if (70 == variableId) {
            setStore((Store) variable);
        }
        else if (39 == variableId) {
            setLoading((Boolean) variable);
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
    public void setStore(Store Store) {
        this.store = Store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding which variable id changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs while the views are being written sets a fresh bit for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store store = this.store;
        Boolean loading = this.loading;
        Integer count = this.count;
        int countValue = 0;
        String storeName = null;
        String storeTitle = null;
        boolean addressVisible;
        String storeDisplayName;
        String storeAddress;
        String storePhone;

        // Store-derived values are recomputed when the store changed (0x1) or everything was
        // invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0L) {
            boolean storeStatusOpen;
            boolean storeIsPickupStore;
            if (store != null) {
                storeName = store.getName();
                storeDisplayName = store.getDisplayName();
                storeStatusOpen = store.isOpen();
                storeIsPickupStore = store.isPickupStore();
                storeAddress = store.getAddress();
                storePhone = store.getPhone();
            }
            else {
                // Example with a null store: open and pickup are both false, so the address is
                // shown, the title uses the delivery string and all other texts are null.
                storeStatusOpen = false;
                storeIsPickupStore = false;
                storePhone = null;
                storeDisplayName = null;
                storeAddress = null;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= storeIsPickupStore ? 0x20L : 0x10L;
            }
            // The address is visible only for a store that is not open; isOpen() true gives
            // addressVisible false.
            addressVisible = !storeStatusOpen;
            // The title is read from titleText's own resources, using the pickup string when
            // isPickupStore() is true and the delivery string otherwise.
            storeTitle = titleText.getResources().getString(storeIsPickupStore ? StringRes.title_store_name_pickup : StringRes.title_store_name_delivery);
        }
        else {
            addressVisible = false;
            storeAddress = null;
            storePhone = null;
            storeDisplayName = null;
        }
        // A null loading value unboxes to false.
        boolean loadingValue = (dirtyFlags & 0xaL) != 0L ? ViewDataBinding.safeUnbox(loading) : false;
        if ((dirtyFlags & 0xcL) != 0L) {
            // A null count unboxes to 0, and that 0 is what setTextColor receives.
            countValue = ViewDataBinding.safeUnbox(count);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextColorBindingAdapter.setTextColor(this.titleText, countValue);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextBindingAdapter.setText(this.titleText, storeTitle);
            TextBindingAdapter.setText(this.nameText, storeName);
            TextBindingAdapter.setText(this.addressText, storeAddress);
            ViewBindingAdapter.setVisible(this.addressText, addressVisible, Boolean.TRUE);
            TextBindingAdapter.setText(this.phoneText, storePhone);
            TextBindingAdapter.setText(this.statusText, storeDisplayName);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // selectedRadio is checked exactly when the loading value is true.
            CheckedBindingAdapter.setChecked(this.selectedRadio, loadingValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask contains 0x8, so the next pass writes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
