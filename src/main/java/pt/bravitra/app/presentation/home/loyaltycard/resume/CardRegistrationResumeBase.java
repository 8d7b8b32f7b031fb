package pt.bravitra.app.presentation.home.loyaltycard.resume;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calvavo.CardRegistrationResumeInjector;
import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.loyaltycard.resume.CalvaVoBaseFragment;
import viewmodels.ViewModelHelper;

public abstract class CardRegistrationResumeBase extends CalvaVoBaseFragment implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Read without the lock in getComponent, hence volatile.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  CardRegistrationResumeBase() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

    /**
     * Double-checked locking: createComponent is invoked at most once.
     */
    public final ActivityComponent getComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponent createComponent() {
    return new ActivityComponent(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set ahead of the call, so injection runs at most once and a failed attempt is not
      // repeated.
      injected = true;
      // Needs a generated component implementing CardRegistrationResumeInjector; otherwise the
      // cast throws.
      CardRegistrationResumeInjector injector = (CardRegistrationResumeInjector) generatedComponent();
      injector.inject(ComponentHolder.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelHelper.wrap(this,super.getDefaultViewModelProviderFactory());
  }
}
