/*
 * Singleton exception whose message is simply its own name, fixed.
 */
package pt.bravitra.app.data.managers

object NullRefreshTokenException :
    Exception("NullRefreshTokenException")
