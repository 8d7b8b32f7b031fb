package app.toggle

import android.content.Context
import android.media.AudioManager

/** Whether the device plays sounds: on only in the normal ringer mode, off when silent or vibrating. */
class DeviceSoundSource(private val context: Context) {
    fun getToggle(): Toggle {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) Toggle.On else Toggle.Off
    }
}
