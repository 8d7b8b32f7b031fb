package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status
/** TEMPORARY stand-in so that the settings and e-invoice landing compile; the real MelmeVikStatusActivity.kt stays in keep-out until it is in. */
class MelmeVikStatusActivity : androidx.appcompat.app.AppCompatActivity()
