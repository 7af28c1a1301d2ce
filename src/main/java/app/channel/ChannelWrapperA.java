/*
 * Final ChannelWrapper subclass whose constructor only forwards the session and marker payload
 * upward.
 */
package app.channel;

import app.bridge2.Payload;

public final class ChannelWrapperA extends ChannelWrapper {
  public ChannelWrapperA(Session session, Payload marker) {
    super(session, marker);
  }
}
