// Stand-in for the Tencent engine class TUIRoomDeviceManager (in-memory; see README): no devices to switch.
package com.tencent.cloud.tuikit.engine.extension;

public class TUIRoomDeviceManager {
    public enum AudioRoute { SPEAKERPHONE, EARPIECE }

    /** There is no camera or audio output here; the choice changes nothing. */
    public void switchCamera(boolean frontCamera) {
    }

    public void setAudioRoute(AudioRoute route) {
    }
}
