/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding subclass
 * for the Android data binding runtime. A static SparseIntArray maps each LayoutResources id to a
 * dense local index from 1 to 148. getDataBinder splits that index into three ranges of fifty and
 * hands it to one of three factory methods. Each factory checks the root view's tag against the
 * one string expected for that layout, then builds the binding or throws. Ids missing from the
 * table give null, and collectDependencies lists two library mappers the runtime can also consult.
 */
package pt.bravitra.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityTorteNiaHomeBinding;
import app.databinding.CheckoutFormBinding;
import app.databinding.SpinnerLayoutBinding;
import app.databinding.ClubFragmentBinding;
import app.databinding.DebugFragmentBinding;
import app.databinding.ActivityMelmeVikBinding;
import app.databinding.ActivityMelmeVikStatusBinding;
import app.databinding.ToolbarTextInputBinding;
import app.databinding.ProductActionsBindingImpl;
import app.databinding.LoadingContainerBinding;
import app.databinding.EletronicInvoiceBinding2;
import app.databinding.ActivityLoyaltyBinding;
import app.databinding.CardRegistrationBinding;
import app.databinding.ActivityLoyaltyCardInvitesBinding;
import app.databinding.ActivityLoyaltyCardStatusBinding;
import app.databinding.ActivityManageAssociationsBinding;
import app.databinding.ActivityNewClubBabyBinding;
import app.databinding.ActivityNewClubWineBinding;
import app.databinding.ScrollableFormBinding;
import app.databinding.VirtualCardToolbarBinding;
import app.databinding.InputFormBinding;
import app.databinding.VerificationCodeBinding;
import app.databinding.ActivityProductListBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.ActivityPurchaseDetailBinding;
import app.databinding.ActivityPurchaseListBinding;
import app.databinding.ActivityPurchaseProductsBinding;
import app.databinding.ActivityPushNotificationDispatcherBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ActivitySharedWithBinding;
import app.databinding.ActivityShoppingListBinding;
import app.databinding.ActivityShoppingListManualSortBinding;
import app.databinding.ActivityShoppingListsBinding;
import app.databinding.SplashBinding2;
import app.databinding.ActivityStoreBinding;
import app.databinding.StoreDetailBinding;
import app.databinding.ActivityTakeAwayCheckoutSuccessBinding;
import app.databinding.ActivityTakeAwayMealDetailBinding;
import app.databinding.ActivityTakeAwayMenuDetailBinding;
import app.databinding.ActivityTakeAwayOrderDetailBinding;
import app.databinding.ActivityTakeAwayOrderListBinding;
import app.databinding.ActivityTakeAwayProductsBinding;
import app.databinding.ActivityUserdataFormBinding;
import app.databinding.VersionControlBinding2;
import app.databinding.VirtualCardPreferencesBinding;
import app.databinding.VirtualCardSuccessBinding;
import app.databinding.WebViewBinding2;
import app.databinding.ActivityIxdaTixHomeBinding;
import app.databinding.FooterButtonsBinding;
import app.databinding.ButtonsBinding2;
import app.databinding.BottomsheetForBadgeDisclaimerBinding;
import app.databinding.BottomsheetForBiometricBinding;
import app.databinding.BottomsheetForCheckoutBinding;
import app.databinding.BottomsheetForDisclaimerBinding;
import app.databinding.BottomsheetForExitJalneVelBinding;
import app.databinding.BottomsheetForFiltersBinding;
import app.databinding.ButtonPanelBinding;
import app.databinding.StoreBinding;
import app.databinding.CheckoutLayoutBinding;
import app.databinding.ActionButtonsBinding3;
import app.databinding.BottomsheetForVoiceRecordBinding;
import app.databinding.PlaceholderListBinding2;
import app.databinding.LoadingLayoutBinding;
import app.databinding.FragmentProductListBinding;
import app.databinding.FragmentPurchasesChartBinding;
import app.databinding.FragmentPurchasesRecentBinding;
import app.databinding.FragmentStoreListBinding;
import app.databinding.FragmentStoreMapBinding;
import app.databinding.FragmentTakeAwayProductListBinding;
import app.databinding.HomeContentBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.FuelBenefitsBinding;
import app.databinding.LoyaltyCardBinding2;
import app.databinding.LoyaltyCardItemBinding2;
import app.databinding.FloatingButtonBinding2;
import app.databinding.InputFieldBinding;
import app.databinding.ViewForTorteNiaIdBinding;
import app.databinding.ViewForTorteNiaNameBinding;
import app.databinding.ViewForTorteNiaWhyToBinding;
import app.databinding.ViewForClubsKnowMoreBinding;
import app.databinding.ViewForEmptyBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ImageTextBinding;
import app.databinding.CounterBinding;
import app.databinding.FormFieldBinding;
import app.databinding.ViewForIxdaTixPreferencesBinding;
import app.databinding.FormFieldsBinding;
import app.databinding.TextInputBinding2;
import app.databinding.CardBinding;
import app.databinding.ViewForWineRegionBinding;
import app.databinding.ViewForWineTypeBinding;
import app.databinding.ViewLoadingBinding;
import app.databinding.ViewLoadingSmallBinding;
import app.databinding.QuantityPickerBinding2;
import app.databinding.VisibilityViewBinding;
import app.databinding.FramePlaceholderBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerBinding2;
import app.databinding.ShimmerBinding3;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.ShimmerBinding4;
import app.databinding.FrameBinding;
import app.databinding.ViewPlaceholderGenericForGridBinding;
import app.databinding.ViewPlaceholderGenericForListSmallItemBinding;
import app.databinding.ViewRowForApprovedAssociationsListItemBinding;
import app.databinding.ViewRowForTorteNiaListBinding;
import app.databinding.BrandItemBinding2;
import app.databinding.CardButtonBinding;
import app.databinding.FlyerCardBinding2;
import app.databinding.FriendRowBinding;
import app.databinding.ItemImageBinding;
import app.databinding.LoyaltyCardRequestBindingImpl;
import app.databinding.TextRowBinding;
import app.databinding.ResumeInfoBinding;
import app.databinding.RadioItemBinding;
import app.databinding.ViewRowForPendingAssociationsListItemBinding;
import app.databinding.ViewRowForProductItemSmallBinding;
import app.databinding.ViewRowForPurchaseCouponBinding;
import app.databinding.ViewRowForPurchaseDetailHeaderBinding;
import app.databinding.PurchaseItemBinding2;
import app.databinding.ItemListBinding;
import app.databinding.LabelBinding;
import app.databinding.PurchaseProductBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.StoreScheduleBindingImpl;
import app.databinding.ListSummaryBinding;
import app.databinding.ShoppingListItemBinding;
import app.databinding.ShoppingListItemBinding2;
import app.databinding.ViewRowForShoppingListItemCategoryBinding;
import app.databinding.ViewRowForShoppingListSortItemBinding;
import app.databinding.StoreInfoBinding;
import app.databinding.ViewRowForTakeAwayCategoryBinding;
import app.databinding.TakeAwayProductBinding;
import app.databinding.TakeAwayProductBinding2;
import app.databinding.ViewRowForTakeAwayOrderBinding;
import app.databinding.TakeAwayCheckoutBinding;
import app.databinding.LabelBinding2;
import app.databinding.TakeAwayProductBindingImpl;
import app.databinding.FormOptionBinding;
import app.databinding.FormFieldOptionBinding;
import app.databinding.TextBinding2;
import app.databinding.ViewRowForWineTypesBinding;
import app.databinding.ViewSearchNoProductBinding;
import app.databinding.SingleTextBinding;
import app.databinding.AppBarToolbarBinding;
import app.databinding.ToolbarAppBarBinding;
import app.databinding.AppBarBinding;

import app.di2.LayoutResources;

/**
 * Holds no instance state. Every lookup reads the one static table, so separate instances of this
 * mapper behave identically and can be created freely by the runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local indices 1..148
  private static final SparseIntArray layoutIds = new SparseIntArray(148);

  static {
    // Filled once, during class initialization, before any getDataBinder call can run. The table
    // is only read afterwards. The capacity of 148 given to the constructor equals the number of
    // puts here, so the array never has to grow. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so the order of these puts does not affect lookups.
    layoutIds.put(LayoutResources.ACTIVITY_BABY_CLUB_HOME, 1);
    // Indices must stay positive and unique. get returns 0 for an absent key, so a layout stored
    // under 0 could not be told apart from an unknown one. put replaces an existing key's value,
    // so two LayoutResources constants with the same value would leave one index unreachable.
    layoutIds.put(LayoutResources.ACTIVITY_BIRTHDATE, 2);
    // Each index here has a case with the same label in exactly one factory method. Changing a
    // number in this table without moving its case makes getDataBinder build the wrong binding or
    // fall through to null.
    layoutIds.put(LayoutResources.ACTIVITY_CACHE, 3);
    layoutIds.put(LayoutResources.ACTIVITY_CLUB_HOME, 4);
    layoutIds.put(LayoutResources.ACTIVITY_DEBUG, 5);
    layoutIds.put(LayoutResources.ACTIVITY_ELECTRONIC_INVOICE, 6);
    layoutIds.put(LayoutResources.ACTIVITY_ELECTRONIC_INVOICE_STATUS, 7);
    layoutIds.put(LayoutResources.ACTIVITY_EMAIL, 8);
    layoutIds.put(LayoutResources.ACTIVITY_EMAIL_SENT, 9);
    layoutIds.put(LayoutResources.ACTIVITY_FULL_SCREEN_LOADING, 10);
    layoutIds.put(LayoutResources.ACTIVITY_INVOICE_LANDING, 11);
    layoutIds.put(LayoutResources.ACTIVITY_LOYALTY, 12);
    layoutIds.put(LayoutResources.ACTIVITY_LOYALTY_CARD_INSERT, 13);
    layoutIds.put(LayoutResources.ACTIVITY_LOYALTY_CARD_INVITES, 14);
    layoutIds.put(LayoutResources.ACTIVITY_LOYALTY_CARD_STATUS, 15);
    layoutIds.put(LayoutResources.ACTIVITY_MANAGE_ASSOCIATIONS, 16);
    layoutIds.put(LayoutResources.ACTIVITY_NEW_CLUB_BABY, 17);
    layoutIds.put(LayoutResources.ACTIVITY_NEW_CLUB_WINE, 18);
    layoutIds.put(LayoutResources.ACTIVITY_NIF, 19);
    layoutIds.put(LayoutResources.ACTIVITY_ONBOARDING_RESUME, 20);
    layoutIds.put(LayoutResources.ACTIVITY_PHONE, 21);
    layoutIds.put(LayoutResources.ACTIVITY_PIN, 22);
    layoutIds.put(LayoutResources.ACTIVITY_PRODUCT_LIST, 23);
    layoutIds.put(LayoutResources.ACTIVITY_PROFILE, 24);
    layoutIds.put(LayoutResources.ACTIVITY_PURCHASE_DETAIL, 25);
    layoutIds.put(LayoutResources.ACTIVITY_PURCHASE_LIST, 26);
    layoutIds.put(LayoutResources.ACTIVITY_PURCHASE_PRODUCTS, 27);
    layoutIds.put(LayoutResources.ACTIVITY_PUSH_NOTIFICATION_DISPATCHER, 28);
    layoutIds.put(LayoutResources.ACTIVITY_SEARCH, 29);
    layoutIds.put(LayoutResources.ACTIVITY_SETTINGS, 30);
    layoutIds.put(LayoutResources.ACTIVITY_SHARED_WITH, 31);
    layoutIds.put(LayoutResources.ACTIVITY_SHOPPING_LIST, 32);
    layoutIds.put(LayoutResources.ACTIVITY_SHOPPING_LIST_MANUAL_SORT, 33);
    layoutIds.put(LayoutResources.ACTIVITY_SHOPPING_LISTS, 34);
    // ACTIVITY_SPLASH traced end to end: get gives 35, 35 > 0 passes the guard, (35 - 1) / 50 = 0
    // selects createBindingGroupOne, and case 35 builds the binding once the tag matches.
    layoutIds.put(LayoutResources.ACTIVITY_SPLASH, 35);
    layoutIds.put(LayoutResources.ACTIVITY_STORE, 36);
    layoutIds.put(LayoutResources.ACTIVITY_STORE_DETAIL, 37);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_CHECKOUT_SUCCESS, 38);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_MEAL_DETAIL, 39);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_MENU_DETAIL, 40);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_ORDER_DETAIL, 41);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_ORDER_LIST, 42);
    layoutIds.put(LayoutResources.ACTIVITY_TAKE_AWAY_PRODUCTS, 43);
    layoutIds.put(LayoutResources.ACTIVITY_USERDATA_FORM, 44);
    layoutIds.put(LayoutResources.ACTIVITY_VERSION_CONTROL, 45);
    layoutIds.put(LayoutResources.ACTIVITY_VIRTUAL_CARD_PREFERENCES, 46);
    layoutIds.put(LayoutResources.ACTIVITY_VIRTUAL_CARD_SUCCESS, 47);
    layoutIds.put(LayoutResources.ACTIVITY_WEBVIEW, 48);
    layoutIds.put(LayoutResources.ACTIVITY_WINE_CLUB_HOME, 49);
    // Index 50 is the last one in the first group, because (50 - 1) / 50 = 0. The split in
    // getDataBinder depends on that minus one to keep 50 out of the second group.
    layoutIds.put(LayoutResources.BOTTOM_SHEET_FOR_UNSUBSCRIBE_BABY, 50);
    // First index of the second group: (51 - 1) / 50 = 1. Entries 51 to 100 must have their cases
    // in createBindingGroupTwo.
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_AGE_RESTRICTION, 51);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_BADGE_DISCLAIMER, 52);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_BIOMETRIC, 53);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_CHECKOUT, 54);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_DISCLAIMER, 55);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_EXIT_SHAKE_GAME, 56);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_FILTERS, 57);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_NOTIFIATIONS_CONFIRMATION, 58);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_STORE_MAP, 59);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_TAKE_AWAY_CHECKOUT, 60);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_TERMS_RGPD_LAYOUT, 61);
    layoutIds.put(LayoutResources.BOTTOMSHEET_FOR_VOICE_RECORD, 62);
    layoutIds.put(LayoutResources.FRAGMENT_APPROVED_ASSOCIATION_LIST, 63);
    layoutIds.put(LayoutResources.FRAGMENT_PENDING_ASSOCIATION_LIST, 64);
    layoutIds.put(LayoutResources.FRAGMENT_PRODUCT_LIST, 65);
    layoutIds.put(LayoutResources.FRAGMENT_PURCHASES_CHART, 66);
    layoutIds.put(LayoutResources.FRAGMENT_PURCHASES_RECENT, 67);
    layoutIds.put(LayoutResources.FRAGMENT_STORE_LIST, 68);
    layoutIds.put(LayoutResources.FRAGMENT_STORE_MAP, 69);
    layoutIds.put(LayoutResources.FRAGMENT_TAKE_AWAY_PRODUCT_LIST, 70);
    layoutIds.put(LayoutResources.TAB_TAKE_AWAY_LANDING, 71);
    layoutIds.put(LayoutResources.VIEW_APP_RATING_DIALOG, 72);
    // Worked lookup: VIEW_BP_PREMIER_PLUS gives 73. (73 - 1) / 50 = 1, so createBindingGroupTwo
    // handles it under case 73.
    layoutIds.put(LayoutResources.VIEW_BP_PREMIER_PLUS, 73);
    layoutIds.put(LayoutResources.VIEW_CARD_MANAGE_ASSOCIATIONS, 74);
    layoutIds.put(LayoutResources.VIEW_CARD_OMPD, 75);
    layoutIds.put(LayoutResources.VIEW_DEBUG_BUTTON, 76);
    layoutIds.put(LayoutResources.VIEW_FOR_BABY_CLUB_BIRTHDATE, 77);
    layoutIds.put(LayoutResources.VIEW_FOR_BABY_CLUB_ID, 78);
    layoutIds.put(LayoutResources.VIEW_FOR_BABY_CLUB_NAME, 79);
    layoutIds.put(LayoutResources.VIEW_FOR_BABY_CLUB_WHY_TO, 80);
    layoutIds.put(LayoutResources.VIEW_FOR_CLUBS_KNOW_MORE, 81);
    layoutIds.put(LayoutResources.VIEW_FOR_EMPTY, 82);
    layoutIds.put(LayoutResources.VIEW_FOR_NO_CONNECTION, 83);
    layoutIds.put(LayoutResources.VIEW_FOR_PRODUCTS_NOT_FOUND, 84);
    layoutIds.put(LayoutResources.VIEW_FOR_TAKEAWAY_ORDERS_COUNT, 85);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_CLUB_BIRTHDATE, 86);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_CLUB_PREFERENCES, 87);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_CLUB_REGION, 88);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_CLUB_TYPE, 89);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_CLUB_WHY_TO, 90);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_REGION, 91);
    layoutIds.put(LayoutResources.VIEW_FOR_WINE_TYPE, 92);
    layoutIds.put(LayoutResources.VIEW_LOADING, 93);
    layoutIds.put(LayoutResources.VIEW_LOADING_SMALL, 94);
    layoutIds.put(LayoutResources.VIEW_MANUAL_PRODUCT, 95);
    layoutIds.put(LayoutResources.VIEW_OVERLAY, 96);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_COUPONS, 97);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_PRODUCT_BIG, 98);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_PRODUCT_FIXED, 99);
    // Index 100 still belongs to the second group: (100 - 1) / 50 = 1. Without the subtraction it
    // would give 100 / 50 = 2 and be sent to the third group, which has no case 100.
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_PRODUCT_SMALL, 100);
    // First index of the third group: (101 - 1) / 50 = 2. Entries 101 to 148 must have their cases
    // in createBindingGroupThree.
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_SHOPPING_LIST, 101);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_SHOPPING_LIST_ITEM, 102);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_FOR_STORE_LIST, 103);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_GENERIC_FOR_GRID, 104);
    layoutIds.put(LayoutResources.VIEW_PLACEHOLDER_GENERIC_FOR_LIST_SMALL_ITEM, 105);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_APPROVED_ASSOCIATIONS_LIST_ITEM, 106);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_BABY_CLUB_LIST, 107);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_BRANDS_FILTER_ITEM, 108);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_CATEGORY_TAG_ITEM, 109);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_FLYER_ITEM, 110);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_FRIEND, 111);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_FRIEND_IMAGE, 112);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_INVITE, 113);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_LIST_HEADER, 114);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_ONBOARDING_RESUME, 115);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_ONBOARDING_RESUME_RADIOBUTTON, 116);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PENDING_ASSOCIATIONS_LIST_ITEM, 117);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PRODUCT_ITEM_SMALL, 118);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_COUPON, 119);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_DETAIL_HEADER, 120);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_ITEM, 121);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_ITEM_WRAPPER, 122);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_LIST_MONTH, 123);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_PURCHASE_PRODUCT, 124);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_RECENT_PRODUCT_ITEM, 125);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SCHEDULE_ITEM, 126);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SHARED_WITH, 127);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST, 128);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_ITEM, 129);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_ITEM_CATEGORY, 130);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_SORT_ITEM, 131);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_STORE_LIST_ITEM, 132);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_CATEGORY, 133);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_MEAL, 134);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_MENU, 135);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_ORDER, 136);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_ORDER_FOOTER, 137);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_ORDER_HEADER, 138);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_TAKE_AWAY_ORDER_LIST_ITEM, 139);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_WINE_LIST_REGION, 140);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_WINE_LIST_TYPE, 141);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_WINE_REGION, 142);
    layoutIds.put(LayoutResources.VIEW_ROW_FOR_WINE_TYPES, 143);
    layoutIds.put(LayoutResources.VIEW_SEARCH_NO_PRODUCT, 144);
    layoutIds.put(LayoutResources.VIEW_TEXT_VIEW, 145);
    layoutIds.put(LayoutResources.VIEW_TOOLBAR, 146);
    layoutIds.put(LayoutResources.VIEW_TOOLBAR_TRANSPARENT, 147);
    // Highest index in the table. A new layout could take 149 or 150 and still land in the third
    // group. Index 151 gives (151 - 1) / 50 = 3, which no case in getDataBinder handles, so it
    // would return null until a fourth group is added.
    layoutIds.put(LayoutResources.VIEW_TOOLBAR_WITH_IMAGE, 148);
  }

  /**
   * Builds bindings for local indices 1 to 50. Each case compares the view's tag with one fixed
   * string; a match constructs the binding on that view, and a mismatch throws
   * IllegalArgumentException naming the layout and the tag received. Falling out of the switch to
   * null happens only for an index outside 1 to 50, which getDataBinder never sends here.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are local indices from the static table, not resource ids, so this switch
    // stays correct whatever numeric values the LayoutResources constants have.
    switch(localizedLayoutId) {
      // Reached for ACTIVITY_BABY_CLUB_HOME: the table gives 1 and (1 - 1) / 50 = 0 routes it to
      // this method.
      case 1: {
        // The literal is the receiver of equals, so the comparison simply returns false for a tag
        // that is not a String. Such a tag falls through to the throw below rather than failing
        // with a ClassCastException. The string must match exactly, suffix included.
        if ("layout/activity_baby_club_home_0".equals(tag)) {
            // Each call constructs a new binding around the given view with the given component.
            // Nothing is cached, so inflating the same layout twice gives two independent binding
            // objects.
            return new ActivityTorteNiaHomeBinding(component, view);
        }
        // Every case ends in a throw, so a wrong tag never falls through to the next case. The
        // message is built by string concatenation, so the received tag appears through its
        // toString.
        throw new IllegalArgumentException("The tag for activity_baby_club_home is invalid. Received: " + tag);
      }
      // A tag naming another layout, such as the one checked in case 3, fails here because each
      // case accepts only its own string.
      case 2: {
        if ("layout/activity_birthdate_0".equals(tag)) {
            return new CheckoutFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthdate is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_cache_0".equals(tag)) {
            return new SpinnerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_club_home_0".equals(tag)) {
            return new ClubFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_home is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_debug_0".equals(tag)) {
            return new DebugFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_electronic_invoice_0".equals(tag)) {
            return new ActivityMelmeVikBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_invoice is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_electronic_invoice_status_0".equals(tag)) {
            return new ActivityMelmeVikStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_invoice_status is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_email_0".equals(tag)) {
            return new ToolbarTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
      }
      // ACTIVITY_EMAIL_SENT maps to 9, and (9 - 1) / 50 = 0, so this case is the only place its
      // tag is checked.
      case 9: {
        if ("layout/activity_email_sent_0".equals(tag)) {
            return new ProductActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_sent is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_full_screen_loading_0".equals(tag)) {
            return new LoadingContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_loading is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_invoice_landing_0".equals(tag)) {
            return new EletronicInvoiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_landing is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_loyalty_0".equals(tag)) {
            return new ActivityLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_loyalty_card_insert_0".equals(tag)) {
            return new CardRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card_insert is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_loyalty_card_invites_0".equals(tag)) {
            return new ActivityLoyaltyCardInvitesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card_invites is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_loyalty_card_status_0".equals(tag)) {
            return new ActivityLoyaltyCardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card_status is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_manage_associations_0".equals(tag)) {
            return new ActivityManageAssociationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_associations is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_new_club_baby_0".equals(tag)) {
            return new ActivityNewClubBabyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_club_baby is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_new_club_wine_0".equals(tag)) {
            return new ActivityNewClubWineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_club_wine is invalid. Received: " + tag);
      }
      // Index 19 comes from ACTIVITY_NIF. The check and the binding class here are specific to
      // that index, so the view passed in must be the root inflated from that layout.
      case 19: {
        if ("layout/activity_nif_0".equals(tag)) {
            return new ScrollableFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nif is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_onboarding_resume_0".equals(tag)) {
            return new VirtualCardToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_resume is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_phone_0".equals(tag)) {
            return new InputFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_pin_0".equals(tag)) {
            return new VerificationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_purchase_detail_0".equals(tag)) {
            return new ActivityPurchaseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_detail is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_purchase_list_0".equals(tag)) {
            return new ActivityPurchaseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_list is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_purchase_products_0".equals(tag)) {
            return new ActivityPurchaseProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_products is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_push_notification_dispatcher_0".equals(tag)) {
            return new ActivityPushNotificationDispatcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_dispatcher is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_shared_with_0".equals(tag)) {
            return new ActivitySharedWithBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shared_with is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_shopping_list_0".equals(tag)) {
            return new ActivityShoppingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_list is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_shopping_list_manual_sort_0".equals(tag)) {
            return new ActivityShoppingListManualSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_list_manual_sort is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_shopping_lists_0".equals(tag)) {
            return new ActivityShoppingListsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_lists is invalid. Received: " + tag);
      }
      // ACTIVITY_SPLASH reaches this case with local index 35. The tag must equal this string
      // exactly, or the splash layout fails to bind with the exception below.
      case 35: {
        if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_store_detail_0".equals(tag)) {
            return new StoreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_take_away_checkout_success_0".equals(tag)) {
            return new ActivityTakeAwayCheckoutSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_checkout_success is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_take_away_meal_detail_0".equals(tag)) {
            return new ActivityTakeAwayMealDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_meal_detail is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_take_away_menu_detail_0".equals(tag)) {
            return new ActivityTakeAwayMenuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_menu_detail is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_take_away_order_detail_0".equals(tag)) {
            return new ActivityTakeAwayOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_order_detail is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_take_away_order_list_0".equals(tag)) {
            return new ActivityTakeAwayOrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_order_list is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_take_away_products_0".equals(tag)) {
            return new ActivityTakeAwayProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_away_products is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_userdata_form_0".equals(tag)) {
            return new ActivityUserdataFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userdata_form is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_version_control_0".equals(tag)) {
            return new VersionControlBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_control is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_virtual_card_preferences_0".equals(tag)) {
            return new VirtualCardPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_card_preferences is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_virtual_card_success_0".equals(tag)) {
            return new VirtualCardSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_card_success is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Index 49 is the second to last handled here: (49 - 1) / 50 = 0.
      case 49: {
        if ("layout/activity_wine_club_home_0".equals(tag)) {
            return new ActivityIxdaTixHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wine_club_home is invalid. Received: " + tag);
      }
      // Boundary case: (50 - 1) / 50 = 0 keeps index 50 in this method. Without the subtraction,
      // 50 / 50 = 1 would send it to createBindingGroupTwo, which has no case 50 and would return
      // null with no exception.
      case 50: {
        if ("layout/bottom_sheet_for_unsubscribe_baby_0".equals(tag)) {
            return new FooterButtonsBinding(component, view);
        }
        // The message names the layout by its resource name, so a failure points to the layout
        // whose root tag did not match.
        throw new IllegalArgumentException("The tag for bottom_sheet_for_unsubscribe_baby is invalid. Received: " + tag);
      }
    }
    // Reached only when the index has no case above, for example 51 passed in directly. The range
    // split in getDataBinder never routes such an index here, so for table entries this line does
    // not run.
    return null;
  }

  /**
   * Builds bindings for local indices 51 to 100, using the same rule as the first group: the tag
   * must equal one exact string, otherwise IllegalArgumentException. Any other index drops out of
   * the switch and returns null.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this group: index 51 comes from BOTTOMSHEET_FOR_AGE_RESTRICTION, and (51 -
      // 1) / 50 = 1 selects this method.
      case 51: {
        // The literal-first comparison never throws on the tag itself, so the only exception this
        // case can raise on a mismatch is the IllegalArgumentException below.
        if ("layout/bottomsheet_for_age_restriction_0".equals(tag)) {
            return new ButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_age_restriction is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/bottomsheet_for_badge_disclaimer_0".equals(tag)) {
            return new BottomsheetForBadgeDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_badge_disclaimer is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/bottomsheet_for_biometric_0".equals(tag)) {
            return new BottomsheetForBiometricBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_biometric is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/bottomsheet_for_checkout_0".equals(tag)) {
            return new BottomsheetForCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_checkout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/bottomsheet_for_disclaimer_0".equals(tag)) {
            return new BottomsheetForDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_disclaimer is invalid. Received: " + tag);
      }
      // BOTTOMSHEET_FOR_EXIT_SHAKE_GAME maps to 56. Its tag string uses the layout's resource
      // name, while the binding built is BottomsheetForExitJalneVelBinding.
      case 56: {
        if ("layout/bottomsheet_for_exit_shake_game_0".equals(tag)) {
            return new BottomsheetForExitJalneVelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_exit_shake_game is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/bottomsheet_for_filters_0".equals(tag)) {
            return new BottomsheetForFiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_filters is invalid. Received: " + tag);
      }
      // Index 58. The tag string must be copied character for character from the layout's resource
      // name, so renaming the layout file means editing both this check and the table key.
      case 58: {
        if ("layout/bottomsheet_for_notifiations_confirmation_0".equals(tag)) {
            return new ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_notifiations_confirmation is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/bottomsheet_for_store_map_0".equals(tag)) {
            return new StoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_store_map is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/bottomsheet_for_take_away_checkout_0".equals(tag)) {
            return new CheckoutLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_take_away_checkout is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/bottomsheet_for_terms_rgpd_layout_0".equals(tag)) {
            return new ActionButtonsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_terms_rgpd_layout is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/bottomsheet_for_voice_record_0".equals(tag)) {
            return new BottomsheetForVoiceRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_voice_record is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_approved_association_list_0".equals(tag)) {
            return new PlaceholderListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approved_association_list is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_pending_association_list_0".equals(tag)) {
            return new LoadingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_association_list is invalid. Received: " + tag);
      }
      // Index 65, FRAGMENT_PRODUCT_LIST: (65 - 1) / 50 = 1. The binding is built around the
      // fragment's root view, which must carry this exact tag.
      case 65: {
        if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_purchases_chart_0".equals(tag)) {
            return new FragmentPurchasesChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases_chart is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_purchases_recent_0".equals(tag)) {
            return new FragmentPurchasesRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases_recent is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_store_map_0".equals(tag)) {
            return new FragmentStoreMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_map is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_take_away_product_list_0".equals(tag)) {
            return new FragmentTakeAwayProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_away_product_list is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/tab_take_away_landing_0".equals(tag)) {
            return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_take_away_landing is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/view_app_rating_dialog_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_rating_dialog is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/view_bp_premier_plus_0".equals(tag)) {
            return new FuelBenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bp_premier_plus is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/view_card_manage_associations_0".equals(tag)) {
            return new LoyaltyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_manage_associations is invalid. Received: " + tag);
      }
      // Index 75 traced: the table gives 75 for VIEW_CARD_OMPD, (75 - 1) / 50 = 1, and a matching
      // tag yields a LoyaltyCardItemBinding2 bound to the view.
      case 75: {
        if ("layout/view_card_ompd_0".equals(tag)) {
            return new LoyaltyCardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_ompd is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/view_debug_button_0".equals(tag)) {
            return new FloatingButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_debug_button is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/view_for_baby_club_birthdate_0".equals(tag)) {
            return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_baby_club_birthdate is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/view_for_baby_club_id_0".equals(tag)) {
            return new ViewForTorteNiaIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_baby_club_id is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/view_for_baby_club_name_0".equals(tag)) {
            return new ViewForTorteNiaNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_baby_club_name is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/view_for_baby_club_why_to_0".equals(tag)) {
            return new ViewForTorteNiaWhyToBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_baby_club_why_to is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/view_for_clubs_know_more_0".equals(tag)) {
            return new ViewForClubsKnowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_clubs_know_more is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/view_for_empty_0".equals(tag)) {
            return new ViewForEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_empty is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/view_for_no_connection_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_no_connection is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/view_for_products_not_found_0".equals(tag)) {
            return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_products_not_found is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/view_for_takeaway_orders_count_0".equals(tag)) {
            return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_takeaway_orders_count is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/view_for_wine_club_birthdate_0".equals(tag)) {
            return new FormFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_club_birthdate is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/view_for_wine_club_preferences_0".equals(tag)) {
            return new ViewForIxdaTixPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_club_preferences is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/view_for_wine_club_region_0".equals(tag)) {
            return new FormFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_club_region is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/view_for_wine_club_type_0".equals(tag)) {
            return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_club_type is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/view_for_wine_club_why_to_0".equals(tag)) {
            return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_club_why_to is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/view_for_wine_region_0".equals(tag)) {
            return new ViewForWineRegionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_region is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/view_for_wine_type_0".equals(tag)) {
            return new ViewForWineTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_wine_type is invalid. Received: " + tag);
      }
      // VIEW_LOADING maps to 93. Like every case here, a new binding is made per call, so a
      // loading view inflated in several places gets a separate binding each time.
      case 93: {
        if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/view_loading_small_0".equals(tag)) {
            return new ViewLoadingSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_small is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/view_manual_product_0".equals(tag)) {
            return new QuantityPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_manual_product is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/view_overlay_0".equals(tag)) {
            return new VisibilityViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/view_placeholder_for_coupons_0".equals(tag)) {
            return new FramePlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_coupons is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/view_placeholder_for_product_big_0".equals(tag)) {
            return new ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_product_big is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/view_placeholder_for_product_fixed_0".equals(tag)) {
            return new ShimmerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_product_fixed is invalid. Received: " + tag);
      }
      // Last case of this group: (100 - 1) / 50 = 1 keeps index 100 here, although 100 / 50 would
      // be 2.
      case 100: {
        if ("layout/view_placeholder_for_product_small_0".equals(tag)) {
            return new ShimmerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_product_small is invalid. Received: " + tag);
      }
    }
    // As in the first group, only an index outside 51 to 100 arrives here, and the split in
    // getDataBinder does not produce one.
    return null;
  }

  /**
   * Builds bindings for local indices 101 to 148. That is 48 entries, so this group is not full:
   * indices 149 and 150 would still be routed here by the split and would need their own cases, or
   * they fall through to null.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this group: (101 - 1) / 50 = 2, from VIEW_PLACEHOLDER_FOR_SHOPPING_LIST.
      case 101: {
        // The tag check runs before construction, so a mismatched view is never wrapped in a
        // binding; the throw below fires first.
        if ("layout/view_placeholder_for_shopping_list_0".equals(tag)) {
            return new ShimmerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_shopping_list is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/view_placeholder_for_shopping_list_item_0".equals(tag)) {
            return new ShimmerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_shopping_list_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/view_placeholder_for_store_list_0".equals(tag)) {
            return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_for_store_list is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/view_placeholder_generic_for_grid_0".equals(tag)) {
            return new ViewPlaceholderGenericForGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_generic_for_grid is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/view_placeholder_generic_for_list_small_item_0".equals(tag)) {
            return new ViewPlaceholderGenericForListSmallItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_placeholder_generic_for_list_small_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/view_row_for_approved_associations_list_item_0".equals(tag)) {
            return new ViewRowForApprovedAssociationsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_approved_associations_list_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/view_row_for_baby_club_list_0".equals(tag)) {
            return new ViewRowForTorteNiaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_baby_club_list is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/view_row_for_brands_filter_item_0".equals(tag)) {
            return new BrandItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_brands_filter_item is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/view_row_for_category_tag_item_0".equals(tag)) {
            return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_category_tag_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/view_row_for_flyer_item_0".equals(tag)) {
            return new FlyerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_flyer_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/view_row_for_friend_0".equals(tag)) {
            return new FriendRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_friend is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/view_row_for_friend_image_0".equals(tag)) {
            return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_friend_image is invalid. Received: " + tag);
      }
      // Index 113, VIEW_ROW_FOR_INVITE, builds LoyaltyCardRequestBindingImpl. Row layouts like
      // this one are bound per inflated row, so this case runs once for each row view created.
      case 113: {
        if ("layout/view_row_for_invite_0".equals(tag)) {
            return new LoyaltyCardRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_invite is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/view_row_for_list_header_0".equals(tag)) {
            return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_list_header is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/view_row_for_onboarding_resume_0".equals(tag)) {
            return new ResumeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_onboarding_resume is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/view_row_for_onboarding_resume_radiobutton_0".equals(tag)) {
            return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_onboarding_resume_radiobutton is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/view_row_for_pending_associations_list_item_0".equals(tag)) {
            return new ViewRowForPendingAssociationsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_pending_associations_list_item is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/view_row_for_product_item_small_0".equals(tag)) {
            return new ViewRowForProductItemSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_product_item_small is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/view_row_for_purchase_coupon_0".equals(tag)) {
            return new ViewRowForPurchaseCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_coupon is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/view_row_for_purchase_detail_header_0".equals(tag)) {
            return new ViewRowForPurchaseDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_detail_header is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/view_row_for_purchase_item_0".equals(tag)) {
            return new PurchaseItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/view_row_for_purchase_item_wrapper_0".equals(tag)) {
            return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_item_wrapper is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_row_for_purchase_list_month_0".equals(tag)) {
            return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_list_month is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/view_row_for_purchase_product_0".equals(tag)) {
            return new PurchaseProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_purchase_product is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_row_for_recent_product_item_0".equals(tag)) {
            return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_recent_product_item is invalid. Received: " + tag);
      }
      // Index 126 for VIEW_ROW_FOR_SCHEDULE_ITEM: (126 - 1) / 50 = 2, routed here, then the exact
      // tag string decides between building the binding and throwing.
      case 126: {
        if ("layout/view_row_for_schedule_item_0".equals(tag)) {
            return new StoreScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_schedule_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_row_for_shared_with_0".equals(tag)) {
            return new ListSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_shared_with is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/view_row_for_shopping_list_0".equals(tag)) {
            return new ShoppingListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_shopping_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_row_for_shopping_list_item_0".equals(tag)) {
            return new ShoppingListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_shopping_list_item is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_row_for_shopping_list_item_category_0".equals(tag)) {
            return new ViewRowForShoppingListItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_shopping_list_item_category is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_row_for_shopping_list_sort_item_0".equals(tag)) {
            return new ViewRowForShoppingListSortItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_shopping_list_sort_item is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_row_for_store_list_item_0".equals(tag)) {
            return new StoreInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_store_list_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/view_row_for_take_away_category_0".equals(tag)) {
            return new ViewRowForTakeAwayCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_category is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/view_row_for_take_away_meal_0".equals(tag)) {
            return new TakeAwayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_meal is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/view_row_for_take_away_menu_0".equals(tag)) {
            return new TakeAwayProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_menu is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/view_row_for_take_away_order_0".equals(tag)) {
            return new ViewRowForTakeAwayOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_order is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_row_for_take_away_order_footer_0".equals(tag)) {
            return new TakeAwayCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_order_footer is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/view_row_for_take_away_order_header_0".equals(tag)) {
            return new LabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_order_header is invalid. Received: " + tag);
      }
      // Index 139: (139 - 1) / 50 = 2. If this layout were moved to another group, its case would
      // have to move with it, because each factory switches only over its own range.
      case 139: {
        if ("layout/view_row_for_take_away_order_list_item_0".equals(tag)) {
            return new TakeAwayProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_take_away_order_list_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_row_for_wine_list_region_0".equals(tag)) {
            return new FormOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_wine_list_region is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_row_for_wine_list_type_0".equals(tag)) {
            return new FormFieldOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_wine_list_type is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_row_for_wine_region_0".equals(tag)) {
            return new TextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_wine_region is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/view_row_for_wine_types_0".equals(tag)) {
            return new ViewRowForWineTypesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_for_wine_types is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/view_search_no_product_0".equals(tag)) {
            return new ViewSearchNoProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_no_product is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/view_text_view_0".equals(tag)) {
            return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_view is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/view_toolbar_0".equals(tag)) {
            return new AppBarToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/view_toolbar_transparent_0".equals(tag)) {
            return new ToolbarAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_transparent is invalid. Received: " + tag);
      }
      // Highest case, index 148: (148 - 1) / 50 = 2. A layout added at 149 needs a case in this
      // method, since the split still routes it here.
      case 148: {
        if ("layout/view_toolbar_with_image_0".equals(tag)) {
            return new AppBarBinding(component, view);
        }
        // Same rule as every case: a tag naming any other layout, or a non-String tag, ends in
        // this exception rather than a null result.
        throw new IllegalArgumentException("The tag for view_toolbar_with_image is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 101 to 148. Table entries always match a case above, so for
    // them this null is never returned.
    return null;
  }

  /**
   * Lists the other mappers the data binding runtime can consult for layouts not in this table.
   * The list holds two entries: the androidx base adapters mapper and the mapper from the recycler
   * picker dialog library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below, so the list never resizes. A new list
    // and new mapper objects are created on every call, so changing the returned list does not
    // affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class; an
    // import would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash. Its own table is separate from the one here,
    // so a layout id found there is not found here, and this mapper returns null for it.
    result.add(new com.github.guilhe.recyclerpickerdialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root path. Looks up the local index, requires a tag for known layouts, and dispatches
   * by range to a factory method. It gives null for layouts not in the table, throws
   * RuntimeException for a known layout with no tag, and throws IllegalArgumentException from the
   * factory for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. An id from another module
    // therefore gives 0, not an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored index is at least 1, so this test is true for exactly the 148 known layouts and
    // false for any other id, including negative or zero ids.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed as one of this mapper's. A view from
      // another layout with no tag returns null below instead of throwing.
      final Object tag = view.getTag();
      // A missing tag is reported here as RuntimeException, separate from the
      // IllegalArgumentException the factory methods throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers local indices 1 to 50.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers local indices 51 to 100.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers local indices 101 to 150, of which the table uses 101 to 148.
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an id missing from the table, and also for a quotient above 2, which no current
    // entry produces because the highest index, 148, gives 2.
    return null;
  }

  /**
   * Multi-root path. It returns null for a null or empty array, returns null for a layout not in
   * the table, and throws RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException and a null array cannot cause NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view path: 0 for an unknown id, so only the 148 known layouts
    // reach the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, whether or not the layout is
    // in the table, so no binding object is built from a view array.
    return null;
  }

  /** The app binds by layout id only, so a tag alone names no layout here. */
  @Override
  public int getLayoutId(String tag) {
    // 0 is also the value the table lookup gives for an unknown id, so every tag passed here reads
    // as not found, including null and empty strings.
    return 0;
  }

  /** The app's variable ids have no names to report. */
  @Override
  public String convertBrIdToString(int localId) {
    // The argument is ignored, so any int, negative or out of range, gives null without an
    // exception.
    return null;
  }
}
