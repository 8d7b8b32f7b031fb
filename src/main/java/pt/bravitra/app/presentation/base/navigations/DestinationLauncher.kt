/*
 * Starts destinations from the application context: screen destinations go into one MainActivity
 * intent that replaces the task, then each activity destination starts separately.
 */
package pt.bravitra.app.presentation.base.navigations

import android.app.Application
import android.content.Intent
import pt.bravitra.app.presentation.main.MainActivity

object DestinationLauncher {

    fun launch(destinations: List<Navigation>, application: Application) {
        if (destinations.isEmpty()) return

        val screens = destinations.filterIsInstance<Navigation.ScreenNavigation>().map { it.screenFactory() }
        val activityNavigations = destinations.filterIsInstance<Navigation.ActivityNavigation>()

        if (screens.isNotEmpty()) {
            // CLEAR_TASK with NEW_TASK discards the current task so the screens form a fresh
            // stack.
            application.startActivity(MainActivity.createScreensIntent(application, screens).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            })
        }

        activityNavigations.forEach { nav ->
            val intent = nav.activityFactory(application)

            // Required because the application context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }
}
