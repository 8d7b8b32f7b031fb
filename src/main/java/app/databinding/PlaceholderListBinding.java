/*
 * Base binding holding a placeholder-capable recycler list, an empty-state text and icon, and a
 * count text, plus a LoadingViewModel slot that a subclass binds; no values are bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;

import tabs.LoadingViewModel;

public abstract class PlaceholderListBinding extends ViewDataBinding  {

  public final PlaceHolderRecyclerView itemsList;

  public final TextView emptyText;

  public final ImageView emptyIcon;

  public final TextView countText;

  /**
   * This class declares no getter or setter for it.
   */
  protected LoadingViewModel viewModel;

  protected PlaceholderListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , PlaceHolderRecyclerView itemsList
    , TextView emptyText
    , ImageView emptyIcon
    , TextView countText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.countText = countText;
  }
}
