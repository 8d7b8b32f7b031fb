/*
 * Declares no views and no variables; a concrete binding supplies everything beyond what
 * ViewDataBinding provides.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the full-screen loading layout.
 */
public abstract class LoadingContainerBase extends ViewDataBinding {

    protected LoadingContainerBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
