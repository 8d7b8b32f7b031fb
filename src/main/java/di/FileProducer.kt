package di

import java.io.File

/** Hands out the function that turns a store's name into its file. */
class FileProducer(private val factory: (String) -> File) {
    fun fileFactory(): (String) -> File = factory
}
