/*
 * Abstract base for the take-away orders counter: a count text over a background view inside a
 * FrameLayout, with the count held as a layout variable that setCount fills.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the take-away orders counter: the count text over its background.
 */
public abstract class CounterBindingBase extends ViewDataBinding {
    public final TextView countView;
    public final View counterBackground;
    public final FrameLayout counterContainer;

    /**
     * A boxed Integer that is null until setCount is called, which is not the same as a count of
     * 0.
     */
    protected Integer count;

    protected CounterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView countView
            , View counterBackground
            , FrameLayout counterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.counterBackground = counterBackground;
        this.counterContainer = counterContainer;
    }

    public abstract void setCount(Integer count);
}
