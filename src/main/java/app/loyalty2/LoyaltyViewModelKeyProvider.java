package app.loyalty2;

public abstract class LoyaltyViewModelKeyProvider implements rh.a_2 {
  public static String class_to_key_provider_getKey() {
    // The key comes from the class-name string, so it changes whenever that string does.
    return qh.b_2.c(LoyaltyViewModelClassName.getName());
  }
}
