package com.selsaren.lib.flutter

/** The rendering hook FlutterInitializer installs in rendering.RenderingRegistry. */
class SelectFieldRendering
