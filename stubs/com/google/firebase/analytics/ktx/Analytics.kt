// Stand-in for firebase-analytics-ktx (not served): the Firebase.analytics extension and
// ParametersBuilder. Both hand on to the real firebase-analytics library: Firebase.analytics is
// the default app's FirebaseAnalytics, and ParametersBuilder fills the Bundle given to logEvent.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
