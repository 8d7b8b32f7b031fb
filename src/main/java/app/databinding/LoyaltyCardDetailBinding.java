/*
 * Base binding for a detail layout with a collapsing toolbar, app bar, scroll view, expansion
 * panel, map, list and many text and image views, plus a StoreViewModel slot. It only stores what
 * a subclass passes in after inflation; no values are bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.store.map.StoreViewModel;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class LoyaltyCardDetailBinding extends ViewDataBinding  {

  public final TextView titleText;

  public final TextView subtitleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final MaterialButton actionButton;

  public final View topDivider;

  public final View bottomDivider;

  public final View overlayView;

  public final TextView headerText;

  public final TextView valueText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  /**
   * This expansion panel library view is used to expand and collapse a section.
   */
  public final ExpansionLayout expansionPanel;

  public final TextView detailText;

  public final LinearLayout detailsContainer;

  public final NestedScrollView scrollView;

  public final AppBarLayout appBar;

  public final ImageView mapIcon;

  public final RecyclerView scheduleList;

  /**
   * A Google Maps MapView draws only after its host forwards lifecycle calls such as onCreate and
   * onResume to it; nothing in this class does that.
   */
  public final MapView mapView;

  public final Toolbar toolbar;

  /**
   * This is the bound view model; no getter or setter for it is declared in this class.
   */
  protected StoreViewModel viewModel;

  /**
   * Subclasses pass the twenty views in this order. Swapping two views of the same type, such as
   * two TextViews, would compile but wire the wrong view.
   */
  protected LoyaltyCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText
    , TextView subtitleText
    , CollapsingToolbarLayout collapsingToolbar
    , MaterialButton actionButton
    , View topDivider
    , View bottomDivider
    , View overlayView
    , TextView headerText
    , TextView valueText
    , ImageView leadingIcon
    , ImageView trailingIcon
    , ExpansionLayout expansionPanel
    , TextView detailText
    , LinearLayout detailsContainer
    , NestedScrollView scrollView
    , AppBarLayout appBar
    , ImageView mapIcon
    , RecyclerView scheduleList
    , MapView mapView
    , Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.actionButton = actionButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.overlayView = overlayView;
    this.headerText = headerText;
    this.valueText = valueText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.expansionPanel = expansionPanel;
    this.detailText = detailText;
    this.detailsContainer = detailsContainer;
    this.scrollView = scrollView;
    this.appBar = appBar;
    this.mapIcon = mapIcon;
    this.scheduleList = scheduleList;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }
}
