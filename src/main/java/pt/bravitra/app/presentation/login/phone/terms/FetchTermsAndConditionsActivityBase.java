/*
 * Sets up dependency injection for FetchTermsAndConditionsActivity on top of ScreenActivity. The
 * constructor registers a context listener that calls injectIfNecessary. That method takes the
 * activity component from getComponentManager and passes the concrete activity to
 * FetchTermsAndConditionsActivityInjector. The ViewModel factory override routes ViewModel
 * creation through the same component.
 */
package pt.bravitra.app.presentation.login.phone.terms;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import terms.FetchTermsAndConditionsActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FetchTermsAndConditionsActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built manager; only
     * getComponentManager writes it.
     */
    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    FetchTermsAndConditionsActivityBase() {
        // Registered in the constructor so the listener exists before the activity gets its
        // context; the package-private constructor means only classes in this package can extend
        // this one.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so that two threads that both saw null do not
                // each create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Can be overridden to provide a custom one.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before the call, so a repeated context callback does nothing; if injection
            // throws, it is not retried.
            injected = true;
            ((FetchTermsAndConditionsActivityInjector) generatedComponent())
                    .injectActivity((FetchTermsAndConditionsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
