package app.home2;

import pt.bravitra.app.presentation.main.MainActivity;

/**
 * Implemented by injection code to fill a MainActivity's fields.
 */
public interface MainActivityInjector {
   /**
    * Injects members into the supplied Object.
    */
   void injectMembers(MainActivity injectable);
}
