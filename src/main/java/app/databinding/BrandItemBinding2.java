/*
 * Binds one brand list item: a checkbox shows the brand's selected state and name, and an image
 * view loads the brand logo. Setting the brand sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the object lock and passes the values to
 * the binding adapters. No LiveData or observable field is watched, so only setBrand or
 * invalidateAll cause updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import pt.bravitra.app.data.remote.models.response.BrandResponse;
import pt.bravitra.app.presentation.common.search.models.Brand;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;

public class BrandItemBinding2 extends BrandItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public BrandItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the view tree: slot 0 is the root layout, 1
        // the image and 2 the checkbox. This layout has no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The views are now held in fields, so the tags used to map them into slots are cleared.
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Only the rebind-all bit (0x2) is left set, so the first pass writes every view even if
        // no brand was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 40 is the brand variable id. Any other id returns false and changes nothing, and a
        // non-Brand value throws ClassCastException.
        if (40 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(Brand brand) {
        this.mBrand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String brandResponseName = null;
        java.lang.String brandResponseLogo = null;
        boolean brandSelected = false;
        BrandResponse brandResponse = null;
        Brand brand = this.mBrand;

        // Mask 0x3 covers the brand bit and the rebind-all bit. A null brand, or a brand with no
        // response, leaves name and logo null and selected false, and those values are still
        // passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (brand != null) {
                    brandSelected = brand.isSelected();
                    brandResponse = brand.getResponse();
                }
                if (brandResponse != null) {
                    brandResponseName = brandResponse.getName();
                    brandResponseLogo = brandResponse.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, brandSelected);
            TextBindingAdapter.setText(this.checkBox, brandResponseName);
            ViewBindingAdapter.loadImage(this.image, brandResponseLogo, null, null, null, null);
        }
    }
    // dirty flag bits: 0x1 brand, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
