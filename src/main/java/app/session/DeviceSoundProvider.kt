/*
 * Exposes the device sound toggle by delegating straight to the sound source.
 */
package app.session

import app.toggle.DeviceSoundSource
import app.toggle.Toggle

class DeviceSoundProvider(private val deviceSoundSource: DeviceSoundSource) {
    fun getDeviceSound(): Toggle = deviceSoundSource.getToggle()
}
