/*
 * Exposes layout resource ids as public static int fields, with no methods and no state beyond
 * those fields. Two kinds of field exist. Some are fixed literals whose names spell their own
 * value as 0x7f0d followed by a four-digit entry index. The others are named fields copied from
 * R.layout when the class is initialized. Reading any field first runs that initialization, which
 * evaluates every R.layout reference in textual order.
 */
package app.di2;

import pt.bravitra.app.R;

/**
 * Declared abstract, so it cannot be created with new. The fields are not final, so none is a
 * compile-time constant: they cannot be used as switch case labels. Any code can also reassign
 * one, and that changes only that field, never its aliases.
 */
public abstract class LayoutResources
{
    /**
     * These are written in decimal, yet each equals the hex in its name. 0x7f0d0000 is 2131558400,
     * and adding entry 0x001C (28) gives 2131558428. The fields sit in rows of five, one from each
     * of five runs, and each run steps its entry by one from row to row. Nothing in the code ties
     * a name to its value. Being fixed literals, they keep these numbers even if R is renumbered,
     * unlike the named fields below.
     */
    public static int LAYOUT_7F0D001C = 2131558428;
    public static int LAYOUT_7F0D0053 = 2131558483;
    public static int LAYOUT_7F0D0555 = 2131559765;
    public static int LAYOUT_7F0D056F = 2131559791;
    public static int LAYOUT_7F0D058A = 2131559818;

    /**
     * Each column here is one past the row above. 0x001D gives 2131558429 and 0x058B gives
     * 2131559819. Scanning a column for this +1 step is the quickest way to check a value against
     * its name.
     */
    public static int LAYOUT_7F0D001D = 2131558429;
    public static int LAYOUT_7F0D0054 = 2131558484;
    public static int LAYOUT_7F0D0556 = 2131559766;
    public static int LAYOUT_7F0D0570 = 2131559792;
    public static int LAYOUT_7F0D058B = 2131559819;

    public static int LAYOUT_7F0D001E = 2131558430;
    public static int LAYOUT_7F0D0055 = 2131558485;
    public static int LAYOUT_7F0D0557 = 2131559767;
    public static int LAYOUT_7F0D0571 = 2131559793;
    public static int LAYOUT_7F0D058C = 2131559820;

    public static int LAYOUT_7F0D001F = 2131558431;
    public static int LAYOUT_7F0D0056 = 2131558486;
    public static int LAYOUT_7F0D0558 = 2131559768;
    public static int LAYOUT_7F0D0572 = 2131559794;
    public static int LAYOUT_7F0D058D = 2131559821;

    /**
     * The third column runs from 0x0555 to 0x056E, and the fourth starts at 0x056F. So the third,
     * fourth and fifth columns, with the second column's later run, cover one stretch of entries
     * split across columns.
     */
    public static int LAYOUT_7F0D0020 = 2131558432;
    public static int LAYOUT_7F0D0057 = 2131558487;
    public static int LAYOUT_7F0D0559 = 2131559769;
    public static int LAYOUT_7F0D0573 = 2131559795;
    public static int LAYOUT_7F0D058E = 2131559822;

    public static int LAYOUT_7F0D0021 = 2131558433;
    public static int LAYOUT_7F0D0058 = 2131558488;
    public static int LAYOUT_7F0D055A = 2131559770;
    public static int LAYOUT_7F0D0574 = 2131559796;
    public static int LAYOUT_7F0D058F = 2131559823;

    public static int LAYOUT_7F0D0022 = 2131558434;
    public static int LAYOUT_7F0D0059 = 2131558489;
    public static int LAYOUT_7F0D055B = 2131559771;
    public static int LAYOUT_7F0D0575 = 2131559797;
    public static int LAYOUT_7F0D0590 = 2131559824;

    public static int LAYOUT_7F0D0023 = 2131558435;
    public static int LAYOUT_7F0D005A = 2131558490;
    public static int LAYOUT_7F0D055C = 2131559772;
    public static int LAYOUT_7F0D0576 = 2131559798;
    public static int LAYOUT_7F0D0591 = 2131559825;

    public static int LAYOUT_7F0D0024 = 2131558436;
    public static int LAYOUT_7F0D005B = 2131558491;
    public static int LAYOUT_7F0D055D = 2131559773;
    public static int LAYOUT_7F0D0577 = 2131559799;
    public static int LAYOUT_7F0D0592 = 2131559826;

    public static int LAYOUT_7F0D0025 = 2131558437;
    public static int LAYOUT_7F0D005C = 2131558492;
    public static int LAYOUT_7F0D055E = 2131559774;
    /**
     * The fourth column skips 0x0578 here. After 0x0577 (2131559799) comes 0x0579, which is 1401
     * past the base and gives 2131559801. No field in this class holds 0x0578.
     */
    public static int LAYOUT_7F0D0579 = 2131559801;
    public static int LAYOUT_7F0D0593 = 2131559827;

    public static int LAYOUT_7F0D0026 = 2131558438;
    /**
     * The second column jumps here from 0x005C (2131558492) to 0x0190. That entry is 400 past the
     * base, giving 2131558800, and the column then steps on from 0x0191.
     */
    public static int LAYOUT_7F0D0190 = 2131558800;
    public static int LAYOUT_7F0D055F = 2131559775;
    public static int LAYOUT_7F0D057A = 2131559802;
    public static int LAYOUT_7F0D0594 = 2131559828;

    public static int LAYOUT_7F0D0027 = 2131558439;
    public static int LAYOUT_7F0D0191 = 2131558801;
    public static int LAYOUT_7F0D0560 = 2131559776;
    public static int LAYOUT_7F0D057B = 2131559803;
    public static int LAYOUT_7F0D0595 = 2131559829;

    public static int LAYOUT_7F0D0028 = 2131558440;
    public static int LAYOUT_7F0D0192 = 2131558802;
    public static int LAYOUT_7F0D0561 = 2131559777;
    public static int LAYOUT_7F0D057C = 2131559804;
    public static int LAYOUT_7F0D0596 = 2131559830;

    public static int LAYOUT_7F0D0029 = 2131558441;
    public static int LAYOUT_7F0D0193 = 2131558803;
    public static int LAYOUT_7F0D0562 = 2131559778;
    public static int LAYOUT_7F0D057D = 2131559805;
    public static int LAYOUT_7F0D0597 = 2131559831;

    public static int LAYOUT_7F0D002A = 2131558442;
    public static int LAYOUT_7F0D0194 = 2131558804;
    public static int LAYOUT_7F0D0563 = 2131559779;
    public static int LAYOUT_7F0D057E = 2131559806;
    public static int LAYOUT_7F0D0598 = 2131559832;

    public static int LAYOUT_7F0D002B = 2131558443;
    /**
     * The second column skips 0x0195. 0x0194 is followed by 0x0196, which is 406 past the base and
     * gives 2131558806, so no field holds 0x0195.
     */
    public static int LAYOUT_7F0D0196 = 2131558806;
    public static int LAYOUT_7F0D0564 = 2131559780;
    public static int LAYOUT_7F0D057F = 2131559807;
    public static int LAYOUT_7F0D0599 = 2131559833;

    public static int LAYOUT_7F0D002C = 2131558444;
    public static int LAYOUT_7F0D0197 = 2131558807;
    public static int LAYOUT_7F0D0565 = 2131559781;
    /**
     * The fourth column has reached 0x0580, 1408 past the base, giving 2131559808. Each row is
     * still one step past the row above.
     */
    public static int LAYOUT_7F0D0580 = 2131559808;
    public static int LAYOUT_7F0D059A = 2131559834;

    public static int LAYOUT_7F0D002D = 2131558445;
    public static int LAYOUT_7F0D0198 = 2131558808;
    public static int LAYOUT_7F0D0566 = 2131559782;
    public static int LAYOUT_7F0D0581 = 2131559809;
    public static int LAYOUT_7F0D059B = 2131559835;

    /**
     * From this row on, each group holds four fields, because the fifth column ended at 0x059B
     * (2131559835) in the row above. The second column switches runs here, from 0x0198 to 0x054D,
     * which is 1357 past the base and gives 2131559757. It then runs up to 0x0554, directly before
     * the third column's first entry, 0x0555.
     */
    public static int LAYOUT_7F0D002E = 2131558446;
    public static int LAYOUT_7F0D054D = 2131559757;
    public static int LAYOUT_7F0D0567 = 2131559783;
    public static int LAYOUT_7F0D0582 = 2131559810;

    public static int LAYOUT_7F0D002F = 2131558447;
    public static int LAYOUT_7F0D054E = 2131559758;
    public static int LAYOUT_7F0D0568 = 2131559784;
    public static int LAYOUT_7F0D0583 = 2131559811;

    public static int LAYOUT_7F0D0030 = 2131558448;
    public static int LAYOUT_7F0D054F = 2131559759;
    public static int LAYOUT_7F0D0569 = 2131559785;
    public static int LAYOUT_7F0D0584 = 2131559812;

    public static int LAYOUT_7F0D0031 = 2131558449;
    public static int LAYOUT_7F0D0550 = 2131559760;
    public static int LAYOUT_7F0D056A = 2131559786;
    public static int LAYOUT_7F0D0585 = 2131559813;

    public static int LAYOUT_7F0D0032 = 2131558450;
    public static int LAYOUT_7F0D0551 = 2131559761;
    public static int LAYOUT_7F0D056B = 2131559787;
    public static int LAYOUT_7F0D0586 = 2131559814;

    public static int LAYOUT_7F0D0033 = 2131558451;
    public static int LAYOUT_7F0D0552 = 2131559762;
    public static int LAYOUT_7F0D056C = 2131559788;
    public static int LAYOUT_7F0D0587 = 2131559815;

    public static int LAYOUT_7F0D0034 = 2131558452;
    public static int LAYOUT_7F0D0553 = 2131559763;
    public static int LAYOUT_7F0D056D = 2131559789;
    public static int LAYOUT_7F0D0588 = 2131559816;

    /**
     * This is the last decimal row. The first column ends at 0x0035 and the hex run below starts
     * at 0x0036. The fourth column ends at 0x0589, one before the fifth column's start at 0x058A.
     */
    public static int LAYOUT_7F0D0035 = 2131558453;
    public static int LAYOUT_7F0D0554 = 2131559764;
    public static int LAYOUT_7F0D056E = 2131559790;
    public static int LAYOUT_7F0D0589 = 2131559817;

    /**
     * These literals are written in hex, so each can be read straight against its name. The run
     * from 0x0036 to 0x004C continues the first decimal column, and together they cover 0x001C
     * through 0x004C without a gap.
     */
    public static int LAYOUT_7F0D0036 = 0x7f0d0036;
    public static int LAYOUT_7F0D0037 = 0x7f0d0037;
    public static int LAYOUT_7F0D0038 = 0x7f0d0038;
    public static int LAYOUT_7F0D0039 = 0x7f0d0039;
    public static int LAYOUT_7F0D003A = 0x7f0d003a;
    public static int LAYOUT_7F0D003B = 0x7f0d003b;
    public static int LAYOUT_7F0D003C = 0x7f0d003c;
    public static int LAYOUT_7F0D003D = 0x7f0d003d;
    public static int LAYOUT_7F0D003E = 0x7f0d003e;
    public static int LAYOUT_7F0D003F = 0x7f0d003f;
    public static int LAYOUT_7F0D0040 = 0x7f0d0040;
    public static int LAYOUT_7F0D0041 = 0x7f0d0041;
    public static int LAYOUT_7F0D0042 = 0x7f0d0042;
    public static int LAYOUT_7F0D0043 = 0x7f0d0043;
    public static int LAYOUT_7F0D0044 = 0x7f0d0044;
    public static int LAYOUT_7F0D0045 = 0x7f0d0045;
    public static int LAYOUT_7F0D0046 = 0x7f0d0046;
    public static int LAYOUT_7F0D0047 = 0x7f0d0047;
    public static int LAYOUT_7F0D0048 = 0x7f0d0048;
    public static int LAYOUT_7F0D0049 = 0x7f0d0049;
    public static int LAYOUT_7F0D004A = 0x7f0d004a;
    public static int LAYOUT_7F0D004B = 0x7f0d004b;
    public static int LAYOUT_7F0D004C = 0x7f0d004c;
    /**
     * The hex run skips 0x004D to 0x004F and resumes at 0x0050. After 0x0052, the decimal second
     * column picks up at 0x0053 (2131558483). So within 0x001C to 0x005C, only those three entries
     * lack a field.
     */
    public static int LAYOUT_7F0D0050 = 0x7f0d0050;
    public static int LAYOUT_7F0D0051 = 0x7f0d0051;
    public static int LAYOUT_7F0D0052 = 0x7f0d0052;

    /**
     * The layouts the code names. Spellings of one layout point at one resource: the mapper's
     * UPPER_CASE field, the camelCase and snake_case ones, and any other name the code gives it.
     */
    public static int ACTIVITY_BABY_CLUB_HOME = R.layout.activity_baby_club_home;
    /**
     * Named fields are assigned in textual order during class initialization, each by reading
     * R.layout. None depends on another field, so their order does not matter. Two names for one
     * layout share a value only because both read the same R.layout entry.
     */
    public static int ACTIVITY_BIRTHDATE = R.layout.activity_birthdate;
    public static int ACTIVITY_CACHE = R.layout.activity_cache;
    /**
     * Reads the same R.layout.activity_cache as ACTIVITY_CACHE above, so both fields hold one
     * value. Pointing this layout's fields elsewhere means editing both lines.
     */
    public static int activity_cache = R.layout.activity_cache;
    public static int ACTIVITY_CLUB_HOME = R.layout.activity_club_home;
    public static int ACTIVITY_DEBUG = R.layout.activity_debug;
    public static int ACTIVITY_ELECTRONIC_INVOICE = R.layout.activity_electronic_invoice;
    public static int ACTIVITY_ELECTRONIC_INVOICE_STATUS = R.layout.activity_electronic_invoice_status;
    public static int activity_electronic_invoice_status = R.layout.activity_electronic_invoice_status;
    /**
     * Reads activity_invoice_landing, the same layout as ACTIVITY_INVOICE_LANDING below. The field
     * name's spelling differs from the layout name, so trace uses by the R.layout entry, not by
     * this name.
     */
    public static int activityEletronicInvoiceLanding = R.layout.activity_invoice_landing;
    public static int ACTIVITY_EMAIL = R.layout.activity_email;
    public static int ACTIVITY_EMAIL_SENT = R.layout.activity_email_sent;
    /**
     * The name speaks of a full-screen loading activity, but the value comes from the
     * loading_container layout, not from an activity_* one.
     */
    public static int ACTIVITY_FULL_SCREEN_LOADING = R.layout.loading_container;
    public static int ACTIVITY_INVOICE_LANDING = R.layout.activity_invoice_landing;
    /**
     * ACTIVITY_LOYALTY reads the layout named loyalty, and ACTIVITY_LOYALTY_CARD_STATUS reads
     * activity_loyalty_pending. For these two, the field name and the layout name do not line up.
     */
    public static int ACTIVITY_LOYALTY = R.layout.loyalty;
    public static int ACTIVITY_LOYALTY_CARD_INSERT = R.layout.activity_loyalty_card_insert;
    public static int ACTIVITY_LOYALTY_CARD_INVITES = R.layout.activity_loyalty_card_invites;
    public static int activity_loyalty_card_invites = R.layout.activity_loyalty_card_invites;
    public static int ACTIVITY_LOYALTY_CARD_STATUS = R.layout.activity_loyalty_pending;
    /**
     * Reads the associations layout. The approved and pending association lists further down use
     * their own fragment_* layouts.
     */
    public static int ACTIVITY_MANAGE_ASSOCIATIONS = R.layout.associations;
    /**
     * Holds the same id as ACTIVITY_SHOPPING_LIST_MANUAL_SORT further down, although the words in
     * the two names come in a different order.
     */
    public static int activity_manual_sort_shopping_list = R.layout.activity_shopping_list_manual_sort;
    /**
     * activityMelmeVik holds the same id as ACTIVITY_ELECTRONIC_INVOICE, since both read
     * R.layout.activity_electronic_invoice.
     */
    public static int activityMelmeVik = R.layout.activity_electronic_invoice;
    public static int ACTIVITY_NEW_CLUB_BABY = R.layout.activity_new_club_baby;
    public static int ACTIVITY_NEW_CLUB_WINE = R.layout.activity_new_club_wine;
    public static int ACTIVITY_NIF = R.layout.activity_nif;
    public static int ACTIVITY_ONBOARDING_RESUME = R.layout.activity_onboarding_resume;
    public static int ACTIVITY_PHONE = R.layout.activity_phone;
    public static int ACTIVITY_PIN = R.layout.activity_pin;
    public static int ACTIVITY_PRODUCT_LIST = R.layout.activity_product_list;
    public static int ACTIVITY_PROFILE = R.layout.activity_profile;
    public static int ACTIVITY_PURCHASE_DETAIL = R.layout.activity_purchase_detail;
    public static int ACTIVITY_PURCHASE_LIST = R.layout.activity_purchase_list;
    public static int ACTIVITY_PURCHASE_PRODUCTS = R.layout.activity_purchase_products;
    public static int activity_purchase_products = R.layout.activity_purchase_products;
    public static int ACTIVITY_PUSH_NOTIFICATION_DISPATCHER = R.layout.activity_push_notification_dispatcher;
    public static int ACTIVITY_SEARCH = R.layout.activity_search;
    public static int ACTIVITY_SETTINGS = R.layout.activity_settings;
    public static int activity_settings = R.layout.activity_settings;
    /**
     * ACTIVITY_SHARED_WITH reads activity_place_holder_list. The shared-with row is a separate
     * layout, held by VIEW_ROW_FOR_SHARED_WITH further down.
     */
    public static int ACTIVITY_SHARED_WITH = R.layout.activity_place_holder_list;
    public static int ACTIVITY_SHOPPING_LIST = R.layout.activity_shopping_list;
    public static int ACTIVITY_SHOPPING_LIST_MANUAL_SORT = R.layout.activity_shopping_list_manual_sort;
    public static int ACTIVITY_SHOPPING_LISTS = R.layout.activity_shopping_lists;
    public static int activityShoppingLists = R.layout.activity_shopping_lists;
    public static int ACTIVITY_SPLASH = R.layout.activity_splash;
    public static int ACTIVITY_STORE = R.layout.activity_store;
    public static int ACTIVITY_STORE_DETAIL = R.layout.activity_store_detail;
    public static int ACTIVITY_TAKE_AWAY_CHECKOUT_SUCCESS = R.layout.activity_take_away_checkout_success;
    public static int ACTIVITY_TAKE_AWAY_MEAL_DETAIL = R.layout.activity_take_away_meal_detail;
    public static int ACTIVITY_TAKE_AWAY_MENU_DETAIL = R.layout.activity_take_away_menu_detail;
    public static int ACTIVITY_TAKE_AWAY_ORDER_DETAIL = R.layout.activity_take_away_order_detail;
    public static int ACTIVITY_TAKE_AWAY_ORDER_LIST = R.layout.activity_take_away_order_list;
    public static int ACTIVITY_TAKE_AWAY_PRODUCTS = R.layout.activity_take_away_products;
    public static int activity_take_away_products = R.layout.activity_take_away_products;
    /**
     * Reads user_data_update, a layout whose name differs from the field name.
     */
    public static int ACTIVITY_USERDATA_FORM = R.layout.user_data_update;
    public static int ACTIVITY_VERSION_CONTROL = R.layout.activity_version_control;
    public static int ACTIVITY_VIRTUAL_CARD_PREFERENCES = R.layout.activity_virtual_card_preferences;
    public static int activity_virtual_card_preferences = R.layout.activity_virtual_card_preferences;
    public static int ACTIVITY_VIRTUAL_CARD_SUCCESS = R.layout.activity_virtual_card_success;
    public static int ACTIVITY_WEBVIEW = R.layout.activity_webview;
    public static int ACTIVITY_WINE_CLUB_HOME = R.layout.activity_wine_club_home;
    /**
     * Reads bottom_sheet_confirmation, which has an underscore between bottom and sheet, unlike
     * the bottomsheet_for_* layouts below. BOTTOM_SHEET_FOR_UNSUBSCRIBE_BABY has that underscore
     * too, in both its field name and its layout name.
     */
    public static int bottom_sheet_confirmation = R.layout.bottom_sheet_confirmation;
    public static int BOTTOMSHEET_FOR_AGE_RESTRICTION = R.layout.bottomsheet_for_age_restriction;
    public static int BOTTOMSHEET_FOR_BADGE_DISCLAIMER = R.layout.bottomsheet_for_badge_disclaimer;
    public static int BOTTOMSHEET_FOR_BIOMETRIC = R.layout.bottomsheet_for_biometric;
    public static int BOTTOMSHEET_FOR_CHECKOUT = R.layout.bottomsheet_for_checkout;
    public static int BOTTOMSHEET_FOR_DISCLAIMER = R.layout.bottomsheet_for_disclaimer;
    public static int BOTTOMSHEET_FOR_EXIT_SHAKE_GAME = R.layout.bottomsheet_for_exit_shake_game;
    public static int BOTTOMSHEET_FOR_FILTERS = R.layout.bottomsheet_for_filters;
    public static int BOTTOMSHEET_FOR_NOTIFIATIONS_CONFIRMATION = R.layout.bottomsheet_for_notifiations_confirmation;
    public static int BOTTOMSHEET_FOR_STORE_MAP = R.layout.bottomsheet_for_store_map;
    public static int BOTTOMSHEET_FOR_TAKE_AWAY_CHECKOUT = R.layout.bottomsheet_for_take_away_checkout;
    public static int BOTTOMSHEET_FOR_TERMS_RGPD_LAYOUT = R.layout.bottomsheet_for_terms_rgpd_layout;
    public static int BOTTOM_SHEET_FOR_UNSUBSCRIBE_BABY = R.layout.bottom_sheet_for_unsubscribe_baby;
    public static int BOTTOMSHEET_FOR_VOICE_RECORD = R.layout.bottomsheet_for_voice_record;
    /**
     * From here, short lowercase or camelCase names read layouts that also have an UPPER_CASE
     * field. brandItem equals VIEW_ROW_FOR_BRANDS_FILTER_ITEM, and club_baby equals
     * VIEW_ROW_FOR_BABY_CLUB_LIST. Remapping either layout means editing both names.
     */
    public static int brandItem = R.layout.view_row_for_brands_filter_item;
    public static int club_baby = R.layout.view_row_for_baby_club_list;
    /**
     * content and empty_layout read placeholder layouts. They hold the same ids as
     * VIEW_PLACEHOLDER_FOR_COUPONS and VIEW_PLACEHOLDER_FOR_PRODUCT_SMALL.
     */
    public static int content = R.layout.view_placeholder_for_coupons;
    public static int empty_layout = R.layout.view_placeholder_for_product_small;
    /**
     * Reads view_row_for_wine_list_type, the same id held by VIEW_ROW_FOR_WINE_LIST_TYPE.
     */
    public static int FORM_FIELD_OPTION_ITEM = R.layout.view_row_for_wine_list_type;
    public static int FRAGMENT_APPROVED_ASSOCIATION_LIST = R.layout.fragment_approved_association_list;
    public static int FRAGMENT_PENDING_ASSOCIATION_LIST = R.layout.fragment_pending_association_list;
    public static int FRAGMENT_PRODUCT_LIST = R.layout.fragment_product_list;
    public static int FRAGMENT_PURCHASES_CHART = R.layout.fragment_purchases_chart;
    public static int FRAGMENT_PURCHASES_RECENT = R.layout.fragment_purchases_recent;
    public static int FRAGMENT_STORE_LIST = R.layout.fragment_store_list;
    public static int FRAGMENT_STORE_MAP = R.layout.fragment_store_map;
    public static int FRAGMENT_TAKE_AWAY_PRODUCT_LIST = R.layout.fragment_take_away_product_list;
    /**
     * interpolated reads tab_take_away_landing, equal to TAB_TAKE_AWAY_LANDING further down.
     */
    public static int interpolated = R.layout.tab_take_away_landing;
    /**
     * item_action reads bottomsheet_for_disclaimer, the same id as BOTTOMSHEET_FOR_DISCLAIMER.
     * listWithButton, a few lines down, reads fragment_store_list, the same as
     * FRAGMENT_STORE_LIST.
     */
    public static int item_action = R.layout.bottomsheet_for_disclaimer;
    /**
     * item_simple and item_summary_option repeat VIEW_PLACEHOLDER_FOR_SHOPPING_LIST_ITEM and
     * VIEW_ROW_FOR_FRIEND_IMAGE. list_item repeats VIEW_ROW_FOR_PURCHASE_COUPON.
     */
    public static int item_simple = R.layout.view_placeholder_for_shopping_list_item;
    public static int item_summary_option = R.layout.view_row_for_friend_image;
    public static int list_item = R.layout.view_row_for_purchase_coupon;
    public static int listWithButton = R.layout.fragment_store_list;
    /**
     * lottieFloating reads the take-away checkout success activity layout, equal to
     * ACTIVITY_TAKE_AWAY_CHECKOUT_SUCCESS.
     */
    public static int lottieFloating = R.layout.activity_take_away_checkout_success;
    /**
     * loyalty_card_request reads view_row_for_invite, equal to VIEW_ROW_FOR_INVITE.
     * ONBOARDING_RESUME and ONBOARDING_RESUME_ROW below repeat ACTIVITY_ONBOARDING_RESUME and
     * VIEW_ROW_FOR_ONBOARDING_RESUME.
     */
    public static int loyalty_card_request = R.layout.view_row_for_invite;
    public static int ONBOARDING_RESUME = R.layout.activity_onboarding_resume;
    public static int ONBOARDING_RESUME_ROW = R.layout.view_row_for_onboarding_resume;
    public static int prideRel = R.layout.pride_rel;
    /**
     * purchase, purchaseDetail and purchaseItem repeat VIEW_ROW_FOR_PURCHASE_DETAIL_HEADER,
     * ACTIVITY_PURCHASE_DETAIL and VIEW_ROW_FOR_PURCHASE_ITEM. purchase reads a row header, not
     * the detail activity.
     */
    public static int purchase = R.layout.view_row_for_purchase_detail_header;
    public static int purchaseDetail = R.layout.activity_purchase_detail;
    public static int purchaseItem = R.layout.view_row_for_purchase_item;
    /**
     * screenLayout reads activity_email_sent, the same as ACTIVITY_EMAIL_SENT.
     */
    public static int screenLayout = R.layout.activity_email_sent;
    /**
     * SHOPPING_LIST reads the row layout, equal to VIEW_ROW_FOR_SHOPPING_LIST, not the
     * ACTIVITY_SHOPPING_LIST activity layout.
     */
    public static int SHOPPING_LIST = R.layout.view_row_for_shopping_list;
    public static int spinner_item = R.layout.spinner_item;
    /**
     * splash, storeMap and tabbed_content repeat ACTIVITY_SPLASH, ACTIVITY_STORE_DETAIL and
     * ACTIVITY_PRODUCT_LIST. storeMap reads the store detail activity, not FRAGMENT_STORE_MAP.
     */
    public static int splash = R.layout.activity_splash;
    public static int storeMap = R.layout.activity_store_detail;
    /**
     * store_schedule reads view_row_for_schedule_item, equal to VIEW_ROW_FOR_SCHEDULE_ITEM.
     */
    public static int store_schedule = R.layout.view_row_for_schedule_item;
    public static int tabbed_content = R.layout.activity_product_list;
    public static int TAB_TAKE_AWAY_LANDING = R.layout.tab_take_away_landing;
    /**
     * These take-away names repeat the VIEW_ROW_FOR_TAKE_AWAY_* and ACTIVITY_TAKE_AWAY_* fields.
     * take_away_product reads the order list item row, while takeAwayProductItem reads the meal
     * row.
     */
    public static int take_away_category = R.layout.view_row_for_take_away_category;
    public static int takeAwayOrder = R.layout.view_row_for_take_away_order;
    public static int takeAwayOrderDetail = R.layout.activity_take_away_order_detail;
    public static int takeAwayOrderList = R.layout.activity_take_away_order_list;
    public static int take_away_product = R.layout.view_row_for_take_away_order_list_item;
    public static int takeAwayProductItem = R.layout.view_row_for_take_away_meal;
    public static int terms_bottom_sheet = R.layout.terms_bottom_sheet;
    /**
     * text and textInput read row layouts, the purchase-list month row and the list header row.
     * They equal VIEW_ROW_FOR_PURCHASE_LIST_MONTH and VIEW_ROW_FOR_LIST_HEADER.
     */
    public static int text = R.layout.view_row_for_purchase_list_month;
    public static int textInput = R.layout.view_row_for_list_header;
    public static int VIEW_APP_RATING_DIALOG = R.layout.view_app_rating_dialog;
    public static int VIEW_BP_PREMIER_PLUS = R.layout.view_bp_premier_plus;
    public static int VIEW_CARD_MANAGE_ASSOCIATIONS = R.layout.view_card_manage_associations;
    public static int VIEW_CARD_OMPD = R.layout.view_card_ompd;
    public static int VIEW_DEBUG_BUTTON = R.layout.view_debug_button;
    public static int VIEW_FOR_BABY_CLUB_BIRTHDATE = R.layout.view_for_baby_club_birthdate;
    public static int VIEW_FOR_BABY_CLUB_ID = R.layout.view_for_baby_club_id;
    public static int VIEW_FOR_BABY_CLUB_NAME = R.layout.view_for_baby_club_name;
    public static int VIEW_FOR_BABY_CLUB_WHY_TO = R.layout.view_for_baby_club_why_to;
    public static int VIEW_FOR_CLUBS_KNOW_MORE = R.layout.view_for_clubs_know_more;
    public static int VIEW_FOR_EMPTY = R.layout.view_for_empty;
    public static int VIEW_FOR_NO_CONNECTION = R.layout.view_for_no_connection;
    /**
     * This lowercase twin holds the same id as VIEW_FOR_NO_CONNECTION.
     * view_for_takeaway_orders_count, a few lines down, likewise repeats its UPPER_CASE field.
     */
    public static int view_for_no_connection = R.layout.view_for_no_connection;
    public static int VIEW_FOR_PRODUCTS_NOT_FOUND = R.layout.view_for_products_not_found;
    public static int VIEW_FOR_TAKEAWAY_ORDERS_COUNT = R.layout.view_for_takeaway_orders_count;
    public static int view_for_takeaway_orders_count = R.layout.view_for_takeaway_orders_count;
    public static int VIEW_FOR_WINE_CLUB_BIRTHDATE = R.layout.view_for_wine_club_birthdate;
    public static int VIEW_FOR_WINE_CLUB_PREFERENCES = R.layout.view_for_wine_club_preferences;
    public static int VIEW_FOR_WINE_CLUB_REGION = R.layout.view_for_wine_club_region;
    public static int VIEW_FOR_WINE_CLUB_TYPE = R.layout.view_for_wine_club_type;
    public static int VIEW_FOR_WINE_CLUB_WHY_TO = R.layout.view_for_wine_club_why_to;
    public static int VIEW_FOR_WINE_REGION = R.layout.view_for_wine_region;
    public static int VIEW_FOR_WINE_TYPE = R.layout.view_for_wine_type;
    /**
     * viewGroup reads the shopping-list placeholder, equal to VIEW_PLACEHOLDER_FOR_SHOPPING_LIST.
     */
    public static int viewGroup = R.layout.view_placeholder_for_shopping_list;
    /**
     * VIEW_LOADING, viewLoading and view_loading each read view_loading, so all three hold one id.
     * The two view_loading_small names below do the same for the small variant.
     */
    public static int VIEW_LOADING = R.layout.view_loading;
    public static int viewLoading = R.layout.view_loading;
    public static int view_loading = R.layout.view_loading;
    public static int VIEW_LOADING_SMALL = R.layout.view_loading_small;
    public static int view_loading_small = R.layout.view_loading_small;
    public static int VIEW_MANUAL_PRODUCT = R.layout.view_manual_product;
    public static int VIEW_OVERLAY = R.layout.view_overlay;
    public static int VIEW_PLACEHOLDER_FOR_COUPONS = R.layout.view_placeholder_for_coupons;
    public static int VIEW_PLACEHOLDER_FOR_PRODUCT_BIG = R.layout.view_placeholder_for_product_big;
    public static int VIEW_PLACEHOLDER_FOR_PRODUCT_FIXED = R.layout.view_placeholder_for_product_fixed;
    public static int VIEW_PLACEHOLDER_FOR_PRODUCT_SMALL = R.layout.view_placeholder_for_product_small;
    public static int VIEW_PLACEHOLDER_FOR_SHOPPING_LIST = R.layout.view_placeholder_for_shopping_list;
    public static int VIEW_PLACEHOLDER_FOR_SHOPPING_LIST_ITEM = R.layout.view_placeholder_for_shopping_list_item;
    public static int VIEW_PLACEHOLDER_FOR_STORE_LIST = R.layout.view_placeholder_for_store_list;
    public static int VIEW_PLACEHOLDER_GENERIC_FOR_GRID = R.layout.view_placeholder_generic_for_grid;
    public static int VIEW_PLACEHOLDER_GENERIC_FOR_LIST_SMALL_ITEM = R.layout.view_placeholder_generic_for_list_small_item;
    public static int VIEW_ROW_FOR_APPROVED_ASSOCIATIONS_LIST_ITEM = R.layout.view_row_for_approved_associations_list_item;
    public static int VIEW_ROW_FOR_BABY_CLUB_LIST = R.layout.view_row_for_baby_club_list;
    public static int VIEW_ROW_FOR_BRANDS_FILTER_ITEM = R.layout.view_row_for_brands_filter_item;
    public static int VIEW_ROW_FOR_CATEGORY_TAG_ITEM = R.layout.view_row_for_category_tag_item;
    public static int VIEW_ROW_FOR_FLYER_ITEM = R.layout.view_row_for_flyer_item;
    public static int VIEW_ROW_FOR_FRIEND = R.layout.view_row_for_friend;
    public static int VIEW_ROW_FOR_FRIEND_IMAGE = R.layout.view_row_for_friend_image;
    /**
     * This lowercase twin, VIEW_ROW_FOR_FRIEND_IMAGE and item_summary_option all hold the one
     * view_row_for_friend_image id.
     */
    public static int view_row_for_friend_image = R.layout.view_row_for_friend_image;
    public static int VIEW_ROW_FOR_INVITE = R.layout.view_row_for_invite;
    public static int VIEW_ROW_FOR_LIST_HEADER = R.layout.view_row_for_list_header;
    public static int VIEW_ROW_FOR_ONBOARDING_RESUME = R.layout.view_row_for_onboarding_resume;
    /**
     * Reads app_item_generic_list, a layout whose name shares nothing with the field name.
     */
    public static int VIEW_ROW_FOR_ONBOARDING_RESUME_RADIOBUTTON = R.layout.app_item_generic_list;
    public static int VIEW_ROW_FOR_PENDING_ASSOCIATIONS_LIST_ITEM = R.layout.view_row_for_pending_associations_list_item;
    public static int VIEW_ROW_FOR_PRODUCT_ITEM_SMALL = R.layout.view_row_for_product_item_small;
    public static int VIEW_ROW_FOR_PURCHASE_COUPON = R.layout.view_row_for_purchase_coupon;
    public static int VIEW_ROW_FOR_PURCHASE_DETAIL_HEADER = R.layout.view_row_for_purchase_detail_header;
    public static int VIEW_ROW_FOR_PURCHASE_ITEM = R.layout.view_row_for_purchase_item;
    public static int VIEW_ROW_FOR_PURCHASE_ITEM_WRAPPER = R.layout.view_row_for_purchase_item_wrapper;
    public static int VIEW_ROW_FOR_PURCHASE_LIST_MONTH = R.layout.view_row_for_purchase_list_month;
    public static int VIEW_ROW_FOR_PURCHASE_PRODUCT = R.layout.view_row_for_purchase_product;
    public static int VIEW_ROW_FOR_RECENT_PRODUCT_ITEM = R.layout.view_row_for_recent_product_item;
    public static int VIEW_ROW_FOR_SCHEDULE_ITEM = R.layout.view_row_for_schedule_item;
    public static int VIEW_ROW_FOR_SHARED_WITH = R.layout.view_row_for_shared_with;
    public static int VIEW_ROW_FOR_SHOPPING_LIST = R.layout.view_row_for_shopping_list;
    public static int VIEW_ROW_FOR_SHOPPING_LIST_ITEM = R.layout.view_row_for_shopping_list_item;
    public static int VIEW_ROW_FOR_SHOPPING_LIST_ITEM_CATEGORY = R.layout.view_row_for_shopping_list_item_category;
    public static int VIEW_ROW_FOR_SHOPPING_LIST_SORT_ITEM = R.layout.view_row_for_shopping_list_sort_item;
    public static int VIEW_ROW_FOR_STORE_LIST_ITEM = R.layout.view_row_for_store_list_item;
    public static int VIEW_ROW_FOR_TAKE_AWAY_CATEGORY = R.layout.view_row_for_take_away_category;
    public static int VIEW_ROW_FOR_TAKE_AWAY_MEAL = R.layout.view_row_for_take_away_meal;
    public static int VIEW_ROW_FOR_TAKE_AWAY_MENU = R.layout.view_row_for_take_away_menu;
    public static int VIEW_ROW_FOR_TAKE_AWAY_ORDER = R.layout.view_row_for_take_away_order;
    public static int VIEW_ROW_FOR_TAKE_AWAY_ORDER_FOOTER = R.layout.view_row_for_take_away_order_footer;
    public static int VIEW_ROW_FOR_TAKE_AWAY_ORDER_HEADER = R.layout.view_row_for_take_away_order_header;
    public static int VIEW_ROW_FOR_TAKE_AWAY_ORDER_LIST_ITEM = R.layout.view_row_for_take_away_order_list_item;
    public static int VIEW_ROW_FOR_WINE_LIST_REGION = R.layout.view_row_for_wine_list_region;
    public static int VIEW_ROW_FOR_WINE_LIST_TYPE = R.layout.view_row_for_wine_list_type;
    public static int VIEW_ROW_FOR_WINE_REGION = R.layout.view_row_for_wine_region;
    public static int VIEW_ROW_FOR_WINE_TYPES = R.layout.view_row_for_wine_types;
    public static int VIEW_SEARCH_NO_PRODUCT = R.layout.view_search_no_product;
    public static int VIEW_TEXT_VIEW = R.layout.view_text_view;
    public static int VIEW_TOOLBAR = R.layout.view_toolbar;
    /**
     * view_toolbar repeats VIEW_TOOLBAR. VIEW_TOOLBAR_TRANSPARENT reads its own separate layout.
     */
    public static int view_toolbar = R.layout.view_toolbar;
    public static int VIEW_TOOLBAR_TRANSPARENT = R.layout.view_toolbar_transparent;
    /**
     * VIEW_TOOLBAR_WITH_IMAGE, viewToolbarWithImage and view_toolbar_with_image all read
     * view_toolbar_with_image and hold the same value.
     */
    public static int VIEW_TOOLBAR_WITH_IMAGE = R.layout.view_toolbar_with_image;
    public static int viewToolbarWithImage = R.layout.view_toolbar_with_image;
    public static int view_toolbar_with_image = R.layout.view_toolbar_with_image;
    /**
     * v_takeaway_product_detail reads the take-away menu detail activity layout, the same as
     * ACTIVITY_TAKE_AWAY_MENU_DETAIL, even though its name says product.
     */
    public static int v_takeaway_product_detail = R.layout.activity_take_away_menu_detail;
}
