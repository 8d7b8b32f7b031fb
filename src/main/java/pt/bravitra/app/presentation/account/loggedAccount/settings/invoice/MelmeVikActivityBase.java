/*
 * Hooks MelmeVikActivity into Hilt: the constructor adds a context-available listener whose
 * injectActivity call reaches the component through generatedComponent. That component comes from
 * an ActivityComponentManager that getComponentManager creates once, with double-checked locking
 * on componentManagerLock. View model requests use the factory DefaultViewModelFactories builds
 * from this object and the inherited default.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.invoice.MelmeVikView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.singletons.BaseSingletonActivity;

/**
 * Base for MelmeVikActivity; the component, seen as MelmeVikView, binds it once
 * a context exists.
 */
public abstract class MelmeVikActivityBase extends BaseSingletonActivity implements
    GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards bind: set before bind is called, so repeated callbacks or a throwing bind never cause a
   * second attempt.
   */
  private boolean injected = false;

  MelmeVikActivityBase() {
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      MelmeVikView injector = ((MelmeVikView)generatedComponent());
      // A checked cast after UnsafeCasts' static retyping; it throws if this is not a
      // MelmeVikActivity.
      MelmeVikActivity injectedActivity = ((MelmeVikActivity)UnsafeCasts.unsafeCast(this));
      injector.bind(injectedActivity);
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

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips the lock on later calls; the inner check stops a waiting thread from
    // replacing a manager another thread just created.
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
}
