package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.util.List;

/**
 * Base binding of a shared-list summary: subtitle and option rows, editable and expanded
 * states and the number of columns.
 */
public abstract class ListSummaryBase extends ViewDataBinding {

    protected Integer columns;
    protected List options;
    protected String subtitle;
    protected boolean editable;
    protected boolean expanded;

    protected ListSummaryBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColumns(Integer columns);

    public abstract void setOptions(List options);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEditable(boolean editable);

    public abstract void setExpanded(boolean expanded);
}
