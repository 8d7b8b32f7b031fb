/*
 * Adds dependency injection to the WebActivity base used by TermsAndConditionsActivity. A listener
 * added in the constructor calls injectIfNecessary once a context exists. That method fetches the
 * activity component through the lazily created ActivityComponentManager and passes the activity
 * to TermsAndConditionsActivityInjector.injectActivity. ViewModels are built through the same
 * component via the factory override.
 */
package pt.bravitra.app.presentation.login.phone.terms;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import terms.TermsAndConditionsActivityInjector;
import web.WebActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TermsAndConditionsActivityBase extends WebActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    TermsAndConditionsActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Listeners added with addOnContextAvailableListener run when the activity's
                // context becomes available, so fields are set before subclass onCreate code that
                // follows super.onCreate().
                injectIfNecessary();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The outer check avoids taking the lock once the field is set; the inner one
                // stops a second thread from replacing a manager that was built while it waited.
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
            // The flag limits injection to at most one run; the cast to TermsAndConditionsActivity
            // throws ClassCastException if the runtime object is some other subclass.
            injected = true;

            ((TermsAndConditionsActivityInjector) generatedComponent())
                    .injectActivity((TermsAndConditionsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
