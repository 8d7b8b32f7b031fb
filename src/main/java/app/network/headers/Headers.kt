/*
 * Sets headers on an OkHttp request builder for the locale, the app build, the OS API level and
 * the screen density.
 */
package app.network.headers

import android.content.res.Resources
import android.os.Build
import okhttp3.Request
import java.util.Locale

fun Request.Builder.addDefaultHeaders() {
    header("Accept-Language", Locale.getDefault().toLanguageTag())
    header(
        "x-app-version",
        String.format("v-%s buildType-%s flavor-%s", "3.7.4", "release", "prod")
    )
    // SDK_INT is the API level number, which gives a value such as Android-34.
    header("x-device-version", String.format("Android-%s", Build.VERSION.SDK_INT))
    header("x-screen-density", Resources.getSystem().displayMetrics.density.toString())
}
