/*
 * Its message names the missing tab, as in "Tab not found home".
 */
package pt.bravitra.app.presentation.main

class TabNotFoundException(private val tabName: String) : Exception() {
    override val message: String
        get() = "Tab not found $tabName"
}
