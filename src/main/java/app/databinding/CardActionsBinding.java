/*
 * Exposes the views of a card header: two plain views, a close and a more image button, and two
 * nested toolbar bindings, along with bindable visibility flags and click listeners. Callers
 * change the bound values only through the five abstract setters, which a subclass implements; the
 * constructor forwards the component, root and field count and keeps the view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class CardActionsBinding extends ViewDataBinding {
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ToolbarIncludeBinding toolbarInclude;
    @NonNull
    public final ImageButton moreButton;
    /**
     * The three flags are boxed Booleans, so each may hold null as well as true or false, and the
     * setters accept null too.
     */
    @Bindable
    protected Boolean showFirst;
    @Bindable
    protected Boolean showSecond;
    @Bindable
    protected Boolean showThird;
    @Bindable
    protected View.OnClickListener onCloseClick;
    @Bindable
    protected View.OnClickListener onMoreClick;

    protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View firstView, View secondView, ToolbarLayoutBinding toolbar,
                                 ImageButton closeButton, ToolbarIncludeBinding toolbarInclude,
                                 ImageButton moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.toolbarInclude = toolbarInclude;
        this.moreButton = moreButton;
    }

    public abstract void setShowFirst(@Nullable Boolean showFirst);

    public abstract void setShowSecond(@Nullable Boolean showSecond);

    public abstract void setShowThird(@Nullable Boolean showThird);

    public abstract void setOnCloseClick(@Nullable View.OnClickListener onCloseClick);

    public abstract void setOnMoreClick(@Nullable View.OnClickListener onMoreClick);

}
