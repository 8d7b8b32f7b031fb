/*
 * Shows one walkthrough page inside a fragment, so that the pager's fragment adapter can host the
 * Compose page. newInstance packs the page's resource ids into the arguments, and onCreateView
 * rebuilds the state from them, so the system can recreate the fragment from its arguments alone.
 * A missing image or animation travels as 0.
 */
package pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.designsystem.foundation.AppTheme
import walkthrough2.WalkthroughPage
import walkthrough2.WalkthroughPageState

/** One walkthrough page, drawn as the Compose walkthrough draws it. */
class WalkThroughPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Throws if the fragment was built without arguments, i.e. not through newInstance.
            val args = requireArguments()
            // 0 turns back into null because 0 is never a valid resource id; a page with only an
            // animation stores IMAGE as 0 and gets a null imageRes.
            val page = WalkthroughPageState(
                titleRes = args.getInt(TITLE),
                bodyRes = args.getInt(BODY),
                imageRes = args.getInt(IMAGE).takeIf { it != 0 },
                lottieRes = args.getInt(LOTTIE).takeIf { it != 0 },
            )
            setContent { AppTheme { WalkthroughPage(Modifier.fillMaxSize(), page) } }
        }

    companion object {
        private const val TITLE = "EXTRA_FOR_TITLE"
        private const val BODY = "EXTRA_FOR_BODY"
        private const val IMAGE = "EXTRA_FOR_IMAGE"
        private const val LOTTIE = "EXTRA_FOR_LOTTIE"

        fun newInstance(page: WalkthroughPageState) = WalkThroughPageFragment().apply {
            arguments = bundleOf(TITLE to page.titleRes, BODY to page.bodyRes, IMAGE to (page.imageRes ?: 0), LOTTIE to (page.lottieRes ?: 0))
        }
    }
}
