/*
 * Click listener that captures a callback, an item and its list when built, then on each click
 * passes all three plus the clicked View to ViewBindingAdapter.handleAltClick.
 */
package app.binding.views;

import android.view.View;

import java.util.List;

public final class AltItemClickListener implements View.OnClickListener {
    public final Object item;
    public final List itemList;
    private final ItemClickCallback callback;

    public AltItemClickListener(ItemClickCallback callback, Object item, List itemList) {
        this.callback = callback;
        this.item = item;
        this.itemList = itemList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBindingAdapter.handleAltClick(this.callback, this.item, this.itemList, view);
    }
}
