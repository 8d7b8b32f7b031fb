package pt.bravitra.app.presentation.onboarding.userdata.update;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import singletons.SingletonActivity;
import userdataupdate.UserDataUpdateActivityInjector;

public abstract class UserDataUpdateActivityBase extends SingletonActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    UserDataUpdateActivityBase() {
        // The constructor is package-private, so only classes in this package can extend this
        // base.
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting; a second call, even one made during injection, returns at once
            // and a throw is not retried.
            injected = true;
            ((UserDataUpdateActivityInjector) e())
                    .injectActivity((UserDataUpdateActivity) ph.d_2.a(this));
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

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Inner null check under the lock prevents a second manager; volatile makes the
                // finished one visible to other threads.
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
        // Runs once per instance under the lock; calling getComponentManager here would recurse.
        return new nh.a_2(this);
    }
}
