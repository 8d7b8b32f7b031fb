package storage

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

object StorageFiles {
    /** The file DataStore keeps under this name in the app's files. */
    fun fileFor(context: Context, name: String): File = context.dataStoreFile(name)
}
