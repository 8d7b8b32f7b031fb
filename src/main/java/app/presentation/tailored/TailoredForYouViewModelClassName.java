/*
 * Returns the tailored-for-you view model's fully qualified class name as a string.
 */
package app.presentation.tailored;

public abstract class TailoredForYouViewModelClassName {
  public static String getName() {
    return "pt.bravitra.app.presentation.home.tailored.TailoredForYouViewModel";
  }
}
