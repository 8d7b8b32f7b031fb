package app.di

import android.content.Context
import di.FileProducer
import storage.StorageFiles
import java.io.File

/** Factory for creating file-backed persistent storage components. */
object StorageFactory {

    /**
     * Creates a [FileProducer] whose files are resolved by name.
     *
     * Each file name is prefixed with the application's package name as `<packageName>.<fileName>`.
     */
    fun createStore(appContext: Context): FileProducer {
        return FileProducer(FileResolver(appContext))
    }

    /**
     * Maps a bare name such as "cart" to a file named "<packageName>.cart"; no other change is
     * made to the name.
     */
    private class FileResolver(private val context: Context) : (String) -> File {
        override fun invoke(fileName: String): File =
            StorageFiles.fileFor(context, "${context.packageName}.$fileName")
    }
}
