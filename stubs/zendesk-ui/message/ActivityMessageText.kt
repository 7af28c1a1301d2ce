// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) activity message text.
package message

import android.text.format.DateFormat
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The activity's text followed by the time it happened (epoch milliseconds). */
@Composable
fun ActivityMessageText(text: String, time: Long, modifier: Modifier = Modifier) {
    Text(text = "$text " + DateFormat.getTimeFormat(LocalContext.current).format(time), modifier = modifier)
}
