/*
 * Binds a layout holding one TextView with no bound expressions. A binding pass therefore only
 * clears the dirty flag and writes nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends TextDataBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final TextView textView;

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root) {
        // With no includes and no id map, mapBindings returns a single slot, which holds textView.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, INCLUDES, VIEW_IDS));
    }

    private SingleTextBinding(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(_bindingComponent, _root, 0
            );
        this.textView = (TextView) _bindings[0];
        this.textView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
