/*
 * Turns a layout id into its binding for the nineteen layouts it knows. The layout id is first
 * looked up in LAYOUT_IDS to get a small local number. The root view's tag is then checked against
 * the tag that layout expects, and only then is the binding class built on that view. An unknown
 * layout gives null, so the merged mapper can try its other mappers. A known layout with a missing
 * or different tag fails. The multi-view, tag and variable-name lookups answer nothing here.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityAppWalkThroughBinding;
import app.databinding.ActivityClubBinding;
import app.databinding.ActivityInsertPinBinding;
import app.databinding.ActivityInsertPinSimpleBinding;
import app.databinding.ActivityLoyaltyRemovedBinding;
import app.databinding.ActivityOnboardingSuccessBinding;
import app.databinding.ActivityPinRecoverBinding;
import app.databinding.ActivitySmsValidationBinding;
import app.databinding.ActivityStoreBinding;
import app.databinding.ActivityUpdatePhoneBinding;
import app.databinding.ActivityVirtualCardDataConfirmationBinding;
import app.databinding.BottomSheetInvitesBinding;
import app.databinding.IntroBinding;
import app.databinding.LoginPhoneBinding;
import app.databinding.NotificationsBinding;
import app.databinding.OnboardingCardTutorialActivityBinding;
import app.databinding.OnboardingOtherUserCardTutorialActivityBinding;
import app.databinding.PinBinding;
import app.databinding.PrideRelBinding;
import pt.bravitra.app.R;

/**
 * The mapper of the app module's own layouts: the screens and sheets that the activities bind under
 * the names they give them, besides the layouts that pt.bravitra.app.DataBinderMapperImpl maps. It
 * turns a layout id into its binding, or null for a layout it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Sized for the nineteen entries below; it maps an int key to an int without boxing.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(19);

    static {
        // The local numbers 1 to 19 are the switch cases in getDataBinder, so adding a layout
        // needs an entry here and a matching case there. A number here with no case falls through
        // to the exception. Numbering starts at 1 because a missing key reads as 0.
        LAYOUT_IDS.put(R.layout.activity_app_walk_through, 1);
        LAYOUT_IDS.put(R.layout.activity_club, 2);
        LAYOUT_IDS.put(R.layout.activity_insert_pin, 3);
        LAYOUT_IDS.put(R.layout.activity_insert_pin_simple, 4);
        LAYOUT_IDS.put(R.layout.activity_intro, 5);
        LAYOUT_IDS.put(R.layout.activity_loyalty_removed, 6);
        LAYOUT_IDS.put(R.layout.activity_notifications, 7);
        LAYOUT_IDS.put(R.layout.activity_onboarding_success, 8);
        LAYOUT_IDS.put(R.layout.activity_pin_recover, 9);
        LAYOUT_IDS.put(R.layout.activity_sms_validation, 10);
        LAYOUT_IDS.put(R.layout.activity_take_away_store, 11);
        LAYOUT_IDS.put(R.layout.activity_update_phone, 12);
        LAYOUT_IDS.put(R.layout.activity_virtual_card_data_confirmation, 13);
        LAYOUT_IDS.put(R.layout.bottom_sheet_invites, 14);
        LAYOUT_IDS.put(R.layout.login_phone, 15);
        LAYOUT_IDS.put(R.layout.onboarding_card_tutorial_activity, 16);
        LAYOUT_IDS.put(R.layout.onboarding_other_user_card_tutorial_activity, 17);
        LAYOUT_IDS.put(R.layout.pin, 18);
        LAYOUT_IDS.put(R.layout.pride_rel, 19);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, activity_club gives 2, while a layout id that is not listed gives 0.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Zero means the layout belongs to no entry here; returning null leaves it to the other
        // mappers.
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        // Without a tag the view cannot be matched to a layout, so this throws rather than guess a
        // binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case builds its binding only when the tag names the same layout with the suffix
        // "_0". A mismatch breaks out of the switch to the exception below.
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the literal, so a tag that is not that string simply fails
                // the match.
                if ("layout/activity_app_walk_through_0".equals(tag)) {
                    return new ActivityAppWalkThroughBinding(component, view);
                }
                // Leaving the switch here ends at the invalid-tag exception, not at null.
                break;
            case 2:
                if ("layout/activity_club_0".equals(tag)) {
                    return new ActivityClubBinding(component, view);
                }
                break;
            case 3:
                if ("layout/activity_insert_pin_0".equals(tag)) {
                    return new ActivityInsertPinBinding(component, view);
                }
                break;
            case 4:
                if ("layout/activity_insert_pin_simple_0".equals(tag)) {
                    return new ActivityInsertPinSimpleBinding(component, view);
                }
                break;
            case 5:
                if ("layout/activity_intro_0".equals(tag)) {
                    // Binding class names need not follow the layout names: activity_intro binds
                    // to IntroBinding, activity_notifications to NotificationsBinding, and
                    // activity_take_away_store to ActivityStoreBinding.
                    return new IntroBinding(component, view);
                }
                break;
            case 6:
                if ("layout/activity_loyalty_removed_0".equals(tag)) {
                    return new ActivityLoyaltyRemovedBinding(component, view);
                }
                break;
            case 7:
                if ("layout/activity_notifications_0".equals(tag)) {
                    return new NotificationsBinding(component, view);
                }
                break;
            case 8:
                if ("layout/activity_onboarding_success_0".equals(tag)) {
                    return new ActivityOnboardingSuccessBinding(component, view);
                }
                break;
            case 9:
                if ("layout/activity_pin_recover_0".equals(tag)) {
                    return new ActivityPinRecoverBinding(component, view);
                }
                break;
            case 10:
                if ("layout/activity_sms_validation_0".equals(tag)) {
                    return new ActivitySmsValidationBinding(component, view);
                }
                break;
            case 11:
                if ("layout/activity_take_away_store_0".equals(tag)) {
                    return new ActivityStoreBinding(component, view);
                }
                break;
            case 12:
                if ("layout/activity_update_phone_0".equals(tag)) {
                    return new ActivityUpdatePhoneBinding(component, view);
                }
                break;
            case 13:
                if ("layout/activity_virtual_card_data_confirmation_0".equals(tag)) {
                    return new ActivityVirtualCardDataConfirmationBinding(component, view);
                }
                break;
            case 14:
                if ("layout/bottom_sheet_invites_0".equals(tag)) {
                    return new BottomSheetInvitesBinding(component, view);
                }
                break;
            case 15:
                if ("layout/login_phone_0".equals(tag)) {
                    return new LoginPhoneBinding(component, view);
                }
                break;
            case 16:
                if ("layout/onboarding_card_tutorial_activity_0".equals(tag)) {
                    return new OnboardingCardTutorialActivityBinding(component, view);
                }
                break;
            case 17:
                if ("layout/onboarding_other_user_card_tutorial_activity_0".equals(tag)) {
                    return new OnboardingOtherUserCardTutorialActivityBinding(component, view);
                }
                break;
            case 18:
                if ("layout/pin_0".equals(tag)) {
                    return new PinBinding(component, view);
                }
                break;
            case 19:
                if ("layout/pride_rel_0".equals(tag)) {
                    return new PrideRelBinding(component, view);
                }
                break;
        }
        // Reached only for a listed layout whose tag did not match. The message gives the layout's
        // resource entry name and the tag received; for example, activity_pin_recover tagged
        // "layout/pin_0" ends here.
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }

    /**
     * Layouts bound over several root views are not mapped here; null leaves them to the other
     * mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No tag is resolved to a layout id here; 0 stands for unknown, as it does in LAYOUT_IDS.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No variable names are kept for local ids, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
