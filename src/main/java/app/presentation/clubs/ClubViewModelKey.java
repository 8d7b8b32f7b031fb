package app.presentation.clubs;

public abstract class ClubViewModelKey implements rh.a_2 {
   public static String getKey() {
      // The result of c is cast to String, so any other return type throws ClassCastException.
      return (String) qh.b_2.c(ClubViewModelName.getName());
   }
}
