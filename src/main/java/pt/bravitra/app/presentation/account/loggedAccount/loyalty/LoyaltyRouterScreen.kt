package pt.bravitra.app.presentation.account.loggedAccount.loyalty
class LoyaltyRouterScreen : pt.bravitra.app.presentation.base.BraviTraScreen() { @androidx.compose.runtime.Composable override fun Content() {} ; override fun describeContents() = 0; override fun writeToParcel(p: android.os.Parcel, f: Int) {} }
