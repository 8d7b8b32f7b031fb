/*
 * Binds a shopping list card: title and description texts, an active switch, and an included row
 * binding that receives the shared users and a selected count. Three variables (ids 26, 27, 40)
 * each set their own dirty bit and request a rebind. invalidateAll sets 0x10, which is in every
 * mask, so it refreshes everything. executeBindings writes only the parts whose bits are set, then
 * runs the included binding's pending work so it applies the values it was just given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.CheckedBindings;
import adapters.TextBindings;
import pt.bravitra.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import pt.bravitra.app.data.remote.models.response.ShoppingList;

public class ShoppingListItemBinding extends ShoppingListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The inner root layout (index 1) includes the shared-with row layout, whose binding lands
        // in slot 5 of six.
        includedLayouts.setIncludes(1, new String[] {"view_row_for_shared_with"},new int[] {5}, new int[] { R.layout.view_row_for_shared_with });
    }

    private static final SparseIntArray viewIndexes;

    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    static {
        viewIndexes = null;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public ShoppingListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    private ShoppingListItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 matches the single local id 0 that onFieldChange handles.
        super(bindingComponent, root, 1
                , (ListSummaryBase) bindings[5]
                , (TextView) bindings[3]
                , (SwitchMaterial) bindings[4]
                , (TextView) bindings[2]
        );
        // Makes the include a child so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.title.setTag(null);
        this.enabledSwitch.setTag(null);
        this.subtitle.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // The include is invalidated too, so its own views rebind on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setSelectedCount((Integer) variable);
        }
        else if (27 == variableId) {
            setSharedUsers((List) variable);
        }
        else if (40 == variableId) {
            setShoppingList((ShoppingList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedCount(Integer SelectedCount) {
        this.selectedCount = SelectedCount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSharedUsers(List SharedUsers) {
        // The list is stored in the items field and later forwarded to the include's setOptions.
        this.items = SharedUsers;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShoppingList(ShoppingList ShoppingList) {
        this.shoppingList = ShoppingList;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ListSummaryBase) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ListSummaryBase Item, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShoppingList shoppingList = this.shoppingList;
        List items = this.items;
        Integer selectedCount = this.selectedCount;
        String shoppingListTitle;
        String shoppingListDescription;
        boolean shoppingListEnabled;

        // Example: setShoppingList(null) sets 0x2, so 0x2 & 0x12 passes but the null check falls
        // to the else branch, giving null texts and an unchecked switch.
        if ((dirtyFlags & 0x12L) != 0 && shoppingList != null) {
            shoppingListTitle = shoppingList.getName();
            shoppingListDescription = shoppingList.getDescription();
            shoppingListEnabled = shoppingList.isActive();
        } else {
            shoppingListTitle = null;
            shoppingListEnabled = false;
            shoppingListDescription = null;
        }
        // Example: setSelectedCount alone sets 0x8; 0x8 & 0x18 passes while 0x8 & 0x12 and 0x8 &
        // 0x14 are 0, so only the include's columns change.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setColumns(selectedCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setOptions(items);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindings.setText(this.title, shoppingListTitle);
            CheckedBindings.setChecked(this.enabledSwitch, shoppingListEnabled);
            TextBindings.setText(this.subtitle, shoppingListDescription);
        }
        // Runs after the include's setters, so it shows the new columns and options in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): shoppingList
        flag 2 (0x4L): items
        flag 3 (0x8L): selectedCount
        flag 4 (0x10L): null
    flag mapping end*/
}
