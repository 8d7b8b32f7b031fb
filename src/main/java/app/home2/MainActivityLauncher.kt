/*
 * Adds an AppCompatActivity extension that opens MainActivity as the root of a new task, clearing
 * the activities already in that task.
 */
package app.home2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.main.MainActivity

fun AppCompatActivity.startMainActivity(){
    val intent = Intent(
        this,
        MainActivity::class.java
    ).also {
        it.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    startActivity(intent)
}
