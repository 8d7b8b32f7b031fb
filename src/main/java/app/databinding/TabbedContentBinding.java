/*
 * Holds the views of a tabbed screen: an app bar with toolbar, a category tab layout, a view
 * pager, two cards, a guideline, a title and a frame container, plus a ProductListViewModel field
 * for subclasses. Tab visibility is split: getTabsVisible reads the protected visible field here,
 * while setTabsVisible is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import pt.bravitra.app.presentation.common.product.list.ProductListViewModel;

public abstract class TabbedContentBinding extends ViewDataBinding {

    protected ProductListViewModel productListViewModel;
    public final FrameLayout container;
    public final TabLayout categoryTabLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final Guideline guideline;
    public final TextView titleView;
    public final AppBarLayout appBar;
    public final ViewPager2 viewPager;
    public final Toolbar toolbar;
    protected Boolean visible;

    protected TabbedContentBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout container, TabLayout categoryTabLayout, MaterialCardView firstCard, MaterialCardView secondCard, Guideline guideline, TextView titleView, AppBarLayout appBar, ViewPager2 viewPager, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
this.container = container;
this.categoryTabLayout = categoryTabLayout;
this.firstCard = firstCard;
this.secondCard = secondCard;
this.guideline = guideline;
this.titleView = titleView;
this.appBar = appBar;
this.viewPager = viewPager;
this.toolbar = toolbar;
}

    /**
     * Returns null until something assigns visible, since the field is a Boolean with no initial
     * value.
     */
    public Boolean getTabsVisible() {
        return visible;
    }

    public abstract void setTabsVisible(Boolean tabsVisible);
}
