/*
 * Binds a version-control layout of an image, a title, a message and a button, mapped from four
 * views by id. setVariable sends id 75 to the view model setter and id 76 to the loading setter,
 * and both store into superclass fields. Neither setter marks the binding dirty or asks for a
 * rebind. executeBindings only clears the flags and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.common.versioncontrol.VersionControlViewModel;

import app.di2.IdResources;

public  class VersionControlBinding2 extends VersionControlBinding {

    private static final ViewDataBinding.IncludedLayouts ITEM_LAYOUT_MAP = null;
    /**
     * Slot 0 of the 5 mapped slots holds the root layout, so the ids take slots 1 to 4.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(IdResources.image, 1);
        VIEW_ID_MAP.put(IdResources.title, 2);
        VIEW_ID_MAP.put(IdResources.message, 3);
        VIEW_ID_MAP.put(IdResources.button, 4);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public VersionControlBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view
                , ViewDataBinding.mapBindings(bindingComponent, view, 5, ITEM_LAYOUT_MAP, VIEW_ID_MAP)  );
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId)  {
            case 75: {
                setViewModel((VersionControlViewModel) variable);
                break;
            }
            case 76: {
                // The value is cast to Boolean and then unboxed for setLoading, so null throws a
                // NullPointerException; any id other than 75 or 76 returns false.
                setLoading((Boolean) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(VersionControlViewModel viewModel) {

        this.viewModel = viewModel;
    }
    public void setLoading(boolean loading) {

        // The loading flag is kept in the superclass field updateRequired.
        this.updateRequired = loading;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a non-zero value matters: it keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private VersionControlBinding2(DataBindingComponent bindings, View root, Object[] variables) {
        // Slots reach the superclass in its parameter order: button 4, title 2, image 1, message
        // 3; 0 local fields, since nothing is observed.
        super(bindings, root, 0
                , (MaterialButton) variables[4]
                , (TextView) variables[2]
                , (ImageView) variables[1]
                , (TextView) variables[3]
        );
        this.rootLayout = (ConstraintLayout) variables[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
