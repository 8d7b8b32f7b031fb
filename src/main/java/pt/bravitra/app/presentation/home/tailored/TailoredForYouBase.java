package pt.bravitra.app.presentation.home.tailored;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.screens.BaseScreen;
import app.presentation.tailored.TailoredForYouActivityInjector;
import viewmodels.ViewModelHelper;

public abstract class TailoredForYouBase extends BaseScreen implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile: getComponent reads this field before taking the lock.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  /**
   * Defers injection to the first context-available callback.
   */
  TailoredForYouBase() {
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
     * createComponent runs at most once; every call returns the same component.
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
      // Set first, so injection happens once per instance and is not retried if it throws.
      injected = true;
      // The generated component must implement TailoredForYouActivityInjector.
      TailoredForYouActivityInjector injector = (TailoredForYouActivityInjector) generatedComponent();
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
