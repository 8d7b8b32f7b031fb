package pt.bravitra.app.presentation.clubs.baby.home;

import android.content.Context;

import androidx.lifecycle.k1_2;

import app.tortenia.TorteNiaHomeView;
import screens.ScreenActivity;

public abstract class TorteNiaHomeActivityBase extends ScreenActivity implements ph.b_2 {

    TorteNiaHomeActivityBase() {
        super();
        // Registered during construction so binding is set up before any context arrives.
        this.registerInjector();
    }

    /**
     * Volatile so the unlocked null check sees only a fully built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                TorteNiaHomeActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object e() {
        return this.getComponent().e();
    }

    @Override
    public k1_2.b_2 o() {
        return mh.a_2.a(this, super.o());
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Rechecked under the lock. Two threads could otherwise each create one.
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
            // Set first, so the activity is bound at most once.
            injected = true;
            ((TorteNiaHomeView) this.e()).bind((TorteNiaHomeActivity) ph.d_2.a(this));
        }
    }
}
