/*
 * Builds two lookup tables that turn the ordinal of a VideoStreamType or RequestAction constant
 * into a small case number, so other code can branch on these enums through an int array. Each
 * table is sized to the enum's full constant count and filled once when the class loads. Constants
 * that are not listed keep the default 0.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public abstract class RequestActionSwitchMap {
	public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$VideoStreamType;
	public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction;

	static {
		// Camera maps to 1 and screen to 2. Each store sits in its own try, so a NoSuchFieldError
		// for one missing constant leaves that slot at 0 and does not stop the other stores.
		int[] streamTypes = new int[TUIRoomDefine.VideoStreamType.values().length];
		try {
			streamTypes[TUIRoomDefine.VideoStreamType.CAMERA_STREAM.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			streamTypes[TUIRoomDefine.VideoStreamType.SCREEN_STREAM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$VideoStreamType = streamTypes;
		// The seven request actions get cases 1 to 7 in the order written, whatever their ordinals
		// are. For example, REQUEST_TO_OPEN_REMOTE_CAMERA always reads 3.
		int[] actions = new int[TUIRoomDefine.RequestAction.values().length];
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_MICROPHONE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_CAMERA.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			actions[TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_SCREEN_SHARE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction = actions;
	}
}
