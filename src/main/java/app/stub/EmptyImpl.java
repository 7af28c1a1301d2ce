/*
 * Implements EventHandler without declaring any members of its own.
 */
package app.stub;

import app.handler.EventHandler;

public final class EmptyImpl implements EventHandler {

}
