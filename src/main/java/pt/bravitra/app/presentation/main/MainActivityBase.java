/*
 * Gives MainActivity, a NavigationActivity, its dependencies through Hilt. A context-available
 * listener registered at construction calls injectIfNecessary, which casts the activity component
 * to MainActivityInjector and calls injectMembers on the activity. The component comes from an
 * ActivityComponentManager that is created once on first request and shared with the ViewModel
 * factory.
 */
package pt.bravitra.app.presentation.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.home2.MainActivityInjector;
import app.navigation3.NavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase extends NavigationActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Null until the first getComponentManager call; volatile because that method reads it without
     * the lock.
     */
    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    MainActivityBase() {
        // Registering here rather than in onCreate makes injection run before any subclass
        // onCreate code after super.onCreate().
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

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * Protected, so subclasses can call it; the injected flag keeps member injection to the first
     * call whoever the caller is.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMembers((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels resolve their dependencies from this activity's component; anything else
        // uses the superclass factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
