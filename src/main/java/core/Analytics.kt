package core

import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance. */
object Analytics {
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(Utils.getApp()) }
}
