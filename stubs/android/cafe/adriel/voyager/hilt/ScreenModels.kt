// Stands in for voyager-hilt (cafe.adriel.voyager:voyager-hilt), which no registry serves: screens
// get their ScreenModels, or the factories that make them, from the hosting activity's component,
// and Voyager's screenmodel module keeps each one for as long as its screen or navigator lives.
package cafe.adriel.voyager.hilt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import dagger.hilt.EntryPoints
import javax.inject.Provider

/** A factory that makes a ScreenModel from values only its screen knows. */
interface ScreenModelFactory

/**
 * What the activity's component hands out: a provider for each ScreenModel it makes, and for each
 * ScreenModelFactory, keyed by class.
 */
interface ScreenModelEntryPoint {
    fun screenModels(): Map<Class<out ScreenModel>, @JvmSuppressWildcards Provider<ScreenModel>>
    fun screenModelFactories(): Map<Class<out ScreenModelFactory>, @JvmSuppressWildcards Provider<ScreenModelFactory>>
}

/** The screen's [T], made by the component once and kept while the screen is in the stack. */
@Composable
inline fun <reified T : ScreenModel> Screen.getScreenModel(): T {
    val entryPoint = screenModelEntryPoint(LocalContext.current)
    return rememberScreenModel(T::class.java.name) { entryPoint.screenModel(T::class.java) }
}

/** The screen's [T], made once by [factory] from the component's [F]. */
@Composable
inline fun <reified T : ScreenModel, reified F : ScreenModelFactory> Screen.getScreenModel(
    noinline factory: (F) -> T,
): T {
    val entryPoint = screenModelEntryPoint(LocalContext.current)
    return rememberScreenModel(T::class.java.name) { factory(entryPoint.factory(F::class.java)) }
}

/** The navigator's [T], shared by all of its screens while the navigator lives. */
@Composable
inline fun <reified T : ScreenModel> Navigator.getNavigatorScreenModel(): T {
    val entryPoint = screenModelEntryPoint(LocalContext.current)
    return rememberNavigatorScreenModel(T::class.java.name) { entryPoint.screenModel(T::class.java) }
}

@PublishedApi
internal fun screenModelEntryPoint(context: Context): ScreenModelEntryPoint {
    var host = context
    while (host !is Activity && host is ContextWrapper) host = host.baseContext
    return EntryPoints.get(host, ScreenModelEntryPoint::class.java)
}

@PublishedApi
internal fun <T : ScreenModel> ScreenModelEntryPoint.screenModel(type: Class<T>): T =
    type.cast(checkNotNull(screenModels()[type]) { "No ScreenModel bound for ${type.name}" }.get())

@PublishedApi
internal fun <F : ScreenModelFactory> ScreenModelEntryPoint.factory(type: Class<F>): F =
    type.cast(checkNotNull(screenModelFactories()[type]) { "No ScreenModelFactory bound for ${type.name}" }.get())
