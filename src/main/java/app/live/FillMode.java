/*
 * Three fill modes for fitting a frame into a view; the ordinals follow declaration order.
 */
package app.live;

public enum FillMode {

    V2TXLiveFillModeFill,
    V2TXLiveFillModeFit,
    V2TXLiveFillModeScaleFill

}
