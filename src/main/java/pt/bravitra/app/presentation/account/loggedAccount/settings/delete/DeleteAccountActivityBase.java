/*
 * Injects DeleteAccountActivity from a Hilt activity component. A listener registered in the
 * constructor calls injectActivity once a context exists. That method gets the component from
 * getComponentManager, casts it to DeleteAccountInjector and passes this instance to inject.
 * getComponentManager builds the manager on first use under componentManagerLock, and
 * getDefaultViewModelProviderFactory hands the inherited factory to DefaultViewModelFactories.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.delete;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.account.navigation.DeleteAccountInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import xr.BaseDeleteAccountActivity;

public abstract class DeleteAccountActivityBase extends BaseDeleteAccountActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only ever goes from false to true, so inject runs no more than once for this instance.
   */
  private boolean injected = false;

  DeleteAccountActivityBase() {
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

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking; the volatile field keeps another thread from seeing a reference to a
    // manager that is not fully built.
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
    // Protected hook; a subclass may return a different manager, which getComponentManager then
    // caches.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      DeleteAccountInjector injector = ((DeleteAccountInjector)generatedComponent());
      DeleteAccountActivity injectedActivity = ((DeleteAccountActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
