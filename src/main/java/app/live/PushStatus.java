/*
 * Four connection states of a push session; the ordinals follow declaration order.
 */
package app.live;

public enum PushStatus {

    V2TXLivePushStatusDisconnected,
    V2TXLivePushStatusConnecting,
    V2TXLivePushStatusConnectSuccess,
    V2TXLivePushStatusReconnecting

}
