/*
 * Injects EditNifActivity's dependencies when its context becomes available, using a Hilt activity
 * component. The listener from the constructor calls injectActivity. That method fetches the
 * component from a lazily created, lock-guarded ActivityComponentManager, casts it to
 * EditNifInjector and passes this instance to inject. A boolean flag limits injection to one run
 * per instance.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.nif;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.nif.EditNifInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.nif2.BaseNifFragment;

public abstract class EditNifActivityBase extends BaseNifFragment implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so once true, injectActivity never injects again for this instance.
   */
  private boolean injected = false;

  EditNifActivityBase() {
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

  /**
   * Lazy, thread-safe creation: the lock is taken only while the manager is still null, and
   * createComponentManager runs at most once.
   */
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
      EditNifInjector injector = ((EditNifInjector)generatedComponent());
      // Throws ClassCastException if this instance is not an EditNifActivity, tying this base to
      // that one subclass.
      EditNifActivity injectedActivity = ((EditNifActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns DefaultViewModelFactories' factory built from this activity and the framework default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
