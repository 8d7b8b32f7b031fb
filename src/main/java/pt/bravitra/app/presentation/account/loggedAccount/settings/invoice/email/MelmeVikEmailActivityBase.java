package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email;

import android.content.Context;

import androidx.lifecycle.k1_2;

import base.BaseActivity;
import app.presentation.invoice.MelmeVikEmailActivityInjector;

public abstract class MelmeVikEmailActivityBase extends BaseActivity implements ph.b_2 {

    MelmeVikEmailActivityBase() {
        super();
        // Registered in the constructor, before any context arrives.
        this.registerInjector();
    }

    /**
     * Volatile so a thread reading it without the lock never sees a partly built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                MelmeVikEmailActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked under the lock. Without it, two threads could each create a component.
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
            // Set before injecting, so a repeat callback returns early.
            injected = true;
            ((MelmeVikEmailActivityInjector) this.e()).injectActivity((MelmeVikEmailActivity) ph.d_2.a(this));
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
