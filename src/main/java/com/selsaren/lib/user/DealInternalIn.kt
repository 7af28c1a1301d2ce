package com.selsaren.lib.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 服务端返回的订单信息
 */
@Keep
data class DealInternalIn(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("commission")
    val commission: Double,
    @SerializedName("contractSize")
    val contractSize: Double,
    @SerializedName("digits")
    val digits: Int,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("expertId")
    val expertId: Int,
    @SerializedName("freeProfit")
    val freeProfit: Double,
    @SerializedName("historyTime")
    val historyTime: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("login")
    val login: Int,
    @SerializedName("lots")
    val lots: Double,
    @SerializedName("moneyDigits")
    val moneyDigits: Int,
    @SerializedName("openPrice")
    val openPrice: Double,
    @SerializedName("openTime")
    val openTime: Int,
    @SerializedName("openTimeAsDateTime")
    val openTimeAsDateTime: String,
    @SerializedName("openTimeMs")
    val openTimeMs: Long,
    @SerializedName("orderTicket")
    val orderTicket: Int,
    @SerializedName("placedType")
    val placedType: String,
    @SerializedName("positionTicket")
    val positionTicket: Int, // 仓位的单号
    @SerializedName("price")
    val price: Double,
    @SerializedName("profit")
    val profit: Double,
    @SerializedName("profitRate")
    val profitRate: Double,
    @SerializedName("stopLoss")
    val stopLoss: Double,
    @SerializedName("swap")
    val swap: Double,
    @SerializedName("symbol")
    val symbol: String,
    @SerializedName("takeProfit")
    val takeProfit: Double,
    @SerializedName("ticketNumber")
    val ticketNumber: Int, // 委托单 的 单号
    @SerializedName("trailRounder")
    val trailRounder: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("volume")
    val volume: Double,
    @SerializedName("volumeRate")
    val volumeRate: Double
)
