/*
 * Concrete binding for the clubs "know more" card: the constructor maps six views, passes five to
 * CardItemBinding and schedules a first bind. setClickListener stores the listener, sets dirty bit
 * 0x1 and requests a rebind. executeBindings attaches the listener to the card when bit 0x1 or the
 * constructor's 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the clubs "know more" card: image, title, subtitle and button, the card opening
 * with its click listener.
 */
public class ViewForClubsKnowMoreBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ViewForClubsKnowMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root; indexes 1 to 5 are the card, the image, the two texts and the
        // button, each cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewForClubsKnowMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (MaterialButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the card gets the listener, still null, even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 72 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (72 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
            // Example: after setClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // card gets the current listener. Clearing the flags under the lock lets a set that
            // arrives later schedule a new pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = -1L;
}
