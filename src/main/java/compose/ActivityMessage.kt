/*
 * Composable that passes text, time and modifier unchanged to ActivityMessageText for rendering.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import message.ActivityMessageText

@Composable
fun ActivityMessage(
  text: String,
  time: Long,
  modifier: Modifier = Modifier
) { ActivityMessageText(text, time, modifier) }
