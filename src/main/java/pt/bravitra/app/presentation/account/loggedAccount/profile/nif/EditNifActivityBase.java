package pt.bravitra.app.presentation.account.loggedAccount.profile.nif;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.nif.EditNifInjector;

import mh.ViewModelHelper;

import nh.ComponentManager;

import ph.ComponentHolder;
import ph.ComponentProvider;

import app.nif2.BaseNifFragment;

/**
 * Base for EditNifActivity; EditNifInjector fills its dependencies when a context becomes
 * available.
 */
public abstract class EditNifActivityBase extends BaseNifFragment implements ComponentProvider {

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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

  public final ComponentManager getComponentManager() {
    // Checked outside the lock so later calls skip synchronizing; rechecked inside so racing
    // threads share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void injectActivity() {
    // Injects once per instance; later listener calls return at once, and the flag stays set even
    // if inject throws.
    if (!injected) {
      injected = true;
      EditNifInjector injector = ((EditNifInjector)generatedComponent());
      EditNifActivity injectedActivity = ((EditNifActivity)ComponentHolder.componentOf(this));
      injector.inject(injectedActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns ViewModelHelper's factory built from this activity and the framework default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
