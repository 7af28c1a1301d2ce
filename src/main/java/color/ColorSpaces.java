/*
 * Shares one color-space instance under the name SRGB.
 */
package color;

public interface ColorSpaces {
    androidx.compose.ui.graphics.colorspace.a_2 SRGB = new androidx.compose.ui.graphics.colorspace.a_2(29);
}
