package pt.bravitra.app.presentation.account.loggedAccount.settings
class SettingsActivity : androidx.appcompat.app.AppCompatActivity()
