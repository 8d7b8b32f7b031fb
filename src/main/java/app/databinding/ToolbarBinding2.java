/*
 * Exposes the single Toolbar of its layout; the constructor sets up ViewDataBinding and keeps the
 * toolbar in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    // views

    @NonNull
    public final Toolbar toolbar;

    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
