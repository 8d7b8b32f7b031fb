package pt.bravitra.app.presentation.common.versioncontrol

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.databinding.VersionControlBinding
import app.di2.Drawables
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.R

/**
 * Forced update: opened when the backend refuses this version of the app. It tells so and opens the
 * app's page in the store; there is no way back into the app.
 */
class VersionControlActivity : VersionControlBase() {

    private val screenModel: VersionControlViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = screenModel

    override fun getLayoutId(): Int = LayoutResources.ACTIVITY_VERSION_CONTROL

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        val screen = binding as VersionControlBinding
        screen.iconView.setImageResource(Drawables.logo)
        screen.titleView.setText(R.string.version_control_title)
        screen.subtitleView.setText(R.string.version_control_message)
        screen.actionButton.setText(R.string.version_control_button)
        screen.actionButton.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles the store link.
            }
        }
    }

    @Deprecated("The update is forced: back leaves the app instead of returning to it.")
    override fun onBackPressed() {
        finishAffinity()
    }
}
