package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import pt.bravitra.app.presentation.termsAndConditions.TermsAndConditionsPromptViewModel

/** The prompt for new terms and conditions: its view model (the injection of its activity: TermsInjection). */
internal val AppComponent.termsViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        TermsAndConditionsPromptViewModel::class.java to { _ -> TermsAndConditionsPromptViewModel(resourcesProvider, consentsManager) },
    )
