// Stand-in for the vod player part of Tencent's TRTC Flutter plugin (com.tencent.trtcplugin, not
// served): the channel the Dart side creates and drives video players on, and the events it gets
// back. The tree names the plugin's VodMethodChannelHandler and FTXVodPlayer (androidx/work/impl/a_2
// runs their event senders). See README.
package com.tencent.trtcplugin.vod;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel "trtc_cloud/vod_player": createVodPlayer (answers the player's id), startVodPlay {id, url},
 * stopPlay {id}, destroyPlayer {id}. Events come back as onPlayerEvent {playerId, event}.
 */
public class VodMethodChannelHandler implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, FTXVodPlayer> players = new HashMap<>();
    private MethodChannel channel;
    private int lastId;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "trtc_cloud/vod_player");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (FTXVodPlayer player : players.values()) {
            player.destroy();
        }
        players.clear();
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("createVodPlayer")) {
            players.put(++lastId, new FTXVodPlayer(this, lastId));
            result.success(lastId);
            return;
        }
        Integer id = call.argument("id");
        FTXVodPlayer player = players.get(id);
        if (player == null) {
            result.error("-1", "no player " + id, null);
            return;
        }
        switch (call.method) {
            case "startVodPlay":
                try {
                    player.startPlay(call.argument("url"));
                    result.success(0);
                } catch (IOException | RuntimeException e) {
                    result.error("-1", e.toString(), null);
                }
                break;
            case "stopPlay":
                player.stopPlay();
                result.success(0);
                break;
            case "destroyPlayer":
                players.remove(id).destroy();
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    /** Sends an event to Dart: at once on the main thread (uiThread), else posted to it. */
    public static void b(VodMethodChannelHandler handler, boolean uiThread, HashMap<?, ?> event) {
        if (!uiThread) {
            handler.mainHandler.post(() -> b(handler, true, event));
            return;
        }
        handler.channel.invokeMethod("onPlayerEvent", event);
    }
}
