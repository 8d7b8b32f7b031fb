package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email;

import android.content.Context;

import androidx.lifecycle.k1_2;

import base.BaseActivity;
import app.presentation.invoice.MelmeVikEditEmailActivityInjector;

/**
 * Only subclasses in this package can extend it, because the constructor is package-private.
 */
public abstract class EditMelmeVikEmailActivityBase extends BaseActivity implements ph.b_2 {

    EditMelmeVikEmailActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile so readers outside the lock never see a half-built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                EditMelmeVikEmailActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent callers create only one component.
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
            // Set first, so later callbacks or a failed injection never inject again.
            injected = true;
            ((MelmeVikEditEmailActivityInjector) this.e()).injectActivity((MelmeVikEditEmailActivity) ph.d_2.a(this));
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
