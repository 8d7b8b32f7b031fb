package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status;

import android.content.Context;

import androidx.lifecycle.k1_2;

import app.di.melmevik.MelmeVikStatusInjector;
import singletons.SingletonActivity;

/**
 * The package-private constructor means only subclasses in this package extend this base.
 */
public abstract class MelmeVikStatusActivityBase extends SingletonActivity implements ph.b_2 {

    MelmeVikStatusActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile so readers outside the lock see the component only once it is fully built.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                MelmeVikStatusActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads cannot each create one.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected nh.a_2 createComponent() {
        return new nh.a_2(this);
    }

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before injecting. A later callback, or a retry after a throw, is skipped.
            injected = true;
            ((MelmeVikStatusInjector) this.e()).injectActivity((MelmeVikStatusActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return this.getComponent().e();
    }

    @Override
    public k1_2.b_2 o() {
        return mh.a_2.a(this, super.o());
    }
}
