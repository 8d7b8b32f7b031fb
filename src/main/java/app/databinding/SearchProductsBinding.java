/*
 * Declares the views of the product search screen: result and suggestion lists, a placeholder
 * list, empty and count texts, a search view with back, clear and icon controls, a collapsing app
 * bar with a toolbar, and a ComposeView. It also holds a protected SearchProductsViewModel slot.
 * Each view is handed in once through the constructor and kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.bravitra.app.presentation.common.search.SearchProductsViewModel;

/**
 * Base binding for the product search screen. The two included layouts are exposed as their own
 * bindings, QuantityPickerBinding and ToolbarWithImageBinding, so their inner views are reached
 * through those bindings.
 */
public abstract class SearchProductsBinding extends ViewDataBinding {

    // bindables
    protected SearchProductsViewModel viewModel;
    // views
    public final ComposeView composeView;
    public final RecyclerView resultsList;
    public final RecyclerView suggestionsList;
    public final TextView emptyText;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageButton backButton;
    public final SearchView searchView;
    public final QuantityPickerBinding searchToolbarLayout;
    /**
     * The same binding type that CheckoutFormBinding includes as its toolbar.
     */
    public final ToolbarWithImageBinding imageToolbarLayout;
    public final ImageButton clearButton;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final PlaceHolderRecyclerView placeHolderList;
    public final Toolbar toolbar;

    /**
     * Takes all sixteen views in a fixed order that subclasses must follow. Arguments of the same
     * type can be swapped and still compile, such as the two RecyclerViews, the two ImageButtons
     * or the two TextViews, but the wrong view would then be bound.
     */
    protected SearchProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , RecyclerView resultsList
        , RecyclerView suggestionsList
        , TextView emptyText
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , ImageButton backButton
        , SearchView searchView
        , QuantityPickerBinding searchToolbarLayout
        , ToolbarWithImageBinding imageToolbarLayout
        , ImageButton clearButton
        , ImageView iconView
        , ConstraintLayout contentLayout
        , TextView countText
        , PlaceHolderRecyclerView placeHolderList
        , Toolbar toolbar
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.resultsList = resultsList;
        this.suggestionsList = suggestionsList;
        this.emptyText = emptyText;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.backButton = backButton;
        this.searchView = searchView;
        this.searchToolbarLayout = searchToolbarLayout;
        this.imageToolbarLayout = imageToolbarLayout;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.placeHolderList = placeHolderList;
        this.toolbar = toolbar;
    }
}
