/*
 * Represents one of several debug entries, picked by kind; its icon, name and click action all
 * switch on the same kind values 0 to 3 with a shared default. Kinds 0, 2 and 3 open a named
 * route. Kind 1 and every other value build a fixed UpdateVersionInfo and pass it to
 * UpdateHelper.checkAndShowUpdate with the clicked activity. onAppInit does no work for any kind.
 */
package com.selsaren.lib.debugger

import android.app.Activity
import android.content.Context
import com.selsaren.client.route.DecodeNavigator
import com.selsaren.debugger.R
import com.selsaren.lib.upgrade.core.api.UpdateHelper
import com.selsaren.lib.upgrade.core.api.UpdateVersionInfo
import com.didichuxing.doraemonkit.kit.AbstractKit

/**
 *
 * @param kind
 * 0.Flutter页面调试入口
 * 1.强制升级测试
 * 2.交易设置
 * 3.kline调试
 * 其他.升级测试
 */
class DebugEntryKit(private val kind: Int) : AbstractKit() {
    /**
     * Any kind outside 0 to 3, negatives included, gets the upgrade-test icon, which matches the
     * default branch of name and onClickWithReturn.
     */
    override val icon: Int
        get() = when (kind) {
            0 -> {
                R.drawable.ic_flutter_debug
            }

            1 -> {
                R.drawable.ic_force_upgrade_test
            }

            2 -> {
                R.drawable.ic_trade_setting
            }

            3 -> {
                R.drawable.ic_kline_debug
            }

            else -> {
                R.drawable.ic_upgrade_test
            }
        }

    override val name: Int
        get() = when (kind) {
            0 -> {
                R.string.flutter_dokit
            }

            1 -> {
                R.string.force_upgrade_test
            }

            2 -> {
                R.string.jump_trade_setting
            }

            3 -> {
                R.string.kline_debug
            }

            else -> {
                R.string.upgrade_test
            }
        }

    override fun onAppInit(context: Context) {
        when (kind) {
            else -> {}
        }
    }

    private fun showFlutterDebug(context: Context) {
    }

    /**
     * Returns true for every kind, whatever the navigation or update check does.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 3 route by path through DecodeNavigator.
                DecodeNavigator.toNamed("/debug_page")
            }

            1 -> {
                // Differs from the default branch only in the first argument, true here and false
                // there; the version string and notes are identical, so both entries show the same
                // text.
                val updateInfos = UpdateVersionInfo(
                    true,
                    "9.9.9",
                    "1. 【体验新升级】修复已知bug\n2. WiFi环境下更新不到30秒哦~\n3. 全新UI，轻盈灵动，给你更清爽的视觉感受、更便捷的操作体验"
                )
                UpdateHelper.checkAndShowUpdate(updateInfos, activity, false)
            }

            2 -> {
                DecodeNavigator.toNamed("/trade/confirm/set")
            }

            3 -> {
                DecodeNavigator.toNamed("/kline_debug_page")
            }

            else -> {
                val updateInfos = UpdateVersionInfo(
                    false,
                    "9.9.9",
                    "1. 【体验新升级】修复已知bug\n2. WiFi环境下更新不到30秒哦~\n3. 全新UI，轻盈灵动，给你更清爽的视觉感受、更便捷的操作体验"
                )
                UpdateHelper.checkAndShowUpdate(updateInfos, activity, false)
            }
        }
        return true
    }

    private fun showUpgradeTest(context: Context) {
    }

    private fun showForceUpgradeTest(context: Context) {
    }

    private fun showTradeSetting(context: Context) {
    }

    private fun showKlineDebug(context: Context) {
    }
}
