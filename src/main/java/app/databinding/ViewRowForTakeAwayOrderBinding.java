/*
 * Binds a take-away order row: the store name goes into the title view and the pick-up date label
 * into the subtitle view. setOrder sets bit 0x1 and requests a rebind. executeBindings reads the
 * order only when that bit or the all-bit 0x2 is set, and with a null order it writes null to both
 * texts. The two images and the text container are mapped and untagged but get no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder;

/**
 * Binding of a take-away order row: the store and the pick-up date, between two icons.
 */
public class ViewRowForTakeAwayOrderBinding extends TakeAwayOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final LinearLayout texts;

    public ViewRowForTakeAwayOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped; the texts container at index 2 is kept here and the others go to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewRowForTakeAwayOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.leftImage.setTag(null);
        this.texts = (LinearLayout) bindings[2];
        this.texts.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit; the constructor's call makes the first pass write both texts.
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
        // The order is selected by the same id that the category and club child rows use for their
        // single variable.
        if (40 == variableId) {
            setOrder((TakeAwayOrder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrder(TakeAwayOrder order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
        String storeName = null;
        String pickUpDate = null;
        // Both values start as null, so a null order or a pass with no relevant bit leaves them
        // null.
        if ((dirtyFlags & 0x3L) != 0 && order != null) {
            storeName = order.getStoreName();
            pickUpDate = order.getPickUpDateLabel();
        }
        // The same 0x3 check guards the writes, so an order change rewrites both texts even when
        // they end up null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleView, storeName);
            TextBindingAdapter.setText(this.subtitleView, pickUpDate);
        }
    }

    private long mDirtyFlags = -1L;
}
