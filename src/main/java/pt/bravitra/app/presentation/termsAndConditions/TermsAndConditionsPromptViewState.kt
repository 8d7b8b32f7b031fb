/*
 * Holds the texts, link titles and URLs the prompt displays, plus a mode that defaults to Idle.
 */
package pt.bravitra.app.presentation.termsAndConditions

data class TermsAndConditionsPromptViewState(
  val description: String,
  val bottomSheetDescription: String,
  val termsTitle: String,
  val termsOfUserUrl: String,
  val privacyTitle: String,
  val privacyUrl: String,
  val mode: PromptMode = PromptMode.Idle
) {
  enum class PromptMode {
    Idle,
    Loading,
    Exit
  }
}
