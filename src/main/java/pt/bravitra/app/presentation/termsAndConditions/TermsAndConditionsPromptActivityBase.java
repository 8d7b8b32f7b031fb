/*
 * Gives the terms and conditions prompt activity its dependencies and view model factory from one
 * activity component. The constructor registers a listener, so injection runs once a context is
 * available, before onCreate. The component is built on first request and shared by
 * generatedComponent and inject. The default view model factory is wrapped, so view models come
 * from that same component.
 */
package pt.bravitra.app.presentation.termsAndConditions;

import android.content.Context;

import app.navigation3.NavigationActivity;
import terms.TermsAndConditionsPromptActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TermsAndConditionsPromptActivityBase extends NavigationActivity implements GeneratedComponentManager<Object> {
    TermsAndConditionsPromptActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile, so the double-checked read in getComponent sees a fully built manager from any
     * thread; componentLock guards its one creation.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TermsAndConditionsPromptActivityBase.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * A subclass may override this to supply another manager; getComponent calls it at most once.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Lets inject run its injection once, however often it is called, whether from the listener or
     * from a subclass.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TermsAndConditionsPromptActivityInjector) this.generatedComponent()).injectActivity((TermsAndConditionsPromptActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
