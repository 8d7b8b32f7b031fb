/*
 * Holds the empty-state text, text input layout and placeholder recycler view of a search field
 * layout, plus protected state for subclasses: the query string, an expanded flag and a showEmpty
 * Boolean. Subclasses implement the three abstract setters for hint, editable and error state;
 * nothing here reads the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final TextInputLayout inputLayout;
    public final PlaceHolderRecyclerView recyclerView;
    protected String searchQuery;
    protected boolean expanded;
    protected Boolean showEmpty;

    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView emptyView, TextInputLayout inputLayout, PlaceHolderRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
this.emptyView = emptyView;
this.inputLayout = inputLayout;
this.recyclerView = recyclerView;
}

    public abstract void setHint(String hint);

    /**
     * Takes a primitive, so editable can never be null, unlike hasError, which is a Boolean.
     */
    public abstract void setEditable(boolean editable);

    public abstract void setHasError(Boolean hasError);

}
