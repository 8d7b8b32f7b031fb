package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.navigation.screens.BaseFragment;
import viewmodels.ViewModelHelper;
import virtualcard.VirtualCardPreferencesInjector;

public abstract class VirtualCardPreferencesBase extends BaseFragment implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile so the unlocked null check in getComponent never returns a half-built component.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  VirtualCardPreferencesBase() {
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
      // Set first: later context callbacks skip injection, even if this one throws.
      injected = true;
      VirtualCardPreferencesInjector injector = (VirtualCardPreferencesInjector) generatedComponent();
      // The unwrapped object must be a VirtualCardPreferencesActivity, otherwise the cast throws
      // ClassCastException.
      injector.injectActivity(((VirtualCardPreferencesActivity) ComponentHolder.unwrap(this)));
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
     * Double-checked locking keeps createComponent to one call per instance.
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
