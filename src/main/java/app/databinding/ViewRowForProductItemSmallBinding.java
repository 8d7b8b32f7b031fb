/*
 * Binds a small catalogue product card: the name, price and unit texts and the card's checked
 * state come from four setters, and the product itself is only stored. Each of those four setters
 * stores its value, sets its own dirty bit and asks the library for a rebind. executeBindings then
 * takes all dirty bits under the lock, clears them, and updates only the views whose bits are set.
 * The constructor ends with invalidateAll, so the first pass writes every view. setVariable routes
 * the generic variable ids to the typed setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.products.CatalogProduct;
import pt.bravitra.app.presentation.designsystem.components.infoBadge.InfoBadgeView;

/**
 * Binding of a small catalogue product card: image, badge, name, prices, unit and quantity
 * picker; a checked card is one in the shopping list.
 */
public class ViewRowForProductItemSmallBinding extends CatalogProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final TextView nameText;
    private final TextView priceText;
    private final TextView unitText;

    public ViewRowForProductItemSmallBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 10 views from the inflated layout into an array indexed by binding
        // position. Index 0 is the root and the rest are the card, image, badge, texts and picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewRowForProductItemSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven views go to the base class fields and the three plain text views (indexes 4 to 6)
        // are kept here. The indexes must match the order mapBindings uses for this layout.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[2]
                , (InfoBadgeView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (QuantityPickerView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to locate each view.
        this.productMaterialCardView.setTag(null);
        this.productImage.setTag(null);
        this.badgeView.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.unitText = (TextView) bindings[6];
        this.unitText.setTag(null);
        this.lxPxSpecialTextView.setTag(null);
        this.secondaryPriceTextView.setTag(null);
        this.productQuantityPickerView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the -1 start value of mDirtyFlags is replaced by
        // the 0x10 "everything" bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the bit that stands for every binding; each mask in executeBindings includes
            // it, so one invalidateAll refreshes all four views.
            mDirtyFlags = 0x10L;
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
        if (55 == variableId) {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            setProduct((CatalogProduct) variable);
        } else if (21 == variableId) {
            setName((String) variable);
        } else if (9 == variableId) {
            setPrice((String) variable);
        } else if (49 == variableId) {
            setUnit((String) variable);
        } else if (37 == variableId) {
            // Casting to primitive boolean unboxes the value, so a null here throws instead of
            // clearing the check.
            setChecked((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(CatalogProduct product) {
        // Only stores the product. No dirty bit is set and no rebind is requested, because
        // executeBindings reads no product.
        this.product = product;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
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
            // The flags are copied and zeroed in one locked step. A setter that runs during
            // binding then marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setName followed by setChecked leaves flags 0x9. Only the name text and the
        // card's checked state are written, and price and unit stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.unitText, unit);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.productMaterialCardView.setChecked(checked);
        }
    }

    private long mDirtyFlags = -1L;
}
