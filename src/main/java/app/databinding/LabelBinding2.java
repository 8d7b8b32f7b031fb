/*
 * Binds a label string to a text view and shows or hides a content layout depending on the label.
 * The root is a LinearLayout holding that content ConstraintLayout, with an icon and a subtitle
 * located by id. setLabel marks the label dirty, and executeBindings applies the text and the
 * visibility together whenever the label or full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

public class LabelBinding2 extends LabelBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final android.widget.LinearLayout mLinearLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    /**
     * Bits: 0x1 label changed, 0x2 full invalidate; the initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.icon, 3);
        sViewsWithIds.put(IdResources.subtitle, 4);
    }

    public LabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 root, 1 content layout, 2 label text (found by tags), 3 icon and 4 subtitle
        // (found by id).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.labelText.setTag(null);
        this.mLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51 is the label variable id; any other id returns false.
        if (51 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localVarDirtyFlags = 0;
        boolean textViewVisibleBooleanFalse = false;
        synchronized (this) {
            localVarDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Label = label;
        {

            if ((localVarDirtyFlags & 0x3L) != 0) {


                // Worked cases: null gives false then true, so the content stays visible with no
                // text; "" gives true then false; "Total" gives false then true.
                textViewVisibleBooleanFalse = ((Label) == null) ? (false) : Label.isEmpty();
                // The content is hidden only for an empty label
                textViewVisibleBooleanFalse = !textViewVisibleBooleanFalse;
            }
        }
        {
            if ((localVarDirtyFlags & 0x3L) != 0) {
                // Text and visibility are applied in the same pass, so the content layout never
                // shows a label stale against its visibility.
                TextBindingAdapter.setText(this.labelText, Label);
                ViewBindingAdapter.setVisible(this.mContentLayout, textViewVisibleBooleanFalse, true);
            }
        }
    }
}
