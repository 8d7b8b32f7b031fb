package pt.bravitra.app.presentation.account.profile.email;

import android.content.Context;

import androidx.lifecycle.k1_2;

import jalribex.JalriBexInjector;
import app.screens.BaseScreen;

/**
 * The package-private constructor limits subclasses to this package.
 */
public abstract class JalriBexActivityBase extends BaseScreen implements ph.b_2 {

    JalriBexActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile so readers outside the lock see the component only once it is built.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                JalriBexActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Rechecked under the lock so concurrent callers share one component.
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
            // Set before injecting, so the callback injects at most once.
            injected = true;
            ((JalriBexInjector) this.e()).inject((JalriBexActivity) ph.d_2.a(this));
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
