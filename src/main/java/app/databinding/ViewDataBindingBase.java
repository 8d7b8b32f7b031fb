/*
 * Abstract binding for the onboarding resume screen: title, subtitle, stamp card text, the input
 * views container, the card list, the submit and image buttons, the app bar and the included
 * toolbar binding. State comes from a ResumeViewModel kept in a protected field for subclasses,
 * and the toolbar's own helpers are reached through its ToolbarWithImageBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import app.loyaltycard.resume.ResumeViewModel;

/**
 * Base binding of the onboarding resume screen: title, subtitle, the input views, the card
 * list and its buttons under the included toolbar, bound to a ResumeViewModel.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final LinearLayout inputViewsContainer;
    public final MaterialButton submitButton;
    public final TextView subtitleText;
    public final TextView enableStampCard;
    public final TextView titleText;
    /**
     * This is an included layout binding rather than a view, so showing or hiding it goes through
     * its setToolbarVisible or setHidden, which set the toolbar root to VISIBLE or GONE.
     */
    public final ToolbarWithImageBinding toolbar;
    public final AppBarLayout appBarLayout;
    public final RecyclerView cardList;
    public final MaterialButton imageButton;

    protected ResumeViewModel viewModel;

    /**
     * Nine views arrive in a fixed order and each fills its same-named final field once; two
     * MaterialButtons and three TextViews sit among them, so swapping two of the same type still
     * compiles.
     */
    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout inputViewsContainer
            , MaterialButton submitButton
            , TextView subtitleText
            , TextView enableStampCard
            , TextView titleText
            , ToolbarWithImageBinding toolbar
            , AppBarLayout appBarLayout
            , RecyclerView cardList
            , MaterialButton imageButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputViewsContainer = inputViewsContainer;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.enableStampCard = enableStampCard;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.cardList = cardList;
        this.imageButton = imageButton;
    }
}
