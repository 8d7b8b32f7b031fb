/*
 * Binds a Boolean active flag and a String title to a layout. The flag goes to
 * ViewBindingAdapter.setVisible on the root layout, and the title goes to the message text view.
 * Each setter sets its own dirty bit, and executeBindings updates only the views whose bits, or
 * the full-rebind bit, are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

public class ImageTextBinding extends ImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id into slot 2 and handed to the superclass; slots 0 and 1
        // hold the root and the message text.
        sViewsWithIds.put(IdResources.imageView, 2);
    }
    /**
     * Bit 0x1 is the active flag, 0x2 the title, and 0x4 the full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView messageText;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 76 sets the active flag and id 15 sets the title; other ids return false.
        if (76 == variableId) {
            setActive((Boolean) variable);
        }
        else if (15 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActive(Boolean Active) {
        // The value is stored in the inherited flag field, and executeBindings reads it back from
        // there; the title is likewise kept in label.
        this.flag = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.label = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // For example, after only setTitle the flags are 0x2: mask 0x5 misses and 0x6 hits, so
        // only the text is updated. After invalidateAll the flags are 0x4, and both views update.
        Boolean active = flag;
        String title = label;
        long titleFlags = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            // The Boolean is passed without unboxing, so a null active flag reaches setVisible as
            // null.
            ViewBindingAdapter.setVisible(this.rootLayout, active, null);
        }
        if (titleFlags != 0) {
            TextBindingAdapter.setText(this.messageText, title);
        }
    }
}
