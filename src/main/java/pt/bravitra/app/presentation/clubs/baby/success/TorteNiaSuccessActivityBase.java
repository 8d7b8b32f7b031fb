package pt.bravitra.app.presentation.clubs.baby.success;

import android.content.Context;

import androidx.lifecycle.k1_2;

import tortenia.TorteNiaSuccessActivityInjector;
import app.navigation3.NavigationActivity;

/**
 * Only subclasses in this package can extend it, because the constructor is package-private.
 */
public abstract class TorteNiaSuccessActivityBase extends NavigationActivity implements ph.b_2 {

    TorteNiaSuccessActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile so a thread skipping the lock never sees a half-built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                TorteNiaSuccessActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Rechecked inside the lock so only one component is created.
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
            // Set before injecting, so later callbacks return without injecting again.
            injected = true;
            ((TorteNiaSuccessActivityInjector) this.e()).injectActivity((TorteNiaSuccessActivity) ph.d_2.a(this));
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
