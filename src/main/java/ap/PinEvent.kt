package ap

/**
 * What a PIN screen's view model asks its screen to do: go on to the login, onboarding or PIN
 * recovery flow, ask before leaving for the recovery, close, or show the biometric prompt or the
 * offer to set biometrics up.
 */
enum class PinEvent {
    LoginFlow, ShowDialog, OnboardingFlow, Close, ShowBiometrics, BiometricsSetup
}
