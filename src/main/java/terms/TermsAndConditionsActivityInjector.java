package terms;

import pt.bravitra.app.presentation.login.phone.terms.TermsAndConditionsActivity;

public interface TermsAndConditionsActivityInjector {
    void injectActivity(TermsAndConditionsActivity activity);
}
