/*
 * Abstract base for the binding of a bottom-sheet layout that shows a message, a linear progress
 * indicator and two buttons, with nested bindings for content, footer, header and a toolbar. It
 * only keeps the view references handed to its constructor and declares the listener and
 * visibility variables, which subclasses set and bind to views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import bottomsheet.BottomSheetListener;

public abstract class BottomSheetProgressBinding extends ViewDataBinding {

    // views
    public final BottomSheetContentBinding content;
    public final BottomSheetFooterBinding footer;
    public final BottomSheetHeaderBinding header;
    public final TextView message;
    public final ToolbarWithImageBinding toolbar;
    public final LinearProgressIndicator progress;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    // variables
    protected BottomSheetListener mListener;
    /**
     * Boxed Boolean, so it is null until a subclass assigns it.
     */
    protected java.lang.Boolean mVisible;

    protected BottomSheetProgressBinding(Object bindingComponent, View root, int localFieldCount
        , BottomSheetContentBinding content
        , BottomSheetFooterBinding footer
        , BottomSheetHeaderBinding header
        , TextView message
        , ToolbarWithImageBinding toolbar
        , LinearProgressIndicator progress
        , MaterialButton negativeButton
        , MaterialButton positiveButton
    ) {
        // The parent constructor runs first. The fields are then assigned by parameter name, so
        // callers only have to match the parameter order, which differs from the field order.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.message = message;
        this.toolbar = toolbar;
        this.progress = progress;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
