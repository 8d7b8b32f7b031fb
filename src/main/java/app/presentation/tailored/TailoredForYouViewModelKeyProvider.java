/*
 * Gives the tailored-for-you view model class name as a key, after Dagger's provides-method
 * non-null check.
 */
package app.presentation.tailored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TailoredForYouViewModelKeyProvider implements Factory {
  public static String class_to_key_provider_getKey() {
    return Preconditions.checkNotNullFromProvides(TailoredForYouViewModelClassName.getName());
  }
}
