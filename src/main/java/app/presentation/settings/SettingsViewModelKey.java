package app.presentation.settings;

public abstract class SettingsViewModelKey implements rh.a_2 {
   public static String getKey() {
      // The result of c is cast to String, so any other return type throws ClassCastException.
      return (String) qh.b_2.c(SettingsViewModelName.getName());
   }
}
