/*
 * Holds the coordinator, app bar, toolbar, tab layout and view pager of a tabbed coordinator
 * layout as final references set once by the constructor; it declares no bound variables, so there
 * is nothing to set or rebind here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedCoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;
    public final Toolbar toolbar;

    protected TabbedCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount
, CoordinatorLayout coordinator, AppBarLayout appBar, TabLayout tabs, ViewPager2 viewPager, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
this.coordinator = coordinator;
this.appBar = appBar;
this.tabs = tabs;
this.viewPager = viewPager;
this.toolbar = toolbar;
}
}
