package labels

import android.content.Context

/** Gives the message log its labels from the app's strings. */
class LabelProvider(val context: Context)
