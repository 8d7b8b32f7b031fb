package push

import android.app.Application
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The application as Hilt's base makes it: it holds the app's component, which activities and services are injected from. */
class PushTestApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // A device names the process after the package; Robolectric leaves the name unset once the manifest has
        // application meta-data, and WorkManager then takes this for a secondary process and runs no work here.
        applicationInfo.processName = packageName
    }
}
