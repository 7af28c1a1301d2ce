// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) activity message banner.
package zendesk.ui.android.conversation.activitymessage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A centred line of text in the given colour, recomposed when either state changes. */
@Composable
internal fun ActivityMessageBanner(text: State<String>, textColor: State<Color>) {
    Text(text = text.value, color = textColor.value, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
}
