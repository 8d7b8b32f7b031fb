package app.jalnevel.widget

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.action.Action
import java.io.InputStream
import java.io.OutputStream

/** What the shake game widget shows: the game open today, played today, or not open to the user. */
enum class JalneVelWidgetStatus { HomeLocked, Unlocked, BenefitsLocked }

/** The texts and tap action that [showJalneVelWidget] draws. */
data class JalneVelWidgetState(val title: String, val subtitle: String, val action: Action?)

/** Keeps the widget's status in its data store file as the status name. */
object JalneVelCorruptionHandler : Serializer<JalneVelWidgetStatus> {
    override val defaultValue = JalneVelWidgetStatus.BenefitsLocked

    override suspend fun readFrom(input: InputStream): JalneVelWidgetStatus {
        val name = input.readBytes().decodeToString()
        return JalneVelWidgetStatus.entries.firstOrNull { it.name == name } ?: throw CorruptionException("Unknown widget status: $name")
    }

    override suspend fun writeTo(t: JalneVelWidgetStatus, output: OutputStream) = output.write(t.name.encodeToByteArray())
}
