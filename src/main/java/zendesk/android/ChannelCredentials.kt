/*
 * Wraps a channel key with value equality: two instances are equal, and hash alike, exactly when
 * their keys match.
 */
package zendesk.android

import java.util.Objects

class ChannelCredentials(val channelKey: String) {
  override fun equals(other: Any?): Boolean {
    return other is ChannelCredentials && channelKey == other.channelKey
  }

  override fun hashCode(): Int {
    return Objects.hash(channelKey)
  }

  override fun toString(): String {
    return "ZendeskCredentials(channelKey='$channelKey')"
  }
}
