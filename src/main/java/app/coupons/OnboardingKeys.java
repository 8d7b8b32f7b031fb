/*
 * Holds a fixed list of nine string keys for onboarding flags, shared through the one INSTANCE;
 * the private constructor blocks other instances.
 */
package app.coupons;

import java.util.List;


/**
 * Keys for all onboarding flags.
 */
final class OnboardingKeys {
  public static final OnboardingKeys INSTANCE = new OnboardingKeys();
  
  public final List<String> getKeys() {
    return keys;
  }

  /**
   * List.of makes the list unmodifiable, so callers of getKeys cannot change it.
   */
  private static final List<String> keys = List
      .of("KEY_FOR_SKIP_SPLASH", 
        "KEY_FOR_WALK_THROUGH", 
        "KEY_FOR_TAKE_AWAY_WALK_THROUGH", 
        "KEY_FOR_LOYALTY_CARD_BENEFITS", 
        "KEY_FOR_LOYALTY_CARD_COACH_MARK", 
        "KEY_FOR_EDIT_MODE_COACH_MARK", 
        "KEY_FOR_STORE_MODE_COACH_MARK", 
        "KEY_FOR_LOYALTY_CARD_SHARE_COACH_MARK", 
        "KEY_FOR_SL_SHARE_COACH_MARK");

  private OnboardingKeys() {
  }
}
