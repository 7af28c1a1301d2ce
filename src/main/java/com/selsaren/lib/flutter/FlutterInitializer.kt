/*
 * Startup initializer that loads shared preferences, restores the K-line colour scheme, installs
 * debug and rendering hooks, then decides whether to prewarm the main engine. The decision reads
 * the first process-start record from ActivityManager, available only on API 35+. Prewarming is
 * skipped only when that record is proven to be this process, this launch, not started for an
 * activity, and a listed background reason. Every uncertain case prewarms.
 */
package com.selsaren.lib.flutter

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import androidx.startup.Initializer
import com.blankj.utilcode.util.LogUtils
import fenlaza.FenlaZaPlugin
import rendering.RenderingRegistry
import tp.player.ThreadManager
import app.util.FlutterPrefs

class FlutterInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        SystemClock.elapsedRealtime()

        val app = context.applicationContext as Application

        //先初始化prefs
        val sharedPreferences = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        FlutterPrefs.prefs = sharedPreferences

        SystemClock.elapsedRealtime()

        //K线上涨下跌颜色配置的初始化，必须放在 sp 初始化之后
        val type = FlutterPrefs.prefs.getLong("flutter.flutter_kline_color_mode", KLineColorConfig.defaultColorScheme.type.toLong())
        LogUtils.i("BaseApplication", "loadUpDownColor from sp type:$type")
        // Example: a stored type of 9 that no ColorScheme has makes find return null and the
        // fallback is used.
        val matchingScheme = ColorScheme.values().find { it.type == type.toInt() }
            ?: ColorScheme.GreenUpRedDown // fall back to GreenUpRedDown if no match found
        KLineColorConfig.setColorScheme(matchingScheme)

        SystemClock.elapsedRealtime()

        FenlaZaPlugin.pigeonHandler = ThreadManager(6)

        SystemClock.elapsedRealtime()
        RenderingRegistry.selectFieldRendering = SelectFieldRendering()
        SystemClock.elapsedRealtime()

        // 根据最近一条进程启动记录判断本次是否为后台拉起，后台拉起时不预热主引擎
        val sdk = Build.VERSION.SDK_INT
        val myPid = android.os.Process.myPid()

        // Below API 35 this stays null without calling ActivityManager; any exception during the
        // read also yields null, and both lead to prewarming.
        val oldestInfo = if (sdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) null else runCatching {
            val am = app.getSystemService(ActivityManager::class.java)
            // A maxNum of 0 asks for all available records, but only the first returned is
            // examined.
            val firstItem = am?.getHistoricalProcessStartReasons(0)?.firstOrNull()
            if (firstItem != null) {

                // startComponent is read only on API 36+; below that it stays null, so the
                // startComponent check further down cannot match.
                val compo = if (sdk >= 36) firstItem.javaClass.getMethod("getStartComponent").invoke(firstItem) as Int else null
                // Key 0 is read as the launch timestamp in nanoseconds; e.g. 5,123,000,000 ns
                // becomes 5,123 ms.
                var firstItemLaunchTime = firstItem.startupTimestamps.get(0)
                if (firstItemLaunchTime != null) firstItemLaunchTime /= 1000000  // 纳秒→毫秒
                StartInfo(pid = firstItem.pid,
                    reason = firstItem.reason,
                    startComponent = compo,
                    launchElapsedMs = firstItemLaunchTime)
            } else null
        }.getOrNull()

        val pridiction = if (sdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            PrewarmDecision(true, "sdk=$sdk<35，读不到拉起原因")
        } else if (oldestInfo == null) {
            PrewarmDecision(true, "没取到 ApplicationStartInfo")
        } else if (oldestInfo.pid != 0 && oldestInfo.pid != myPid) {
            PrewarmDecision(true, "最近一条记录 pid=${oldestInfo.pid} 不是本进程 $myPid")
        } else {
            val launchElapsedMs = oldestInfo.launchElapsedMs
            if (launchElapsedMs == null) {
                PrewarmDecision(true, "记录没有发起时刻，无法确认是本次启动")
            } else {
                // Read only here (API 35+): the call exists from API 33.
                val pidStartMs = android.os.Process.getStartElapsedRealtime()
                val diff = pidStartMs - launchElapsedMs
                // The record counts as this launch only if the process started from 1 s before to
                // 10 s after it; e.g. pidStart 5,200 and launch 5,000 give 200 (accepted), launch
                // 20,000 gives -14,800 (rejected).
                if (diff < -1000L || diff > 10000L) {
                    PrewarmDecision(true, "记录发起时刻与本进程启动相差 ${diff}ms，不是本次启动")
                } else if (oldestInfo.startComponent == 1) {
                    PrewarmDecision(true, "为启动 Activity 而拉起 reason=${oldestInfo.reason}")
                } else if (oldestInfo.reason !in SupportedCodes.codes) {
                    PrewarmDecision(true, "前台或未知原因 reason=${oldestInfo.reason} component=${oldestInfo.startComponent}")
                } else {
                    PrewarmDecision(false, "后台拉起 reason=${oldestInfo.reason} component=${oldestInfo.startComponent}")
                }
            }
        }
        if(pridiction.prewarm){
            // Reached in every branch except the final background one.
            MainEngineHost.ensureMainEngine(app, "application")
        }

        SystemClock.elapsedRealtime()
    }


    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
