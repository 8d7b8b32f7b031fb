/*
 * Binds a profile screen layout to a ProfileViewModel, setting texts, click listeners, visibility
 * and an avatar image from the model's LiveData values. The static tables tell mapBindings where
 * each view and each included layout (toolbar and loading view) sits in a 25-slot array, which the
 * constructor then unpacks into fields. Each LiveData change or view-model swap ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, refreshes only the views whose bits are set, and then runs the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import compat.DrawableLoader;
import app.di2.Drawables;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.di2.StringRes;
import coil.transform.Transformation;
import pt.bravitra.app.data.remote.models.user.User;
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileViewModel;

public class ProfileFragmentBinding2 extends ProfileFragmentBinding {

   /**
    * In the include table, the first argument of setIncludes is the slot of the parent view that
    * hosts the include, not a layout id.
    */
   private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(25);

   private static final SparseIntArray VIEWS_WITH_IDS;

   private final FrameLayout frameLayout;

   private final LoadingViewBinding loadingView;

   private final LinearLayout linearLayout;

   private final ToolbarBinding toolbarView;

   private final TextView emailText2;

   private final TextView labelText;

   private final ConstraintLayout firstCard;

   private final TextView nameText2;

   private final ConstraintLayout secondCard;

   private final TextView valueText;

   /**
    * Pending work as a bit set: 1, 2, 4, 8, 16 and 32 mark LiveData slots 0 to 5, 64 a new view
    * model and 128 a full invalidation. Bits 0x100 to 0x800 are added only inside executeBindings,
    * from the user's email state.
    */
   private long mDirtyFlags;

   static {
      // The frame in slot 0 hosts the loading include, whose binding lands in slot 16; the linear
      // layout in slot 1 hosts the toolbar include in slot 15.
      INCLUDES.setIncludes(0, new String[]{"view_loading"}, new int[]{16}, new int[]{LayoutResources.VIEW_LOADING});
      INCLUDES.setIncludes(1, new String[]{"view_toolbar"}, new int[]{15}, new int[]{LayoutResources.VIEW_TOOLBAR});
      // Views that are found only by id and used in no expression take slots 17 to 24, so they can
      // still be handed to the superclass.
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(IdResources.PROFILE_TITLE, 17);
      VIEWS_WITH_IDS.put(IdResources.PROFILE_SUBTITLE, 18);
      VIEWS_WITH_IDS.put(IdResources.FIRST_OPTION_TEXT, 19);
      VIEWS_WITH_IDS.put(IdResources.FIRST_OPTION_ICON, 20);
      VIEWS_WITH_IDS.put(IdResources.SECOND_OPTION_TEXT, 21);
      VIEWS_WITH_IDS.put(IdResources.SECOND_OPTION_ICON, 22);
      VIEWS_WITH_IDS.put(IdResources.THIRD_OPTION_TEXT, 23);
      VIEWS_WITH_IDS.put(IdResources.THIRD_OPTION_ICON, 24);
   }

   public ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and returns views, included bindings and id-only
      // views in the slot order set by the static tables.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
   }

   private ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Six local fields are declared, one for each LiveData registration slot 0 to 5 used in
      // executeBindings; each cast picks a superclass view by its slot.
      super(bindingComponent, root, 6, ((TextView)bindings[23]), ((ImageView)bindings[24]), ((TextView)bindings[19]), ((ImageView)bindings[20]), ((ImageView)bindings[9]), ((TextView)bindings[17]), ((TextView)bindings[21]), ((ImageView)bindings[22]), ((TextView)bindings[18]), ((TextView)bindings[8]), ((ImageView)bindings[10]), ((ConstraintLayout)bindings[13]), ((ConstraintLayout)bindings[7]), ((ImageView)bindings[2]), ((ConstraintLayout)bindings[11]));
      // Starts with every bit set. invalidateAll below narrows this to 128, which every group mask
      // in executeBindings contains, so the first pass fills all views.
      mDirtyFlags = -1;
      // Clears the tag that mapBindings used to locate each bound view.
      this.badgeImage.setTag(null);
      this.levelText.setTag(null);
      this.logoutIcon.setTag(null);
      this.frameLayout = ((FrameLayout)bindings[0]);
      this.frameLayout.setTag(null);
      this.loadingView = ((LoadingViewBinding)bindings[16]);
      // Registering the include as contained routes its rebind requests through this binding.
      setContainedBinding(this.loadingView);
      this.linearLayout = ((LinearLayout)bindings[1]);
      this.linearLayout.setTag(null);
      this.toolbarView = ((ToolbarBinding)bindings[15]);
      setContainedBinding(this.toolbarView);
      this.nameText2 = ((TextView)bindings[12]);
      this.nameText2.setTag(null);
      this.emailText2 = ((TextView)bindings[14]);
      this.emailText2.setTag(null);
      this.firstCard = ((ConstraintLayout)bindings[3]);
      this.firstCard.setTag(null);
      this.valueText = ((TextView)bindings[4]);
      this.valueText.setTag(null);
      this.secondCard = ((ConstraintLayout)bindings[5]);
      this.secondCard.setTag(null);
      this.labelText = ((TextView)bindings[6]);
      this.labelText.setTag(null);
      this.headerLayout.setTag(null);
      this.contentLayout.setTag(null);
      this.arrowImage.setTag(null);
      this.footerLayout.setTag(null);
      // Stores this binding on the root view so that it can be looked up from the view later.
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (toolbarView.hasPendingBindings()) {
         return true;
      }
      if (loadingView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 128L;
      }
      toolbarView.invalidateAll();
      loadingView.invalidateAll();
      requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbarView.setLifecycleOwner(lifecycleOwner);
      loadingView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case  0 :
             return onChangeModelLoading(((LiveData) object), fieldId);
         case  1 :
             return onChangeModelProfile(((LiveData) object), fieldId);
         case  2 :
             return onChangeModelEmail(((LiveData) object), fieldId);
         case  3 :
             return onChangeModelAvatar(((LiveData) object), fieldId);
         case  4 :
             return onChangeModelUser(((LiveData) object), fieldId);
         case  5 :
             return onChangeModelEditable(((LiveData) object), fieldId);
      }
      return false;
   }

   /**
    * Each handler reacts only to fieldId 0, the whole-value change a LiveData reports, and sets
    * one bit: slot 0 sets 1, slot 1 sets 2, and so on up to slot 5, which sets 32.
    */
   private boolean onChangeModelLoading(LiveData modelLoading, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 1;
         }
         return true;
      }
      return false;
   }

   /**
    * Slot 1 carries the user LiveData, so bit 2 drives every text taken from the user and both
    * validation markers.
    */
   private boolean onChangeModelProfile(LiveData modelProfile, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 2;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelEmail(LiveData modelEmail, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 4;
         }
         return true;
      }
      return false;
   }

   /**
    * Slot 3 carries the avatar URL, so bit 8 reloads the avatar.
    */
   private boolean onChangeModelAvatar(LiveData modelAvatar, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 8;
         }
         return true;
      }
      return false;
   }

   /**
    * Slot 4 is registered with the avatar options LiveData, so bit 16 also reloads the avatar.
    */
   private boolean onChangeModelUser(LiveData modelUser, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 16;
         }
         return true;
      }
      return false;
   }

   /**
    * Bit 32 refreshes the header and footer visibility.
    */
   private boolean onChangeModelEditable(LiveData modelEditable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 32;
         }
         return true;
      }
      return false;
   }

   /**
    * Bit 64 belongs to every group mask, so a new view model makes the next pass re-read all
    * LiveData and listeners. notifyPropertyChanged tells observers of variable 75 about the swap.
    */
   public void setViewModel(ProfileViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         mDirtyFlags |= 64;
      }
      notifyPropertyChanged(75);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (75 == variableId) {
         setViewModel(((ProfileViewModel) variable));
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      ProfileViewModel viewModel = this.viewModel;
      Boolean loading;
      User user;
      boolean emailVerified;
      String nif;
      String subtitle;
      View.OnClickListener firstCardClick;
      View.OnClickListener headerClick;
      String email;
      Transformation avatarOptions;
      View.OnClickListener secondCardClick;
      String avatarUrl;
      String details;
      boolean notEditable;
      String label;
      View.OnClickListener footerClick;
      View.OnClickListener arrowClick;
      View.OnClickListener contentClick;
      // 0xff is the union of the eight request bits; when none is set every value stays at its
      // default and only the includes run.
      if ((dirtyFlags & 0xffL) != 0L) {
         // 0xc1 is bit 1 plus bits 64 and 128; each mask below pairs its own slot bits with those
         // two in the same way.
         if ((dirtyFlags & 0xc1L) != 0L) {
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
         // Kept so that later steps can tell whether the user group, bits 2, 64 or 128, is being
         // refreshed.
         long userFlags = dirtyFlags & 0xc2L;
         if (userFlags != 0L) {
            LiveData userData;
            if (viewModel != null) {
               userData = viewModel.getUser();
            } else {
               userData = null;
            }
            updateLiveDataRegistration(1, userData);
            if (userData != null) {
               user = (User) userData.getValue();
            } else {
               user = null;
            }
            String lastName;
            String firstName;
            // With no user every text becomes null and emailVerified becomes false, which later
            // forces both validation markers off.
            if (user != null) {
               details = user.getBirthDateString();
               label = user.getPhoneNumber();
               lastName = user.getLastName();
               firstName = user.getFirstName();
               nif = user.getNif();
               emailVerified = user.getHasEmail();
            } else {
               lastName = null;
               firstName = null;
               nif = null;
               details = null;
               label = null;
               emailVerified = false;
            }
            // the validation state of the user is only read when the e-mail is verified
            if (userFlags != 0L) {
               // Adds 0x200 and 0x800 when the user has an email, and 0x100 and 0x400 otherwise;
               // the isEmailValidated read below runs only when 0x200 or 0x800 is present.
               if (emailVerified) {
                  dirtyFlags = dirtyFlags | 0x200L | 0x800L;
               } else {
                  dirtyFlags = dirtyFlags | 0x100L | 0x400L;
               }
            }
            // The format string receives the first name and then the last name, fetched through
            // valueText's resources; with a null user both arguments are null.
            subtitle = String.format(this.valueText.getResources().getString(StringRes.PROFILE_SUBTITLE_FORMAT), firstName, lastName);
         } else {
            subtitle = null;
            user = null;
            nif = null;
            details = null;
            label = null;
            emailVerified = false;
         }
         // The listeners come from plain getters that are not observed, so they are re-read only
         // on a view-model swap or a full invalidation.
         if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
            secondCardClick = viewModel.getSecondCardClick();
            firstCardClick = viewModel.getFirstCardClick();
            headerClick = viewModel.getHeaderClick();
            footerClick = viewModel.getFooterClick();
            contentClick = viewModel.getContentClick();
            arrowClick = viewModel.getArrowClick();
         } else {
            secondCardClick = null;
            firstCardClick = null;
            headerClick = null;
            footerClick = null;
            contentClick = null;
            arrowClick = null;
         }
         if ((dirtyFlags & 0xc4L) != 0L) {
            LiveData emailData;
            if (viewModel != null) {
               emailData = viewModel.getEmail();
            } else {
               emailData = null;
            }
            updateLiveDataRegistration(2, emailData);
            if (emailData != null) {
               email = (String) emailData.getValue();
            } else {
               email = null;
            }
         } else {
            email = null;
         }
         // Mask 0xd8 covers bits 8 and 16, so a change to either the URL or the options LiveData
         // reloads the avatar with both current values.
         if ((dirtyFlags & 0xd8L) != 0L) {
            LiveData avatarUrlData;
            LiveData avatarOptionsData;
            if (viewModel != null) {
               avatarUrlData = viewModel.getAvatarUrl();
               avatarOptionsData = viewModel.getAvatarOptions();
            } else {
               avatarOptionsData = null;
               avatarUrlData = null;
            }
            updateLiveDataRegistration(3, avatarUrlData);
            updateLiveDataRegistration(4, avatarOptionsData);
            if (avatarUrlData != null) {
               avatarUrl = (String) avatarUrlData.getValue();
            } else {
               avatarUrl = null;
            }
            if (avatarOptionsData != null) {
               avatarOptions = (Transformation) avatarOptionsData.getValue();
            } else {
               avatarOptions = null;
            }
         } else {
            avatarOptions = null;
            avatarUrl = null;
         }
         if ((dirtyFlags & 0xe0L) != 0L) {
            LiveData editableData;
            if (viewModel != null) {
               editableData = viewModel.getEditable();
            } else {
               editableData = null;
            }
            updateLiveDataRegistration(5, editableData);
            // safeUnbox turns a missing value into false, so a null view model or an empty
            // LiveData gives notEditable true.
            notEditable = !ViewDataBinding.safeUnbox(editableData != null ? (Boolean) editableData.getValue() : null);
         } else {
            notEditable = false;
         }
      } else {
         // Nothing requested: every local takes its default, and none of the view setters below
         // run, because each needs a group bit.
         label = null;
         secondCardClick = null;
         details = null;
         loading = null;
         subtitle = null;
         user = null;
         arrowClick = null;
         nif = null;
         firstCardClick = null;
         headerClick = null;
         email = null;
         contentClick = null;
         footerClick = null;
         avatarOptions = null;
         avatarUrl = null;
         notEditable = false;
         emailVerified = false;
      }
      boolean validated;
      boolean notValidated;
      // Reads validation only after the email bits were added. For example, hasEmail true and
      // isEmailValidated false give validated false and notValidated true.
      if ((dirtyFlags & 0xa00L) != 0L) {
         if (user != null) {
            validated = user.isEmailValidated();
         } else {
            validated = false;
         }
         if ((dirtyFlags & 0x800L) != 0L) {
            notValidated = !validated;
         } else {
            notValidated = false;
         }
      } else {
         validated = false;
         notValidated = false;
      }
      // Without an email, or when the user group is not refreshed, both markers are forced to
      // false.
      long userFlags = dirtyFlags & 0xc2L;
      if (userFlags != 0L) {
         if (!emailVerified) {
            validated = false;
         }
         if (!emailVerified) {
            notValidated = false;
         }
      } else {
         validated = false;
         notValidated = false;
      }
      if (userFlags != 0L) {
         // badgeImage gets notValidated and logoutIcon gets validated as their visibility; the
         // texts take the birth date, the getNif value, the formatted name and the phone number.
         ViewBindingAdapter.setVisible(this.badgeImage, notValidated, null);
         TextBindingAdapter.setText(this.levelText, details);
         ViewBindingAdapter.setVisible(this.logoutIcon, validated, Boolean.TRUE);
         TextBindingAdapter.setText(this.nameText2, nif);
         TextBindingAdapter.setText(this.valueText, subtitle);
         TextBindingAdapter.setText(this.labelText, label);
      }
      if ((dirtyFlags & 0xc1L) != 0L) {
         // The loading flag is passed through even when null; the include applies it in its own
         // executeBindings at the end of this pass.
         this.loadingView.setLoading(loading);
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
         TextBindingAdapter.setText(this.emailText2, email);
      }
      if ((dirtyFlags & 0xc0L) != 0L) {
         this.firstCard.setOnClickListener(firstCardClick);
         this.secondCard.setOnClickListener(secondCardClick);
         this.headerLayout.setOnClickListener(headerClick);
         this.contentLayout.setOnClickListener(contentClick);
         this.arrowImage.setOnClickListener(arrowClick);
         this.footerLayout.setOnClickListener(footerClick);
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
         // Header and footer both take notEditable as their visibility.
         ViewBindingAdapter.setVisible(this.headerLayout, notEditable, Boolean.TRUE);
         ViewBindingAdapter.setVisible(this.footerLayout, notEditable, Boolean.TRUE);
      }
      if ((dirtyFlags & 0xd8L) != 0L) {
         ImageView avatarView = this.arrowImage;
         // The avatar is loaded into arrowImage with the placeholder drawable and the current
         // Transformation; the two null arguments are passed as they stand.
         ViewBindingAdapter.loadImage(avatarView, avatarUrl, null, null, DrawableLoader.getDrawable(avatarView.getContext(), Drawables.PLACEHOLDER_AVATAR), avatarOptions);
      }
      // The includes run last, after this binding has pushed its own values to them.
      ViewDataBinding.executeBindingsOn(toolbarView);
      ViewDataBinding.executeBindingsOn(loadingView);
   }
}
