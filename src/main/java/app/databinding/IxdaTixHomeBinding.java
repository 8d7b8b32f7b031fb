/*
 * Holds typed references to the views of one screen layout so callers reach them directly: a
 * linear container, a constraint root, title and subtitle text views, two material buttons, and
 * four bindings of included layouts (header, card, members and actions). Every reference is final
 * and assigned once in the constructor from values a subclass passes in. The protected viewModel
 * field has no setter here and stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel;

public abstract class IxdaTixHomeBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    protected IxdaTixHomeViewModel viewModel;
    public final ToolbarBinding headerBinding;
    public final MaterialButton firstButton;
    public final TextView subtitleView;
    public final MaterialButton secondButton;
    public final CardItemBinding cardBinding;
    public final CardActionsBinding membersBinding;
    public final IxdaTixActionsBinding actionsBinding;

    protected IxdaTixHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout container, TextView titleView, ConstraintLayout rootLayout, ToolbarBinding headerBinding, MaterialButton firstButton, TextView subtitleView, MaterialButton secondButton, CardItemBinding cardBinding, CardActionsBinding membersBinding, IxdaTixActionsBinding actionsBinding) {
        // Passes the binding component, root view and observed-field count to ViewDataBinding,
        // then stores each view reference unchanged, so the public fields are fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
this.container = container;
this.titleView = titleView;
this.rootLayout = rootLayout;
this.headerBinding = headerBinding;
this.firstButton = firstButton;
this.subtitleView = subtitleView;
this.secondButton = secondButton;
this.cardBinding = cardBinding;
this.membersBinding = membersBinding;
this.actionsBinding = actionsBinding;
}
}
