/*
 * Holds a WebView and the nested binding of an included toolbar, with a bindable WebViewModel for
 * subclasses to read; the constructor forwards the component, root and field count to
 * ViewDataBinding and stores both references.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.presentation.base.web.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected WebViewModel viewModel;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             WebView webView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.toolbar = toolbar;
    }

}
