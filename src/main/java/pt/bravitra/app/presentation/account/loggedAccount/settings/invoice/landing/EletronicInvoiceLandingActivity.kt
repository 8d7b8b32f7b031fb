package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing
class EletronicInvoiceLandingActivity : androidx.appcompat.app.AppCompatActivity() { companion object { fun createIntent(c: android.content.Context) = android.content.Intent(c, EletronicInvoiceLandingActivity::class.java) } }
