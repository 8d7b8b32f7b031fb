package pt.bravitra.app.presentation.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.home2.MainActivityInjector;
import app.navigation3.NavigationActivity;

public abstract class MainActivityBase extends NavigationActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    MainActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        Q(new d.b_2() {
            @Override
            public void a(Context context) {
                injectIfNecessary();
            }
        });
    }

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked: the outer test avoids locking after creation, and the inner one
                // stops a second manager from being built.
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
    protected nh.a_2 createComponentManager() {
        // At most one call per instance, under the lock; getComponentManager from here would
        // recurse endlessly.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set ahead of injection, so re-entry is a no-op and a failure is not retried.
            injected = true;
            ((MainActivityInjector) e()).injectMembers((MainActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
