package terms;

import pt.bravitra.app.presentation.login.phone.terms.FetchTermsAndConditionsActivity;

public interface FetchTermsAndConditionsActivityInjector {
    void injectActivity(FetchTermsAndConditionsActivity activity);
}
