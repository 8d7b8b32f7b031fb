/*
 * Wires ProfileActivity to its Hilt activity component. The constructor adds a listener that calls
 * injectActivity when a context becomes available. injectActivity fetches the component, which
 * getComponentManager creates lazily under a lock, views it as ProfileInjector and injects this
 * instance. getDefaultViewModelProviderFactory lets DefaultViewModelFactories wrap the framework
 * default.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import presentation.account.profile.ProfileInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import screens.BaseScreenActivity;

public abstract class ProfileActivityBase extends BaseScreenActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * True once injection has started; a repeated context callback then skips it, and a throwing
   * inject is not retried.
   */
  private boolean injected = false;

  ProfileActivityBase() {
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
    // Final, so every caller goes through the same single component manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first null check avoids taking the lock once the manager exists; the second handles a
    // thread that waited while another created it.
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
      ProfileInjector injector = ((ProfileInjector)generatedComponent());
      ProfileActivity injectedActivity = ((ProfileActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }
}
