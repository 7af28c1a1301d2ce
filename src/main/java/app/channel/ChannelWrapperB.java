/*
 * Final ChannelWrapper subclass whose constructor only passes the session and message payload to
 * the superclass.
 */
package app.channel;

import app.bridge2.Payload;

public final class ChannelWrapperB extends ChannelWrapper {

  public ChannelWrapperB(Session session, Payload message) {
    super(session, message);
  }

}
