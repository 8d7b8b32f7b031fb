/*
 * Wraps the map layout and the store card included in it, which has a binding of its own, and
 * keeps the two in step. Invalidating, checking for pending work, setting the lifecycle owner and
 * executing bindings each pass on to the card binding. The map view and card binding reach
 * MapBinding through its constructor, and the only variable accepted is the controller.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.maps.MapView;
import app.di2.LayoutResources;
import app.lists.ItemListViewModel;

/**
 * Binding of the store map: the map under the included store card.
 */
public class FragmentStoreMapBinding extends MapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view at slot 0, and its binding lands in slot 2, which the
        // private constructor casts to MapContainerBinding.
        sIncludes.setIncludes(0, new String[] {"bottomsheet_for_store_map"}, new int[] {2}, new int[] {LayoutResources.BOTTOMSHEET_FOR_STORE_MAP});
    }

    public FragmentStoreMapBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the map view at 1 and the included card binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentStoreMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MapContainerBinding) bindings[2]
                , (MapView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mapView.setTag(null);
        // Makes the card binding report its rebind requests to this binding, so they run through
        // executeBindings here.
        setContainedBinding(this.mapContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mapContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 75 is the only variable accepted; any other id returns false, and a value of another
        // type throws ClassCastException.
        if (75 == variableId) {
            setController((ItemListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setController(ItemListViewModel controller) {
        this.mController = controller;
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
        executeBindingsOn(mapContainer);
    }

    private long mDirtyFlags = -1L;
}
