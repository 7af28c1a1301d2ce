package beltevik

import io.flutter.plugin.common.StandardMessageCodec

/** The BelteVikApi Pigeon codec: the API sends no custom types. */
class BelteVikCodec : StandardMessageCodec()
