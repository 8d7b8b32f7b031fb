package app.di

import pt.bravitra.app.presentation.termsAndConditions.TermsAndConditionsPromptActivity
import terms.TermsAndConditionsPromptActivityInjector

/** Implemented by the activity components: the injection of the prompt. */
interface TermsInjection : Injection, TermsAndConditionsPromptActivityInjector {
    override fun injectActivity(activity: TermsAndConditionsPromptActivity) {}
}
