package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone
/** TEMPORARY stand-in so that the e-invoice screen compiles; the real MelmeVikPhoneActivity.kt stays in keep-out until its base and view model's base are in. */
class MelmeVikPhoneActivity : androidx.appcompat.app.AppCompatActivity()
