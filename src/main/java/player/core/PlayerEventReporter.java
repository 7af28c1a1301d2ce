/*
 * Turns a subset of player callbacks into report events and then forwards each call unchanged to
 * reporterHost.listener. Every method builds its event, hands it to
 * reporterHost.reportContext.dispatcher cast to KindDelegate, and only then calls the listener, so
 * reporting always comes first. Prepare and error events also pull duration, flow and statistic
 * parameters from reporterHost.handler.
 */
package player.core;

import com.tencent.thumbplayer.tcmedia.api.TPDrmInfo;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;

import player.api.OnDrmInfoListener;
import player.api.OnErrorListener;
import player.api.OnInfoListener;
import player.api.OnPreparedListener;
import player.api.OnSeekCompleteListener;
import report.DrmInfoEvent;
import report.ErrorEvent;
import report.InfoEvent;
import report.PlayerEvent;
import report.PrepareEndEvent;
import report.SeekCompleteEvent;
import report.SwitchEndEvent;
import report.SwitchStartEvent;
import unnamed.KindDelegate;

/**
 * 上报播放事件
 */
public final class PlayerEventReporter implements OnPreparedListener, OnSeekCompleteListener, OnDrmInfoListener,
    OnErrorListener, OnInfoListener {

    public final PlayerEventHub reporterHost;

    public PlayerEventReporter(final PlayerEventHub reporterHost) {
        super();
        this.reporterHost = reporterHost;
    }

    @Override
    public final void onPrepared() {
        // Event 102 records the player type and the duration read from the handler at the moment
        // of prepare.
        final PrepareEndEvent event = new PrepareEndEvent();
        event.eventId = 102;
        final CallStateHandler handler = this.reporterHost.handler;
        event.playerType = handler.playerType;
        event.durationMs = handler.getDurationMs();
        ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(event);
        this.reporterHost.listener.onPrepared();
    }

    @Override
    public final void onSeekComplete() {
        ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(new SeekCompleteEvent());
        this.reporterHost.listener.onSeekComplete();
    }

    @Override
    public final void onDrmInfo(final TPDrmInfo data) {
        final DrmInfoEvent event = new DrmInfoEvent();
        event.eventId = 116;
        event.drmInfo = data;
        ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(event);
        this.reporterHost.listener.onDrmInfo(data);
    }

    @Override
    public final void onError(final int errorType, final int errorCode, final long extra) {
        // Event 106 carries both error codes; the extra argument goes only to the listener.
        final ErrorEvent event = new ErrorEvent();
        event.eventId = 106;
        event.errorCode = errorCode;
        event.errorType = errorType;
        final TPGeneralPlayFlowParams generalParams = this.reporterHost.handler.getGeneralPlayFlowParams();
        // A null from the handler is replaced with an empty params object, so the event never
        // carries null for either field.
        event.generalPlayFlowParams = generalParams == null ? new TPGeneralPlayFlowParams() : generalParams;
        final TPDynamicStatisticParams statisticParams = this.reporterHost.handler.getDynamicStatisticParams(false);
        event.dynamicStatisticParams = statisticParams == null ? new TPDynamicStatisticParams() : statisticParams;
        ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(event);
        this.reporterHost.listener.onError(errorType, errorCode, extra);
    }

    @Override
    public final void onInfo(final int what, final long arg1, final long arg2, final Object extraObject) {
        // Only info codes 4, 200 and 201 produce events; every code, reported or not, is still
        // forwarded to the listener.
        if (what != 4) {
            if (what != 200) {
                if (what == 201) {
                    ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(new SwitchEndEvent());
                }
            }
            else {
                final PlayerEvent playerEvent = new SwitchStartEvent();
                playerEvent.eventId = 111;
                ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(playerEvent);
            }
        }
        else {
            final InfoEvent infoEvent = new InfoEvent();
            infoEvent.eventId = 115;
            // For code 4, extraObject must be a Long or null, otherwise the cast throws
            // ClassCastException before the listener is called; arg2 keeps only its low 32 bits.
            infoEvent.value = (Long)extraObject;
            infoEvent.extra = (int)arg2;
            ((KindDelegate) this.reporterHost.reportContext.dispatcher).dispatchEvent(infoEvent);
        }
        this.reporterHost.listener.onInfo(what, arg1, arg2, extraObject);
    }
}
