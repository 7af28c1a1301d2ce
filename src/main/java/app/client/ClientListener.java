/*
 * Callbacks for a client's connection lifecycle, incoming messages, named events, topic
 * subscriptions and typed errors with their cause.
 */
package app.client;

public interface ClientListener {
    void onConnect();

    void onMessage(String message);

    void onDisconnect();

    void onError(ClientErrorType errorType, Throwable error);

    void onSubscribe(String topic);

    void onEvent(String name, String data);
}
