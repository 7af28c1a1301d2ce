/*
 * Holds feature flags and notice version text, where forceUpdate, isWebTrading and noticeVersion
 * must always be given.
 */
package app.config2

data class AppConfig(
    val forceUpdate: Boolean,
    val disableNativeDeposit: Boolean = false,
    val disableNativeWithdrawal: Boolean = false,
    val isWebTrading: Boolean,
    val noticeVersion: String,
    val noticeVersionDesc: String? = "",
    val debugMode: Boolean = false
)
