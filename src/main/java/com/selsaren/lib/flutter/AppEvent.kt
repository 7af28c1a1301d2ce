package com.selsaren.lib.flutter

/** The action events MainActivity collects from EventBus (collectActionEvents). */
sealed class AppEvent {
    object ShowImagePicker : AppEvent()
    object ShowImageCropper : AppEvent()
    object LocaleChange : AppEvent()
    object switchGatesUrlEvent : AppEvent()
    object CustomUrl : AppEvent()
    object OpenKdkUrl : AppEvent()
}
