/*
 * Exposes a screen made of included header, content, footer and toolbar layouts, each as its own
 * binding, along with a title, a linear progress indicator and an action button. A subclass passes
 * the views and nested bindings to the constructor, which stores them after the ViewDataBinding
 * setup. The handler and loading fields are kept for that subclass; no setters for them are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import handlers.ButtonHandler;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    protected ButtonHandler mButtonHandler;
    /**
     * A Boolean rather than boolean, so it can be null before any value is set.
     */
    protected Boolean mLoading;
    // views

    @NonNull
    public final ProductHeaderBinding header;
    @NonNull
    public final ContentPanelBinding content;
    @NonNull
    public final FooterBinding footer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ToolbarWithImageBinding toolbarLayout;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final MaterialButton actionButton;

    protected ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount
        , ProductHeaderBinding header
        , ContentPanelBinding content
        , FooterBinding footer
        , TextView titleView
        , ToolbarWithImageBinding toolbarLayout
        , LinearProgressIndicator progressIndicator
        , MaterialButton actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }
}
