package base

import android.app.Application
import app.di.AppComponent
import app.di.injectBraviTraApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts

/**
 * The application's Hilt base (what Hilt generates for an @HiltAndroidApp class): it holds the
 * app's component and injects the application before its onCreate runs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { AppComponent(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).injectBraviTraApp(UnsafeCasts.unsafeCast(this))
        super.onCreate()
    }
}
