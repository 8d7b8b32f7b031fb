package pt.bravitra.app.presentation.account.loggedAccount.settings.pin
/** TEMPORARY stand-in so that SettingsActivity compiles; ChangePinActivity (on ChangePinActivityBase) is still to be written. */
class ChangePinActivity : androidx.appcompat.app.AppCompatActivity()
