/*
 * Exposes a take-away products screen: an app bar with a toolbar and tab layout, a ViewPager2 for
 * the pages and an included bottom sheet whose binding is typed as CheckoutBindingBase. The
 * constructor stores these after ViewDataBinding setup, and the TakeAwayProductsViewModel field is
 * kept for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel;

public abstract class TakeAwayProductsBinding extends ViewDataBinding {
    protected TakeAwayProductsViewModel mViewModel;
    // views

    @NonNull
    public final CheckoutBindingBase bottomsheetIncluded;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final Toolbar toolbar;

    protected TakeAwayProductsBinding(Object bindingComponent, View root, int localFieldCount
        , CheckoutBindingBase bottomsheetIncluded
        , TabLayout tabLayout
        , AppBarLayout appBar
        , ViewPager2 pager
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomsheetIncluded = bottomsheetIncluded;
        this.tabLayout = tabLayout;
        this.appBar = appBar;
        this.pager = pager;
        this.toolbar = toolbar;
    }
}
