/*
 * Maps an integer kind to a one-argument function over Any?, so one class can serve many callback
 * sites. Each branch casts its argument to the type it expects, so passing the wrong type for a
 * kind throws ClassCastException. Kinds without their own branch, such as 13 or 22, fall to the
 * else branch and must be given a String.
 */
package com.selsaren.business.live

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import com.selsaren.business.live.mini.LiveMiniWindow
import com.selsaren.lib.eventbus.EventBus
import kotlinx.serialization.json.JsonBuilder
import app.room.LiveAnchorAwayState
import com.blankj.utilcode.util.SizeUtils
import pip.PipSupport
import java.io.FileReader
import kotlin.text.MatchResult

/**
 * One-argument callbacks selected by [kind]. Many do nothing or hand their argument back unchanged.
 */
class LiveCallbackAdapter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val value = p as Float
                // Returns the pixel size as an Int even though the caller passes a dp Float.
                SizeUtils.dp2px(value)
            }
            // Enters picture-in-picture when background play is on and the mini window belongs to this activity
            3 -> {
                val hostActivity = p as Activity

                val windowSingleton = LiveMiniWindow
                val appContext = windowSingleton.application
                if (appContext != null) {
                    val prefs = appContext.getSharedPreferences(
                        "FlutterSharedPreferences", Context.MODE_PRIVATE
                    )
                    // A missing key gives null rather than false, and null blocks
                    // picture-in-picture just as false does.
                    val toggleOn = if (prefs.contains("flutter.live_background_play")) {
                        prefs.getBoolean("flutter.live_background_play", false)
                    } else null
                    val windowActive = windowSingleton.isShowing() && windowSingleton.windowAttached
                    val streamDead = windowSingleton.liveEnding
                    val subset = PipSupport.canEnterPip(appContext)
                    val windowActivity = windowSingleton.activityRef?.get()
                    // This is an identity comparison: picture-in-picture is entered only for the
                    // exact activity instance the mini window holds, and a cleared weak reference
                    // never matches.
                    val matchesHost = windowActivity === hostActivity
                    // The SDK check is needed because PictureInPictureParams requires API 26.
                    val eligibleForPip = (toggleOn == true) && windowActive && !streamDead && subset && matchesHost && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    if (eligibleForPip) {
                        runCatching {
                            // The source rect hint is the mini window's on-screen rectangle. For
                            // example, x 10, y 20 and a size of 320x180 px give Rect(10, 20, 330,
                            // 200). Any exception from building the params or entering
                            // picture-in-picture is caught.
                            val pictureInPictureParams = PictureInPictureParams.Builder()
                                .setAspectRatio(Rational(16, 9))
                                .setSourceRectHint(
                                    Rect(
                                        windowSingleton.windowX,
                                        windowSingleton.windowY,
                                        windowSingleton.getWidthPx() + windowSingleton.windowX,
                                        windowSingleton.windowY + windowSingleton.getHeightPx()
                                    )
                                )
                                .build()
                            hostActivity.enterPictureInPictureMode(pictureInPictureParams)
                        }.exceptionOrNull()?.message
                    }
                }
                Unit
            }
            4 -> {
                val awayState = p as LiveAnchorAwayState
                val container = LiveMiniWindow.containerView
                // Without a container view, the away state is dropped.
                if (container != null) {
                    container.setAnchorAway(awayState.isAway)
                }
                Unit
            }
            5 -> Unit
            6 -> {
                p as Result<*>
                Unit
            }
            7 -> {
                // Only a Boolean true is posted. False, null or any other value does nothing.
                if (p == true) {
                    EventBus.post(p, "SHOW_FOREX_OPEN_DIALOG")
                }
                Unit
            }
            8 -> {
                p as Result<*>
                Unit
            }
            9 -> {
                p as Result<*>
                Unit
            }
            10 -> {
                p as Result<*>
                Unit
            }
            11 -> {
                p as Result<*>
                Unit
            }
            12 -> {
                // For example, "a b" followed by a newline becomes "a&nbsp;b\n", where the
                // backslash is a literal character.
                val result = p as MatchResult
                // Newlines become a literal backslash-n and each space becomes &nbsp;.
                result.value.replace("\n", "\\n").replace(" ", "&nbsp;")
            }
            // Gives two lowercase hex digits per byte, with negative bytes shown unsigned: 10
            // gives 0a and -1 gives ff.
            15 -> {
                "%02x".format(p as Byte)
            }
            17 -> {
                (p as FileReader).readText()
            }
            // 13, 14, 16, 18-21, 27 and 28 handed the messaging renderings back unchanged
            // (ItemGroupHolder, ItemRendering, DividerStateHolder, QuickReplyOptionRendering,
            // QuickReplyRendering, MessageReceiptStateHolder, FormButtonRendering); they stand with
            // those renderings as identity lambdas.
            // 22-25 were security.IntegrityDetector's probes; they stand there as lambdas.
            26 -> {
                // Sets the JSON builder to skip unknown keys, accept lenient input, omit null
                // properties when encoding and write default values.
                val b = p as JsonBuilder
                b.ignoreUnknownKeys = true
                b.isLenient = true
                b.explicitNulls = false
                b.encodeDefaults = true
                Unit
            }
            else -> {
                p as String
                Unit
            }
        }
}
