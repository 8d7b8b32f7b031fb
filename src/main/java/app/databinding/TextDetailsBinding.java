/*
 * Declares six nullable inputs for a details row, selection, visibility, icon, subtitle, title
 * text and expansion, while exposing only one view, the title text. Subclasses implement the
 * setters, and the protected fields are there for them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextDetailsBinding extends ViewDataBinding {
    /**
     * Boxed Booleans, so each flag can be null as well as true or false.
     */
    protected Boolean mSelected;
    protected Boolean mVisible;
    protected Drawable mIcon;
    protected String mSubtitle;
    protected String mTitleText;
    protected Boolean mExpanded;
    // views

    @NonNull
    public final TextView title;

    protected TextDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setIcon(@Nullable Drawable icon);
    public abstract void setTitleText(@Nullable String titleText);
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setExpanded(@Nullable Boolean expanded);
}
