/*
 * Supplies EditEmailActivity's dependencies from a Hilt activity component. The constructor
 * registers a context-available listener whose callback runs injectActivity. That method obtains
 * the component lazily through getComponentManager, casts it to EditEmailInjector and calls inject
 * on this instance at most once. The overridden getDefaultViewModelProviderFactory passes this
 * object and the inherited factory to DefaultViewModelFactories.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.email;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.email.edit.EditEmailInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import tr.BaseEmailActivity;

public abstract class EditEmailActivityBase extends BaseEmailActivity implements GeneratedComponentManager<Object> {

  /**
   * Null until getComponentManager first runs; volatile so the unlocked check sees a completely
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  EditEmailActivityBase() {
    // Runs after the superclass constructor, so the listener exists before any context can be
    // dispatched to it.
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
      // Set before injecting, so a second callback, or a call made while inject is still running,
      // returns immediately.
      injected = true;
      EditEmailInjector injector = ((EditEmailInjector)generatedComponent());
      EditEmailActivity injectedActivity = ((EditEmailActivity)UnsafeCasts.unsafeCast(this));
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
