/*
 * Holds the views of the input form for subclasses. The constructor stores each view passed to it
 * in a public final field, and the view model sits in a protected field that subclasses fill and
 * read. Nothing here binds data: subclasses supply the views from their mapped slots and run the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import inputform.InputFormViewModel;

/**
 * Base binding of the phone input form: title, info, input, action button, label and note
 * under the included toolbar, bound to an InputFormViewModel.
 */
public abstract class BaseInputFormBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView infoView;
    public final TextView titleView;
    /**
     * The toolbar is the nested binding of an included layout, not a view, so its rebinds are
     * separate from this binding's own.
     */
    public final ToolbarWithImageBinding toolbar;
    public final EditText editText;
    public final MaterialButton actionButton;
    public final TextInputLayout inputLayout;
    public final TextView labelView;
    public final TextView inputFormNote;

    protected InputFormViewModel viewModel;

    protected BaseInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout coordinatorLayout
            , ConstraintLayout constraintLayout
            , TextView infoView
            , TextView titleView
            , ToolbarWithImageBinding toolbar
            , EditText editText
            , MaterialButton actionButton
            , TextInputLayout inputLayout
            , TextView labelView
            , TextView inputFormNote) {
        // The local field count goes straight to ViewDataBinding, which sizes its tracking of
        // observed fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.infoView = infoView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.editText = editText;
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.inputFormNote = inputFormNote;
    }
}
