/*
 * Binds a take-away category card: the category's name goes into a text view. setCategory sets bit
 * 0x1 and requests a rebind, and the all-bit 0x2 set by invalidateAll makes the first pass write
 * the text even with no category.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory;

/**
 * Binding of a take-away category card: its name.
 */
public class ViewRowForTakeAwayCategoryBinding extends TakeAwayCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final TextView nameText;

    public ViewRowForTakeAwayCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root, the card passed to the base class, and the name text
        // kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewRowForTakeAwayCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.card.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit, so the first pass runs even before setCategory is called.
            mDirtyFlags = 0x2L;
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
        if (40 == variableId) {
            // Unknown ids return false so the caller knows that this binding has no such variable.
            setCategory((TakeAwayCategory) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCategory(TakeAwayCategory category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // requestRebind schedules executeBindings through the library rather than writing the view
        // at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is the category bit plus the all-bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category gives null text, so clearing the category also clears the name.
            TextBindingAdapter.setText(this.nameText, category != null ? category.getName() : null);
        }
    }

    private long mDirtyFlags = -1L;
}
