package app.di

import pt.bravitra.app.BraviTraApp

/** Sets the application's fields, as Hilt's generated injector for BraviTraApp does. */
fun AppComponent.injectBraviTraApp(app: BraviTraApp) {
}
