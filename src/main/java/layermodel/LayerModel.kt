package layermodel

import quanotra.layer.FloatLayerView

enum class LayerState {
    INIT,
    SELECTED,
    EDIT,
    REMOVE,
}

/**
 * A float layer's centre in its container, its scale (of the bitmap's pixels) and its rotation in
 * degrees.
 */
data class LayerTransform(val centerX: Float, val centerY: Float, val scale: Float, val rotation: Float)

/**
 * Where relayout puts a layer after a crop change; absoluteWidth is the layer's scale.
 */
data class LayerPlacement(val centerX: Float, val centerY: Float, val absoluteWidth: Float, val absoluteRotation: Float)

/**
 * A layer's place relative to the image rect, with the crop rotation taken out.
 */
data class LayerCropInfo(val centerXNorm: Float, val centerYNorm: Float, val widthNorm: Float, val rotation: Float)

interface LayerContainer {
    fun setLayerStatus(layer: FloatLayerView, status: LayerState)
}

interface FloatLayerListener {
    fun onLayerTransformCommitted(layer: FloatLayerView, before: LayerTransform, after: LayerTransform) {}
    fun onLayerEditRequested(layer: FloatLayerView)
    fun onLayerAdded(layer: FloatLayerView) {}
    fun onLayerRemoved(layer: FloatLayerView)
}
