/*
 * Binds a store detail layout to a StoreViewModel: status text and colour, name, address,
 * location, details, a dimension-based height, an action button and an included loading view. It
 * extends LoyaltyCardDetailBinding and hands the superclass views unpacked from the 22-slot array
 * that mapBindings builds from the static tables. LiveData changes and view-model swaps set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, refreshes only
 * the matching views, and derives extra bits from the store's open and unavailable state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.color.TextColorBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.DimenResources;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.di2.StringRes;
import app.store.map.StoreViewModel;
import pt.bravitra.app.data.remote.models.response.Store;

public class StoreDetailBinding extends LoyaltyCardDetailBinding {

   private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);

   private static final SparseIntArray VIEWS_WITH_IDS;

   private final ConstraintLayout rootLayout;

   private final LoadingViewBinding loadingView;

   /**
    * Bits 1, 2, 4 and 8 mark LiveData slots 0 to 3, 16 marks a new view model and 32 a full
    * invalidation; 0x40 to 0x800 are derived during executeBindings.
    */
   private long mDirtyFlags = -1;

   static {
      // The root layout in slot 0 hosts the loading include, whose binding lands in slot 7.
      INCLUDES.setIncludes(0, new String[]{"view_loading"}, new int[]{7}, new int[]{LayoutResources.VIEW_LOADING});
      // Views found only by id take slots 8 to 21.
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(IdResources.APP_BAR, 8);
      VIEWS_WITH_IDS.put(IdResources.COLLAPSING_TOOLBAR, 9);
      VIEWS_WITH_IDS.put(IdResources.MAP_VIEW, 10);
      VIEWS_WITH_IDS.put(IdResources.TOOLBAR, 11);
      VIEWS_WITH_IDS.put(IdResources.SCROLL_VIEW, 12);
      VIEWS_WITH_IDS.put(IdResources.STORE_IMAGE, 13);
      VIEWS_WITH_IDS.put(IdResources.TOP_DIVIDER, 14);
      VIEWS_WITH_IDS.put(IdResources.EXPANSION_HEADER, 15);
      VIEWS_WITH_IDS.put(IdResources.EXPANSION_ICON, 16);
      VIEWS_WITH_IDS.put(IdResources.EXPANSION_LAYOUT, 17);
      VIEWS_WITH_IDS.put(IdResources.RECYCLER_VIEW, 18);
      VIEWS_WITH_IDS.put(IdResources.MIDDLE_DIVIDER, 19);
      VIEWS_WITH_IDS.put(IdResources.INFO_ICON, 20);
      VIEWS_WITH_IDS.put(IdResources.BOTTOM_DIVIDER, 21);
   }

   public StoreDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
   }

   private StoreDetailBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // Four local fields match LiveData slots 0 to 3 in executeBindings; each cast picks a
      // superclass view by its slot.
      super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9], (com.google.android.material.button.MaterialButton) bindings[6], (android.view.View) bindings[14], (android.view.View) bindings[21], (android.view.View) bindings[19], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[13], (com.github.florent37.expansionpanel.ExpansionLayout) bindings[17], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[15], (androidx.core.widget.NestedScrollView) bindings[12], (com.google.android.material.appbar.AppBarLayout) bindings[8], (android.widget.ImageView) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[18], (com.google.android.gms.maps.MapView) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[11]);
      // Clears the tags that mapBindings used to locate these views.
      this.headerText.setTag(null);
      this.valueText.setTag(null);
      this.actionButton.setTag(null);
      this.subtitleText.setTag(null);
      this.titleText.setTag(null);
      this.detailText.setTag(null);
      this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
      this.rootLayout.setTag(null);
      this.loadingView = ((LoadingViewBinding) bindings[7]);
      // Registering the include as contained routes its rebind requests through this binding.
      setContainedBinding(this.loadingView);
      setRootTag(root);
      // Replaces the initial -1 with bit 32, which every group mask contains, so the first pass
      // fills all views.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (loadingView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 32;
      }
      loadingView.invalidateAll();
      requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      loadingView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChangeModelLoading((LiveData) object, fieldId);
         case 1:
            return onChangeModelTextColor((LiveData) object, fieldId);
         case 2:
            return onChangeModelStoreOpen((LiveData) object, fieldId);
         case 3:
            return onChangeModelImage((LiveData) object, fieldId);
      }
      return false;
   }
   private boolean onChangeModelLoading(LiveData modelLoading, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeModelTextColor(LiveData modelTextColor, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeModelStoreOpen(LiveData modelStoreOpen, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeModelImage(LiveData modelImage, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      // Only variable id 75 is accepted, routed to setViewModel; other ids are reported as not
      // set.
      boolean variableSet = true;
      if (75 == variableId) {
         setViewModel((StoreViewModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   public void setViewModel(StoreViewModel viewModel) {
      // Stored in the superclass's viewModel field. Bit 16 is in every group mask, so the next
      // pass re-reads all LiveData and the listener.
      this.viewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(75);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      StoreViewModel viewModel = this.viewModel;
      // Stays null; it is the detail value whenever the store group is not refreshed.
      String noDetail = null;
      Boolean loading;
      int statusColor;
      String buttonText;
      View.OnClickListener buttonClick;
      Store store;
      String address;
      String location;
      String statusText;
      float mapHeight;
      boolean buttonVisible;
      String name;
      boolean unavailable;
      // 0x3f is the union of the six request bits.
      if ((dirtyFlags & 0x3fL) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.getLoading();
            } else {
               loadingData = null;
            }
            updateLiveDataRegistration(0, loadingData);
            if (loadingData != null) {
               loading = (Boolean) loadingData.getValue();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }
         if ((dirtyFlags & 0x32L) != 0L) {
            LiveData statusColorData;
            if (viewModel != null) {
               statusColorData = viewModel.getStatusColor();
            } else {
               statusColorData = null;
            }
            updateLiveDataRegistration(1, statusColorData);
            // safeUnbox turns a missing colour into 0.
            statusColor = ViewDataBinding.safeUnbox(statusColorData != null ? (Integer) statusColorData.getValue() : null);
         } else {
            statusColor = 0;
         }
         if ((dirtyFlags & 0x34L) != 0L) {
            LiveData buttonTextData;
            if (viewModel != null) {
               buttonTextData = viewModel.getButtonText();
            } else {
               buttonTextData = null;
            }
            updateLiveDataRegistration(2, buttonTextData);
            if (buttonTextData != null) {
               buttonText = (String) buttonTextData.getValue();
            } else {
               buttonText = null;
            }
         } else {
            buttonText = null;
         }
         // The listener comes from a plain getter, so it is refreshed only on bit 16 or 32.
         buttonClick = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.getButtonClick() : null;
         // Kept so that the detail and setter steps below can tell whether the store group, bits
         // 8, 16 or 32, was refreshed.
         long storeFlags = dirtyFlags & 0x38L;
         if (storeFlags != 0L) {
            LiveData storeData;
            if (viewModel != null) {
               storeData = viewModel.getStore();
            } else {
               storeData = null;
            }
            updateLiveDataRegistration(3, storeData);
            if (storeData != null) {
               store = (Store) storeData.getValue();
            } else {
               store = null;
            }
            boolean actionDisabled;
            boolean open;
            if (store != null) {
               open = store.isOpen();
               address = store.getAddress();
               name = store.getName();
               actionDisabled = store.isActionDisabled();
               location = store.getLocation();
               unavailable = store.isUnavailable();
            } else {
               // A null store behaves as closed, available and with its action enabled, so the
               // button stays visible.
               location = null;
               address = null;
               name = null;
               actionDisabled = false;
               open = false;
               unavailable = false;
            }
            if (storeFlags != 0L) {
               // Marks an open store with 512 and a closed one with 256.
               dirtyFlags |= open ? 512L : 256L;
            }
            // the store details are only read when the store is available
            if ((dirtyFlags & 0x38L) != 0L) {
               // Unavailable stores add 0x80 and 0x800, available ones 0x40 and 0x400; 0x400 is
               // what lets getDetails run below.
               if (unavailable) {
                  dirtyFlags = dirtyFlags | 0x80L | 0x800L;
               } else {
                  dirtyFlags = dirtyFlags | 0x40L | 0x400L;
               }
            }
            // Picks the open or closed string through headerText's resources.
            statusText = open ? this.headerText.getResources().getString(StringRes.STORE_OPEN) : this.headerText.getResources().getString(StringRes.STORE_CLOSED);
            buttonVisible = !actionDisabled;
            // The height resource is MAP_HEIGHT_LARGE for an unavailable store and
            // MAP_HEIGHT_SMALL otherwise, read through detailText's resources.
            mapHeight = this.detailText.getResources().getDimension(unavailable ? DimenResources.MAP_HEIGHT_LARGE : DimenResources.MAP_HEIGHT_SMALL);
         } else {
            store = null;
            location = null;
            address = null;
            statusText = null;
            name = null;
            mapHeight = 0.0F;
            unavailable = false;
            buttonVisible = false;
         }
      } else {
         store = null;
         loading = null;
         location = null;
         address = null;
         buttonText = null;
         buttonClick = null;
         statusText = null;
         name = null;
         mapHeight = 0.0F;
         statusColor = 0;
         unavailable = false;
         buttonVisible = false;
      }
      // Details are read only for an available store. For example, open false and unavailable
      // false give the getDetails text together with the closed status string.
      String details = (dirtyFlags & 0x400L) != 0L && store != null ? store.getDetails() : null;
      long storeFlags = dirtyFlags & 0x38L;
      // An unavailable store shows the STORE_UNAVAILABLE string in place of its details.
      String detail = storeFlags != 0L ? unavailable ? this.detailText.getResources().getString(StringRes.STORE_UNAVAILABLE) : details : noDetail;
      if ((dirtyFlags & 0x32L) != 0L) {
         // The colour follows the status colour LiveData on its own bit, separately from the
         // status text.
         TextColorBindingAdapter.setTextColor(this.headerText, statusColor);
      }
      if (storeFlags != 0L) {
         // Status text, address, location, name, height and detail are all pushed together
         // whenever the store group refreshes.
         TextBindingAdapter.setText(this.headerText, statusText);
         TextBindingAdapter.setText(this.valueText, address);
         ViewBindingAdapter.setVisible(this.actionButton, buttonVisible, Boolean.TRUE);
         TextBindingAdapter.setText(this.subtitleText, location);
         TextBindingAdapter.setText(this.titleText, name);
         TextColorBindingAdapter.setHeight(this.detailText, mapHeight);
         TextBindingAdapter.setText(this.detailText, detail);
      }
      if ((dirtyFlags & 0x30L) != 0L) {
         this.actionButton.setOnClickListener(buttonClick);
      }
      if ((dirtyFlags & 0x34L) != 0L) {
         TextBindingAdapter.setText(this.actionButton, buttonText);
      }
      if ((dirtyFlags & 0x31L) != 0L) {
         // The loading flag is passed through even when null, before the include's own bindings
         // run on the last line.
         this.loadingView.setLoading(loading);
      }
      ViewDataBinding.executeBindingsOn(loadingView);
   }
}
