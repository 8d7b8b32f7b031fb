package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice
/** TEMPORARY stand-in so that the settings and e-invoice landing compile; the real MelmeVikActivity.kt stays in keep-out until its flow is in. */
class MelmeVikActivity : androidx.appcompat.app.AppCompatActivity()
