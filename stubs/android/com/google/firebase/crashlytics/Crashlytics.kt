// Stands in for the Kotlin accessor of firebase-crashlytics' newer releases, which no registry
// serves beside the served 18.4.3: it hands on to that release's FirebaseCrashlytics.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
