/*
 * Restarts the app by launching SplashActivity as the only activity of a new task, from either an
 * activity or the application. The variants differ only in their extras: none, a true
 * "EXTRA_FOR_RESET", or a "goto" menu string.
 */
package app.navigation2

import android.app.Application
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import pt.bravitra.app.presentation.landing.splash.SplashActivity

fun AppCompatActivity.restartApp() {
    val intent = Intent(this, SplashActivity::class.java)
    // CLEAR_TASK works only together with NEW_TASK, and the pair removes every activity already in
    // the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Application.restartAppFromApplication() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.putExtra("EXTRA_FOR_RESET", true)
    // NEW_TASK is also needed here because an Application context is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun AppCompatActivity.restartAppWithReset() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.putExtra("EXTRA_FOR_RESET", true)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun AppCompatActivity.openSplashMenu(menu: String) {
    val intent = Intent(this, SplashActivity::class.java)
    intent.putExtra("goto", menu)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
