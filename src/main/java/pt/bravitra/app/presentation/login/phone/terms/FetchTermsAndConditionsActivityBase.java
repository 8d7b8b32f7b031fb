package pt.bravitra.app.presentation.login.phone.terms;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import terms.FetchTermsAndConditionsActivityInjector;

public abstract class FetchTermsAndConditionsActivityBase extends ScreenActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    FetchTermsAndConditionsActivityBase() {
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
                // The second check under the lock stops two threads from both creating a manager,
                // and volatile makes the finished object visible to threads that skip the lock.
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
        // Runs at most once per instance, under the lock; calling getComponentManager here would
        // recurse without end.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set first, so a nested call returns at once and a failed injection is not retried.
            injected = true;
            ((FetchTermsAndConditionsActivityInjector) e())
                    .injectActivity((FetchTermsAndConditionsActivity) ph.d_2.a(this));
        }
    }
}
