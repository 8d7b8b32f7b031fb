/*
 * Sealed hierarchy of analytics events, each pairing a Category with an Action passed to the root
 * constructor. Every nested group fixes the category for its members, and either fixes the action
 * as well, as Screen, Clubs and QualaVik do, or lets each member choose one. Singleton events are
 * data objects, so two references to the same event compare equal and print by name.
 * ParameterizedEvent adds a String parameter, which NotificationOpened fills with the notification
 * id.
 */
package app.analytics

/**
 * An event the app reports to its trackers: the part of the app it comes from (category) and
 * what the user did there (action).
 */
sealed class AnalyticsEvent(val category: Category? = null, val action: Action? = null) {

    /**
     * Groups can share a category: ScreenEvent and Screen both report Screen, and Onboarding and
     * OnboardingNif both report Onboarding.
     */
    enum class Category { Screen, Home, Onboarding, OnboardingResume, CardRegistration, VirtualCard, Biometric, Clubs, QualaVik, JalneVel, IxdaTixSuccess, Notification }

    /**
     * View is the default action of ScreenEvent, and Click is the fixed action of Clubs and
     * QualaVik.
     */
    enum class Action { View, Click, Edit, Error, Start, Shake, Exit, Enable, Disable, Accept, Open }

    /**
     * Members that pass no action report View; Opened, SubmitStarted, ValidationError and the
     * LoyaltyCard events pass their own.
     */
    sealed class ScreenEvent(action: Action = Action.View) : AnalyticsEvent(Category.Screen, action) {
        data object Default : ScreenEvent()
        data object Opened : ScreenEvent(Action.Open)
        data object Displayed : ScreenEvent()
        data object ScreenShown : ScreenEvent()
        data object LoadingShown : ScreenEvent()
        data object ConsentShown : ScreenEvent()
        data object CountriesLoaded : ScreenEvent()
        data object FirstNameStep : ScreenEvent()
        data object LastNameStep : ScreenEvent()
        data object SMS_CODE : ScreenEvent()
        data object SubmitStarted : ScreenEvent(Action.Click)
        data object ValidationError : ScreenEvent(Action.Error)

        /** The sign-up's e-mail: the one the account already had, or a new one. */
        sealed class LoyaltyCard : ScreenEvent(Action.Click) {
            data object SignUpStored : LoyaltyCard()
            data object SignUpNewEmail : LoyaltyCard()
        }
    }

    /** An event that carries a value, such as the id of the notification that was opened. */
    sealed class ParameterizedEvent(val parameter: String, category: Category, action: Action) : AnalyticsEvent(category, action) {
        /**
         * Category Notification and action Open are fixed, so instances differ only by their
         * parameter.
         */
        class NotificationOpened(notificationId: String) : ParameterizedEvent(notificationId, Category.Notification, Action.Open)

        /** A valued event that the category-level trackers report on their own. */
        abstract class ParameterizedEventWithCategory(parameter: String, category: Category, action: Action) : ParameterizedEvent(parameter, category, action)
    }

    /**
     * Reports the same Screen category and View action as ScreenEvent.Default, so only the type
     * tells them apart.
     */
    sealed class Screen : AnalyticsEvent(Category.Screen, Action.View) {
        data object CreateMelneRia : Screen()
    }

    sealed class Home(action: Action) : AnalyticsEvent(Category.Home, action) {
        /**
         * Not the top-level Screen: this View reports the Home category with the View action.
         */
        sealed class Screen : Home(Action.View) {
            data object View : Screen()
        }

        /**
         * Reported under Home, not under the QualaVik category.
         */
        data object QualaVikClick : Home(Action.Click)
    }

    sealed class Onboarding(action: Action) : AnalyticsEvent(Category.Onboarding, action) {
        data object FirstNameEdited : Onboarding(Action.Edit)
        data object LastNameEdited : Onboarding(Action.Edit)
        data object UserDataUpdate : Onboarding(Action.Click)
    }

    /**
     * Has no category of its own, so by category alone its events look like other onboarding
     * events.
     */
    sealed class OnboardingNif(action: Action) : AnalyticsEvent(Category.Onboarding, action) {
        data object Shown : OnboardingNif(Action.View)
        data object BackPressed : OnboardingNif(Action.Exit)
    }

    sealed class OnboardingResume(action: Action) : AnalyticsEvent(Category.OnboardingResume, action) {
        data object ScreenView : OnboardingResume(Action.View)
        /**
         * ContinueClick and SkipClick share Click, so only their type separates them.
         */
        data object ContinueClick : OnboardingResume(Action.Click)
        data object SkipClick : OnboardingResume(Action.Click)
    }

    sealed class CardRegistration(action: Action) : AnalyticsEvent(Category.CardRegistration, action) {
        data object ScreenView : CardRegistration(Action.View)
        data object ContinueClick : CardRegistration(Action.Click)
        data object HelpClick : CardRegistration(Action.Click)
        data object SkipClick : CardRegistration(Action.Click)
    }

    sealed class VirtualCard(action: Action) : AnalyticsEvent(Category.VirtualCard, action) {
        data object SuccessScreenShown : VirtualCard(Action.View)
        data object SuccessButtonClicked : VirtualCard(Action.Click)
    }

    sealed class Biometric(action: Action) : AnalyticsEvent(Category.Biometric, action) {
        /**
         * Enable and Disable are actions of their own, not a click with a value.
         */
        data object Enabled : Biometric(Action.Enable)
        data object Disabled : Biometric(Action.Disable)
    }

    sealed class Clubs : AnalyticsEvent(Category.Clubs, Action.Click) {
        data object BabyWelcomeCardClick : Clubs()
        data object BabyWelcomeDetailsClick : Clubs()
    }

    sealed class QualaVik : AnalyticsEvent(Category.QualaVik, Action.Click) {
        data object Accept : QualaVik()
        data object Regulation : QualaVik()
    }

    /**
     * Each member carries its own action: Start, Shake or Exit.
     */
    sealed class JalneVel(action: Action) : AnalyticsEvent(Category.JalneVel, action) {
        data object Start : JalneVel(Action.Start)
        data object Shake : JalneVel(Action.Shake)
        data object Exit : JalneVel(Action.Exit)
    }

    sealed class IxdaTixSuccess(action: Action) : AnalyticsEvent(Category.IxdaTixSuccess, action) {
        data object ScreenView : IxdaTixSuccess(Action.View)
        data object DismissClick : IxdaTixSuccess(Action.Click)
    }
}
