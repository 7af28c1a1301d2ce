/*
 * Server answer to a version check: a force flag, a version string and an optional description.
 */
package com.selsaren.lib.upgrade.core.api

data class UpdateVersionInfo(
    val forceUpdate: Boolean,

    val noticeVersion: String,

    val noticeVersionDesc: String? = ""
)
