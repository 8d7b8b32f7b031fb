// Stands in for PlaceHolderRecyclerView of com.github.guilhe's views library, which no registry
// serves: a RecyclerView that shows a placeholder ("holders") adapter while its content loads.
package com.github.guilhe.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PlaceHolderRecyclerView extends RecyclerView {

    private Adapter<?> contentAdapter;
    private Adapter<?> holdersAdapter;
    private ItemDecoration holdersItemDecoration;
    private boolean showingHolders;

    public PlaceHolderRecyclerView(Context context) {
        super(context);
    }

    public PlaceHolderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceHolderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The content adapter; it is shown while the holders are hidden. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        contentAdapter = adapter;
        if (!showingHolders) super.setAdapter(adapter);
    }

    public Adapter<?> getHoldersAdapter() {
        return holdersAdapter;
    }

    /** Shown in place of the content while {@link #showHolders} is on. */
    public void setHoldersAdapter(Adapter<?> adapter) {
        holdersAdapter = adapter;
        if (showingHolders) super.setAdapter(adapter);
    }

    public ItemDecoration getHoldersItemDecoration() {
        return holdersItemDecoration;
    }

    /** Decorates the holders only; it is taken off when the content comes back. */
    public void setHoldersItemDecoration(ItemDecoration decoration) {
        if (holdersItemDecoration != null) removeItemDecoration(holdersItemDecoration);
        holdersItemDecoration = decoration;
        if (showingHolders && decoration != null) addItemDecoration(decoration);
    }

    /** Swaps the holders in (true) or the content back (false). */
    public void showHolders(boolean show) {
        if (show == showingHolders) return;
        showingHolders = show;
        super.setAdapter(show ? holdersAdapter : contentAdapter);
        if (holdersItemDecoration != null) {
            if (show) addItemDecoration(holdersItemDecoration);
            else removeItemDecoration(holdersItemDecoration);
        }
    }
}
