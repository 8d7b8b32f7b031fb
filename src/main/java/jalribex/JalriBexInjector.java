package jalribex;

import pt.bravitra.app.presentation.account.profile.email.JalriBexActivity;

/**
 * Injection entry point; takes the JalriBexActivity whose dependencies get filled.
 */
public interface JalriBexInjector {
   void inject(JalriBexActivity activity);
}
