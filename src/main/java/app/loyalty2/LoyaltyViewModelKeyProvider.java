/*
 * Gives the loyalty view model class name as a key, after Dagger's provides-method non-null check.
 */
package app.loyalty2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoyaltyViewModelKeyProvider implements Factory {
  public static String class_to_key_provider_getKey() {
    return Preconditions.checkNotNullFromProvides(LoyaltyViewModelClassName.getName());
  }
}
