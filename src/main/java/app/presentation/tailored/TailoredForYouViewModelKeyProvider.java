package app.presentation.tailored;

public abstract class TailoredForYouViewModelKeyProvider implements rh.a_2 {
  public static String class_to_key_provider_getKey() {
    // The key comes from the class-name string, so it changes whenever that string does.
    return qh.b_2.c(TailoredForYouViewModelClassName.getName());
  }
}
