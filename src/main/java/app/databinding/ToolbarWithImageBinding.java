package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the toolbar with an image that forms use as their header. Its one variable,
 * expanded, shows the image; the screens that include it also show or hide the whole toolbar and
 * enable it.
 */
public abstract class ToolbarWithImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected Boolean expanded;

    protected ToolbarWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setExpanded(Boolean expanded);

    /** The image is the expanded part of the toolbar. */
    public void setImageVisible(Boolean visible) {
        setExpanded(visible);
    }

    public void setToolbarVisible(boolean visible) {
        getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHidden(boolean hidden) {
        setToolbarVisible(!hidden);
    }

    /** A null value, as from a view model with nothing set yet, enables it. */
    public void setEnabled(Boolean enabled) {
        toolbar.setEnabled(!Boolean.FALSE.equals(enabled));
    }

    /** While the screen loads, the toolbar (and its back arrow) is disabled. */
    public void setLoading(Boolean loading) {
        setEnabled(!Boolean.TRUE.equals(loading));
    }
}
