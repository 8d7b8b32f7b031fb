/*
 * Abstract binding for a large layout: an app bar with a collapsing toolbar, search and sort
 * controls, a PlaceHolderRecyclerView list, and empty-state, bottom and footer layouts. It also
 * has several text views and buttons, a ComposeView, and two included layouts held as nested
 * bindings. It holds a single bindable variable, a ShoppingListViewModel, and declares no setter
 * or inflate helper. Every view field is public and final and is set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel;

public abstract class ShoppingListBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton shareButton;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final MaterialButton cancelButton;

	@NonNull
	public final MaterialButton confirmButton;

	@NonNull
	public final MaterialButton saveButton;

	/**
	 * Hosts Jetpack Compose content inside this view hierarchy; this class only keeps the
	 * reference and sets no content on it.
	 */
	@NonNull
	public final ComposeView composeView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final TextView titleView;

	/**
	 * A binding for an included layout, not a view; callers reach its views through this object.
	 */
	@NonNull
	public final TextDetailsBinding listItem;

	/**
	 * Another included layout, held the same way as listItem.
	 */
	@NonNull
	public final HighlightBinding summaryInclude;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final TextView totalText;

	/**
	 * Guidelines only anchor constraints inside a ConstraintLayout and draw nothing themselves.
	 */
	@NonNull
	public final Guideline topGuideline;

	@NonNull
	public final ConstraintLayout bottomLayout;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final MaterialButton checkoutButton;

	@NonNull
	public final ConstraintLayout emptyLayout;

	@NonNull
	public final ImageButton filterButton;

	@NonNull
	public final ConstraintLayout sortContainer;

	@NonNull
	public final AppCompatSpinner sortSpinner;

	@NonNull
	public final ImageButton clearButton;

	@NonNull
	public final EditText searchInput;

	/**
	 * This binding only holds the list reference and sets no adapter or data on it.
	 */
	@NonNull
	public final PlaceHolderRecyclerView itemList;

	@NonNull
	public final FrameLayout listContainer;

	@NonNull
	public final EditText noteInput;

	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final MaterialButton addButton;

	/**
	 * Protected and null until assigned; with no setter declared here, only subclasses write it.
	 */
	@Bindable
	protected ShoppingListViewModel viewModel;

	/**
	 * Views are matched to fields only by position. The list has six MaterialButtons, six
	 * TextViews, five ConstraintLayouts, four ImageButtons and three Guidelines, so swapping two
	 * of the same type would compile but wire the wrong view.
	 */
	protected ShoppingListBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			MaterialButton shareButton,
			FrameLayout container,
			MaterialButton cancelButton,
			MaterialButton confirmButton,
			MaterialButton saveButton,
			ComposeView composeView,
			ImageView image,
			ImageButton backButton,
			TextView titleView,
			TextDetailsBinding listItem,
			HighlightBinding summaryInclude,
			ImageButton closeButton,
			ConstraintLayout contentLayout,
			TextView emptyText,
			TextView totalText,
			Guideline topGuideline,
			ConstraintLayout bottomLayout,
			TextView priceText,
			Guideline startGuideline,
			Guideline endGuideline,
			TextView headerText,
			AppBarLayout appBar,
			CollapsingToolbarLayout collapsingToolbar,
			MaterialButton checkoutButton,
			ConstraintLayout emptyLayout,
			ImageButton filterButton,
			ConstraintLayout sortContainer,
			AppCompatSpinner sortSpinner,
			ImageButton clearButton,
			EditText searchInput,
			PlaceHolderRecyclerView itemList,
			FrameLayout listContainer,
			EditText noteInput,
			ConstraintLayout footerLayout,
			TextView footerText,
			Toolbar toolbar,
			MaterialButton addButton
	) {
		// The superclass takes the root and the local field count before any view field is stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.shareButton = shareButton;
		this.container = container;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.saveButton = saveButton;
		this.composeView = composeView;
		this.image = image;
		this.backButton = backButton;
		this.titleView = titleView;
		this.listItem = listItem;
		this.summaryInclude = summaryInclude;
		this.closeButton = closeButton;
		this.contentLayout = contentLayout;
		this.emptyText = emptyText;
		this.totalText = totalText;
		this.topGuideline = topGuideline;
		this.bottomLayout = bottomLayout;
		this.priceText = priceText;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.headerText = headerText;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.checkoutButton = checkoutButton;
		this.emptyLayout = emptyLayout;
		this.filterButton = filterButton;
		this.sortContainer = sortContainer;
		this.sortSpinner = sortSpinner;
		this.clearButton = clearButton;
		this.searchInput = searchInput;
		this.itemList = itemList;
		this.listContainer = listContainer;
		this.noteInput = noteInput;
		this.footerLayout = footerLayout;
		this.footerText = footerText;
		this.toolbar = toolbar;
		this.addButton = addButton;
	}
}
