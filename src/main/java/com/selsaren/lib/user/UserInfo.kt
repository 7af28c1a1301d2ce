/*
 * Plain holder of user identity fields, each nullable when absent.
 */
package com.selsaren.lib.user

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class UserInfo(
    val referralReference: String?,
    val status: String?,
    val userId: String?
)
