/*
 * Binds a layout of a heading, a divider, a description and two buttons that has no bound data.
 * Construction maps the root and five views by id into slots, passes them to the superclass, then
 * schedules one rebind. The flags only record whether that rebind has run, because executeBindings
 * just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.IdResources;

public class ButtonPanelBinding extends StatusBinding {
    private static final ViewDataBinding.IncludedLayouts ROW_MAP = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills; slot 0 holds the root layout, so
     * the ids take slots 1 to 5 of the 6.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
            VIEW_ID_MAP.put(IdResources.heading, 1);
            VIEW_ID_MAP.put(IdResources.divider, 2);
            VIEW_ID_MAP.put(IdResources.description, 3);
            VIEW_ID_MAP.put(IdResources.primary_button, 4);
            VIEW_ID_MAP.put(IdResources.secondary_button, 5);
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6
                , ROW_MAP, VIEW_ID_MAP));
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
            // Stays true from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ButtonPanelBinding(DataBindingComponent bindings, View root, Object[] variables) {
        // Slots reach the superclass in its parameter order, not slot order: description 3,
        // divider 2, heading 1, secondary button 5, primary button 4; 0 local fields, since
        // nothing is observed.
        super(bindings, root, 0
                , (TextView) variables[3]
                , (View) variables[2]
                , (TextView) variables[1]
                , (MaterialButton) variables[5]
                , (MaterialButton) variables[4]
        );
        this.rootLayout = (ConstraintLayout) variables[0];
        // Clears the tag the root layout carried for mapping, once it has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 0x1 and asks for a rebind.
        invalidateAll();
    }

}
