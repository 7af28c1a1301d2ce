/*
 * Abstract callback surface for a socket connection; subclasses handle open, handshake, request,
 * message, close and failure events, each with a ResultCallback, plus a reset and raw text frames
 * that take none.
 */
package app.kline;

import app.player.AppScopeHolder;
import app.player.ResultCallback;

public abstract class SocketListenerAdapter implements AppScopeHolder {
    public abstract void onClose(ResultCallback resultCallback);

    public abstract void onFailure(ResultCallback resultCallback);

    public abstract void onHandshake(String key, String value, ResultCallback resultCallback);

    public abstract void onMessage(String message, ResultCallback resultCallback);

    public abstract void onOpen(ResultCallback resultCallback);

    public abstract void onRequest(String method, String url, String body, ResultCallback resultCallback);

    public abstract void onReset();

    public abstract void onTextFrame(String text, boolean isFinal);
}
