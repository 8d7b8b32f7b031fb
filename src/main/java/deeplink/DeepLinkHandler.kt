package deeplink

import android.net.Uri
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler

/** Opens an app link: the app's navigation opens its screens. */
object DeepLinkHandler {
    @OptIn(DelicateCoroutinesApi::class)
    fun open(link: Uri) {
        GlobalScope.launch { AppLinkHandler.handle(link) }
    }
}
