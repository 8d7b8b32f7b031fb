/*
 * Click listener that stores a callback, an item and its list at construction and, on each click,
 * hands them with the clicked View to ViewBindingAdapter.handleClick rather than handleAltClick.
 */
package app.binding.views;

import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final List itemList;
    private final ItemClickCallback callback;

    public ItemClickListener(ItemClickCallback callback, Object item, List itemList) {
        this.callback = callback;
        this.item = item;
        this.itemList = itemList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBindingAdapter.handleClick(this.callback, this.item, this.itemList, view);
    }
}
