/*
 * Adds Hilt field injection and component wiring to a store-list fragment. Either onAttach variant
 * builds one ContextWrapper tied to this fragment, then injects members once through the generated
 * component, which getComponentManager creates lazily under componentLock. getContext and
 * onGetLayoutInflater hand out contexts that wrap this fragment's component, so views and lookups
 * reach the same component. The default ViewModel factory is wrapped by Hilt's factory. The
 * Activity overload also rejects re-attachment to a different activity.
 */
package app.home.choosestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lists.ItemListViewModel;
import app.stores.locator.BaseStoreListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<ViewModel extends ItemListViewModel> extends BaseStoreListFragment<ViewModel> implements GeneratedComponentManager {
   private final Object componentLock = new Object();
   /**
    * Volatile so that a thread skipping the lock in getComponentManager still sees a fully built
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private ContextWrapper componentContext;
   private boolean usesHiltContext;
   private boolean injected = false;

   /**
    * Builds the wrapper once; later calls keep the first wrapper even if super.getContext() changes.
    * usesHiltContext is read from the same context at that moment.
    */
   private final void ensureContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
      // the very same object, or checkState throws IllegalStateException.
      boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public Context getContext() {
      // When usesHiltContext is true, the cached wrapper is returned even while super.getContext()
      // is null, for example after detach; otherwise that null is passed through.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      }
      this.ensureContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones rather than changing the original inflater, so views inflated for this fragment get
      // a context wrapping this fragment's component.
      LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return clonedInflater;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      // The base factory is passed in as the delegate that Hilt's fragment factory builds on.
      factory = DefaultViewModelFactories.getFragmentFactory(this, factory);
      return factory;
   }

   // Lazily creates the component manager once, guarded by double-checked locking.
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Runs member injection only on the first attach.
   protected void injectOnce() {
      if (!this.injected) {
         // The flag is set before inject runs, so an exception from inject is not retried on a
         // later attach; the cast to ChooseStoreFragment throws ClassCastException for any other
         // subclass.
         this.injected = true;
         Object component = this.generatedComponent();
         ((FragmentInjector)component).inject((ChooseStoreFragment)UnsafeCasts.unsafeCast(this));
      }

   }
}
