package pt.bravitra.app.presentation.base.navigations

/**
 * Thrown by AppLinkHandler.handle when the link scheme is not "bravitra-app".
 */
object InvalidSchemeInAppLinkHandlerException : Exception()
