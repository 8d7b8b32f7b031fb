package web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.databinding.WebViewBinding
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.presentation.base.web.WebViewModel
import screens.ScreenActivity

/**
 * A web page inside the app: the page at [EXTRA_FOR_URL] under a toolbar titled [EXTRA_FOR_TITLE],
 * with the loading indicator up while it loads, on the screen's own background if it has one.
 */
abstract class WebActivity : ScreenActivity() {

    override val viewModel: WebViewModel by viewModels()

    override val layoutResId: Int get() = LayoutResources.ACTIVITY_WEBVIEW

    open fun getBackgroundResId(): Int = 0

    override fun onBind(viewDataBinding: ViewDataBinding, viewModel: BaseViewModel) {
        val binding = viewDataBinding as WebViewBinding
        getBackgroundResId().takeIf { it != 0 }?.let { binding.root.setBackgroundResource(it) }
        binding.toolbar.toolbar.title = intent.getStringExtra(EXTRA_FOR_TITLE)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                this@WebActivity.viewModel.updateLoading(true)

            override fun onPageFinished(view: WebView?, url: String?) = this@WebActivity.viewModel.updateLoading(false)
        }
        intent.getStringExtra(EXTRA_FOR_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_FOR_TITLE = "EXTRA_FOR_TITLE"
        const val EXTRA_FOR_URL = "EXTRA_FOR_URL"
        const val EXTRA_FOR_TRANSITION = "EXTRA_FOR_TRANSITION"
    }
}
