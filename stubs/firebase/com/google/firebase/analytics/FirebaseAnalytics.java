// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served here): the
// called members only. Events are not sent anywhere; each is logged and kept in memory for the
// process, newest last.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;
  private final List<String> names = new ArrayList<>();
  private final List<Bundle> params = new ArrayList<>();

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public synchronized void logEvent(String name, Bundle parameters) {
    names.add(name);
    params.add(parameters);
    Log.d("FirebaseAnalytics", "logEvent " + name + " " + parameters);
  }

  /** Stand-in only: the names of the events logged so far. */
  public synchronized List<String> getLoggedEventNames() {
    return new ArrayList<>(names);
  }
}
