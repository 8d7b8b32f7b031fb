package terms;

import pt.bravitra.app.presentation.termsAndConditions.TermsAndConditionsPromptActivity;

public interface TermsAndConditionsPromptActivityInjector {
    void injectActivity(TermsAndConditionsPromptActivity activity);
}
