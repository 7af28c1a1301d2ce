/*
 * Final ChannelWrapper subclass whose constructor just forwards the session and payload upward.
 */
package app.channel;

import app.bridge2.Payload;

public final class ChannelWrapperE extends ChannelWrapper {

  public ChannelWrapperE(Session session, Payload payload) {
    super(session, payload);
  }

}
