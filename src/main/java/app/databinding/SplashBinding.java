/*
 * Holds the Lottie animation view of the splash layout and a bindable SplashViewModel for
 * subclasses; the constructor only forwards the standard binding arguments and stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pt.bravitra.app.presentation.landing.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView splashAnimation;

    @Bindable
    protected SplashViewModel viewModel;

    /**
     * The animation view is final, so it cannot be swapped after construction.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LottieAnimationView splashAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashAnimation = splashAnimation;
    }

}
