package pt.bravitra.app.presentation.home.loyaltycard.registration;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import cardregistrationinjection.CardRegistrationInjector;
import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.navigation.screens.BaseFragment;
import viewmodels.ViewModelHelper;

public abstract class CardRegistrationBase extends BaseFragment implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile: getComponent reads it outside the lock.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  CardRegistrationBase() {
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

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so a repeated context callback cannot inject a second time.
      injected = true;
      // Requires the generated component to implement CardRegistrationInjector.
      CardRegistrationInjector injector = (CardRegistrationInjector) generatedComponent();
      // The unwrapped object must be a CardRegistrationActivity, or this throws
      // ClassCastException.
      injector.inject(((CardRegistrationActivity) ComponentHolder.unwrap(this)));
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

    /**
     * The second null check under lock keeps createComponent to a single call.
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
}
