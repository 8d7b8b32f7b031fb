package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the store list placeholder: a frame with no variables.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
