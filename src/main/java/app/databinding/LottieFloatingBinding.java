/*
 * Wraps a layout holding a Lottie animation, a floating action button, two material buttons and
 * title, subtitle, price and footer text views under a constraint root. Callers get an instance
 * only through the static inflate methods, which inflate the layout resource and return the
 * binding cast to this type. The constructor just stores the view references a subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di2.LayoutResources;

public abstract class LottieFloatingBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MaterialButton secondButton;
    public final ConstraintLayout rootLayout;
    public final TextView priceView;
    public final FloatingActionButton floatingButton;
    public final LottieAnimationView animationView;
    public final TextView footerView;

    protected LottieFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount
, MaterialButton firstButton, TextView titleView, TextView subtitleView, MaterialButton secondButton, ConstraintLayout rootLayout, TextView priceView, FloatingActionButton floatingButton, LottieAnimationView animationView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
this.firstButton = firstButton;
this.titleView = titleView;
this.subtitleView = subtitleView;
this.secondButton = secondButton;
this.rootLayout = rootLayout;
this.priceView = priceView;
this.floatingButton = floatingButton;
this.animationView = animationView;
this.footerView = footerView;
}

    /**
     * Entry point for callers without a custom binding component; the work happens in the overload
     * below.
     */
    public static LottieFloatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LottieFloatingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root view has no
        // parent and gets no layout params from one; the caller must add it to a view hierarchy
        // itself.
        return (LottieFloatingBinding)inflateInternal(inflater, LayoutResources.lottieFloating, null, false, bindingComponent);
    }
}
