/*
 * Supplies dependency injection to UserDataUpdateActivity, which builds on SingletonActivity with
 * UserDataUpdateBinding and UserDataUpdateViewModel. The constructor adds a listener that calls
 * injectIfNecessary once a context exists. That method obtains the activity component from
 * getComponentManager and passes the activity to UserDataUpdateActivityInjector.injectActivity.
 * The same component backs the ViewModel factory, so the manager is shared state created once per
 * activity.
 */
package pt.bravitra.app.presentation.onboarding.userdata.update;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.UserDataUpdateBinding;
import singletons.SingletonActivity;
import userdataupdate.UserDataUpdateActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UserDataUpdateActivityBase extends SingletonActivity<UserDataUpdateBinding, UserDataUpdateViewModel> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    UserDataUpdateActivityBase() {
        // Called from the constructor so the hook is in place before the activity is attached to a
        // context.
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Because the flag is set before the call, a failed injection is not retried; the cast
            // to UserDataUpdateActivity fails with ClassCastException for any other subclass.
            injected = true;
            ((UserDataUpdateActivityInjector) generatedComponent())
                    .injectActivity((UserDataUpdateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt ViewModels get their dependencies from this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
}
