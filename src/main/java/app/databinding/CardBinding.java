/*
 * Binds a LinearLayout root, holding a title TextView and a MaterialCardView, to one variable,
 * expanded, which drives the root's visibility. setExpanded records the value, sets dirty bit 0x1,
 * notifies property 76 and schedules a rebind. executeBindings then snapshots and clears the flags
 * under the lock and calls ViewBindingAdapter.setVisible on the root when the expanded bit or the
 * invalidate-all bit 0x4 is set. The click handler is accepted by setVariable but is not read by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

import com.google.android.material.card.MaterialCardView;

public class CardBinding extends IxdaTixActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.titleText, 1);
        sViewsWithIds.put(IdResources.card, 2);
        
    }
    // views
    private final LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter running during this pass
        // sets a fresh bit that is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // expanded
            Boolean expanded = mExpanded;

        // 0x5 is 0x1 | 0x4: after construction invalidateAll leaves 0x4, so the first pass applies
        // visibility, and a later setExpanded(false) leaves 0x1, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setVisible(this.mRootLayout, expanded, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setExpanded(@Nullable Boolean expanded) {
            this.mExpanded = expanded;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(76);
                super.requestRebind();
        }
        public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
            // Only stores the listener: no dirty bit is set and no rebind is requested.
            this.mClickListener = clickHandler;
        }
    @Override
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        // Id 76 is the same property id setExpanded reports through notifyPropertyChanged; a
        // non-Boolean value here throws ClassCastException.
        if (76 == viewId) {
            setExpanded((Boolean) variable);
        }
        else if (44 == viewId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the title text and the card at 1 and 2 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
