package pt.bravitra.app.presentation.home.loyaltycard.resume;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calvavo.AvailableCardsResumeInjector;
import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.loyaltycard.resume.CalvaVoBaseFragment;
import viewmodels.ViewModelHelper;

public abstract class AvailableCardsResumeBase extends CalvaVoBaseFragment implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile so the first, unlocked null check in getComponent is valid.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  /**
   * Injection is tied to the context-available callback.
   */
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

    /**
     * One component per instance; concurrent first calls still create only one.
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
      // The flag is raised first, so injection never repeats, even after an exception.
      injected = true;
      // The cast fails unless the generated component implements AvailableCardsResumeInjector.
      AvailableCardsResumeInjector injector = (AvailableCardsResumeInjector) generatedComponent();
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
