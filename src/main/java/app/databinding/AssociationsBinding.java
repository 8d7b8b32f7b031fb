/*
 * Holds the views of a layout that pairs a TabLayout and a ViewPager2 under an app bar and
 * toolbar, with a protected AssociationsViewModel slot that subclasses fill. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and keeps the four
 * views in final fields for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel;

public abstract class AssociationsBinding extends ViewDataBinding {

    // bindables
    protected AssociationsViewModel viewModel;
    // views
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    protected AssociationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
        , AppBarLayout appBar
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
