/*
 * Declares a single inject method that receives a tailored-for-you activity instance.
 */
package app.presentation.tailored;

import pt.bravitra.app.presentation.home.tailored.TailoredForYouActivity;

public interface TailoredForYouActivityInjector {
  void inject(TailoredForYouActivity fragment);
}
