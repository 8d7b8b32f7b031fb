/*
 * Brings dependency injection to a CalvaVoBaseFragment subclass. A listener registered in the
 * constructor triggers injectActivity when a context is available. On its first call, that method
 * casts the component from generatedComponent to AvailableCardsResumeInjector and injects this
 * instance. The component comes from getComponent, which creates one ActivityComponentManager on
 * demand, and the wrapped view-model factory draws on it too.
 */
package pt.bravitra.app.presentation.home.loyaltycard.resume;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calvavo.AvailableCardsResumeInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.loyaltycard.resume.CalvaVoBaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AvailableCardsResumeBase extends CalvaVoBaseFragment implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  AvailableCardsResumeBase() {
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
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Called only from getComponent, while it holds the lock and the field is still null.
   */
  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      AvailableCardsResumeInjector injector = (AvailableCardsResumeInjector) generatedComponent();
      // unsafeCast only changes the static type for the inject call; the injector receives this
      // same object.
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
