/*
 * Holds the views of one brand row, a checkbox, an image and the layout around them, and declares
 * the setter for the Brand shown in it. Instances come from the static inflate methods, which
 * inflate the brand item layout through the data binding library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import pt.bravitra.app.presentation.common.search.models.Brand;
import app.di2.LayoutResources;

public abstract class BrandItemBinding extends ViewDataBinding {
    /**
     * Brand shown in the row, kept for subclasses that implement setBrand.
     */
    protected Brand mBrand;
    // views

    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout layout;

    protected BrandItemBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCheckBox checkBox
        , ImageView image
        , ConstraintLayout layout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.image = image;
        this.layout = layout;
    }
    public abstract void setBrand(@Nullable Brand brand);

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on. With attachToRoot false, root only supplies layout
        // parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null bindingComponent is passed on unchanged; the cast relies on the inflated layout
        // producing a binding of this type.
        return (BrandItemBinding) inflateInternal(inflater, LayoutResources.brandItem, root, attachToRoot, bindingComponent);
    }
}
