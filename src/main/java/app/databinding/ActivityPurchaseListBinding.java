/*
 * Wraps the purchase list layout directly on ViewDataBinding. The constructor reads six slots from
 * mapBindings, keeps the five non-root views in public final fields and clears every tag. No
 * variables are declared: setVariable refuses every id, and a bind only clears the dirty flag that
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pt.bravitra.app.presentation.purchases.list.PurchasesChartView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_purchase_list layout: its views, which the screen fills itself.
 */
public class ActivityPurchaseListBinding extends ViewDataBinding {

    /**
     * Fields are filled from slots 1 to 5 in declaration order, once, in the constructor.
     */
    public final TextView lastUpdateText;
    public final RadioGroup chartFilters;
    public final PurchasesChartView chartView;
    public final TextView chartMessage;
    public final RecyclerView purchasesList;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityPurchaseListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, then the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPurchaseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.lastUpdateText = (TextView) bindings[1];
        this.chartFilters = (RadioGroup) bindings[2];
        this.chartView = (PurchasesChartView) bindings[3];
        this.chartMessage = (TextView) bindings[4];
        this.purchasesList = (RecyclerView) bindings[5];
        // Starts at 1 because the root's tag was cleared on the line above. Every other slot is
        // cast to View and its tag cleared.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until the scheduled bind
            // clears it.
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
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = -1L;
}
