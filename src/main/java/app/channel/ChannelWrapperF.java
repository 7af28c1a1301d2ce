/*
 * Final ChannelWrapper subclass; its only behaviour is forwarding session and payload to the
 * superclass.
 */
package app.channel;

import app.bridge2.Payload;

public final class ChannelWrapperF extends ChannelWrapper {
  public ChannelWrapperF(Session session, Payload payload) {
    super(session, payload);
  }

}
