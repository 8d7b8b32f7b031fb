/*
 * Sets up dependency injection for a CalvaVoBaseFragment subclass. The constructor adds a
 * context-available listener that invokes injectActivity, and the injected flag lets only the
 * first invocation act. That invocation casts the component from generatedComponent to
 * CardRegistrationResumeInjector and injects this instance. getComponent lazily creates one
 * ActivityComponentManager under a lock, which the wrapped view-model factory also uses.
 */
package pt.bravitra.app.presentation.home.loyaltycard.resume;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calvavo.CardRegistrationResumeInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.loyaltycard.resume.CalvaVoBaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardRegistrationResumeBase extends CalvaVoBaseFragment implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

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

    public final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (lock) {
        // Repeated inside the synchronized block so that two threads which both saw null in the
        // outer check create only one manager between them.
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      CardRegistrationResumeInjector injector = (CardRegistrationResumeInjector) generatedComponent();
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Final, so every caller, including injectActivity, reaches the component through getComponent's
   * lazy creation.
   */
  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
