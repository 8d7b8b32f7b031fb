/*
 * Connects SettingsActivity to a Hilt activity component. The constructor adds a listener so that,
 * when a context becomes available, injectActivity takes the component from getComponentManager.
 * It then casts the component to SettingsInjector and calls injectSettings with this instance. The
 * component manager is created once behind a lock, and the view model factory is wrapped by
 * DefaultViewModelFactories.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presentation.settings.SettingsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import screens.BaseScreenActivity;

public abstract class SettingsActivityBase extends BaseScreenActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injectSettings to a single call per instance; set first, so an exception inside it does
   * not lead to a retry.
   */
  private boolean injected = false;

  SettingsActivityBase() {
    super();
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Dependencies are injected once a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which builds the component on its first request and returns the
    // same one afterwards.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      SettingsInjector injector = ((SettingsInjector)generatedComponent());
      SettingsActivity injectedActivity = ((SettingsActivity)UnsafeCasts.unsafeCast(this));
      // The component must implement SettingsInjector or the cast above throws ClassCastException
      // before this call is reached.
      injector.injectSettings(injectedActivity);
    }
  }
}
