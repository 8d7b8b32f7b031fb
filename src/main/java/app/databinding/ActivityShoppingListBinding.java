/*
 * Builds the shopping list binding from 38 slots, two of which are included layouts with bindings
 * of their own: slot 19 becomes a TextDetailsBinding and slot 24 a HighlightBinding. The
 * constructor registers both as contained bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state first, then pass the
 * same work on to the two includes. The view model under id 75 is stored without a rebind, and no
 * view is set here. A bind therefore consists of clearing the flag and running the includes'
 * pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;
import pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel;

/**
 * Binding of a shopping list screen: the collapsing header with its buttons, the search and sort
 * bar, the list with its empty state, the totals and checkout, the footer with the note and its
 * buttons, and the coachmark composed on top.
 */
public class ActivityShoppingListBinding extends ShoppingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The table size matches the 38 slots given to mapBindings, so indices 19 and 24 fit
        // inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Declares that the root, index 0, contains two includes: the first named layout goes to
        // slot 19 and the second to slot 24. mapBindings therefore stores a child binding in those
        // slots instead of a view.
        sIncludes.setIncludes(0, new String[] {"view_row_for_shopping_list_item_category", "view_loading_small"}, new int[] {19, 24}, new int[] {LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_ITEM_CATEGORY, LayoutResources.VIEW_LOADING_SMALL});
    }

    public ActivityShoppingListBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root. Slots 1 to 37 hold views, except 19 and 24, which hold the included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ActivityShoppingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 19 is the
        // tenth argument and slot 24 the eleventh.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[8]
                , (FrameLayout) bindings[37]
                , (MaterialButton) bindings[33]
                , (MaterialButton) bindings[34]
                , (MaterialButton) bindings[32]
                , (ComposeView) bindings[36]
                , (ImageView) bindings[6]
                , (ImageButton) bindings[4]
                , (TextView) bindings[5]
                , (TextDetailsBinding) bindings[19]
                , (HighlightBinding) bindings[24]
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (Guideline) bindings[10]
                , (ConstraintLayout) bindings[25]
                , (TextView) bindings[26]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (TextView) bindings[13]
                , (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (MaterialButton) bindings[28]
                , (ConstraintLayout) bindings[22]
                , (ImageButton) bindings[16]
                , (ConstraintLayout) bindings[14]
                , (AppCompatSpinner) bindings[15]
                , (ImageButton) bindings[18]
                , (EditText) bindings[17]
                , (PlaceHolderRecyclerView) bindings[21]
                , (FrameLayout) bindings[20]
                , (EditText) bindings[31]
                , (ConstraintLayout) bindings[29]
                , (TextView) bindings[30]
                , (Toolbar) bindings[3]
                , (MaterialButton) bindings[35]);
        ((View) bindings[0]).setTag(null);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.toolbar.setTag(null);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.image.setTag(null);
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.contentLayout.setTag(null);
        this.topGuideline.setTag(null);
        this.startGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.headerText.setTag(null);
        this.sortContainer.setTag(null);
        this.sortSpinner.setTag(null);
        this.filterButton.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        // An include's tag is not cleared. Registering it as contained makes this binding the one
        // that drives the child's rebinds.
        setContainedBinding(this.listItem);
        this.listContainer.setTag(null);
        this.itemList.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        // Same registration for the second include.
        setContainedBinding(this.summaryInclude);
        this.bottomLayout.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.checkoutButton.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.noteInput.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.addButton.setTag(null);
        this.composeView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated too, so the next pass rebinds them in full along with this
        // binding.
        listItem.invalidateAll();
        summaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either include still has work, even when its own
        // flag is clear.
        if (listItem.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes so that they observe against the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        listItem.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (75 == variableId) {
            // Any id other than 75 returns false; a model of another type fails the cast.
            setViewModel((ShoppingListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ShoppingListViewModel viewModel) {
        // Only stored: no bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flag is cleared first; then each include runs its own pending bindings.
            mDirtyFlags = 0;
        }
        // Runs the included bindings within this pass, the list row include first and the summary
        // include second.
        executeBindingsOn(listItem);
        executeBindingsOn(summaryInclude);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
}
