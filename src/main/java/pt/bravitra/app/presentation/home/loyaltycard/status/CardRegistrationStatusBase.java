package pt.bravitra.app.presentation.home.loyaltycard.status;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import cardstatusinjection.CardRegistrationStatusInjector;
import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.screens.BaseScreen;
import viewmodels.ViewModelHelper;

public abstract class CardRegistrationStatusBase extends BaseScreen implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile so a fully built component is visible to the unlocked check in getComponent.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  CardRegistrationStatusBase() {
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
     * The second null check under lock stops two threads from each creating a component.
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
      // Raised before injecting, so repeated context callbacks do nothing.
      injected = true;
      // Throws ClassCastException unless the generated component implements
      // CardRegistrationStatusInjector.
      CardRegistrationStatusInjector injector = (CardRegistrationStatusInjector) generatedComponent();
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
