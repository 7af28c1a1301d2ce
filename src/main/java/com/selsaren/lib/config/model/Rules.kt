/*
 * Holds one instrument's trading rules, all as strings plus a list of trading sessions, and lets
 * them travel between Android components through Parcel. writeToParcel writes the eleven fields in
 * declaration order, and RulesCreator.createFromParcel reads them back in exactly that order, so
 * any field added, removed or moved must change in both places together. The CREATOR field is what
 * the Parcelable framework looks up to rebuild instances.
 */
package com.selsaren.lib.config.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 交易规则
 */
data class Rules (
    /**
     * 计算类型
     */
    val calculateType: String = "",
    /**
     * 合约大小
     */
    val contractSize: String,
    /**
     * 多个交易时段
     */
    val tradeSession: List<String>,
    /**
     * 计算货币
     */
    val calcCurrency: String = "",
    /**
     * 杠杆比
     */
    val leverage: String,
    /**
     * 保证金比例
     */
    val marginRate: String,
    /**
     * 保证金系数
     */
    val marginStep: String,
    /**
     * 最大交易量
     */
    val maxLots: String,
    /**
     * 最小交易量
     */
    val minLots: String,
    /**
     * 多头隔夜利息
     */
    val callSwap: String,
    /**
     * 空头隔夜利息
     */
    val putSwap: String,
): Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(calculateType)
        dest.writeString(contractSize)
        // The session list sits between contractSize and calcCurrency; the reader uses
        // createStringArrayList at the same position, so swapping either side shifts every later
        // field.
        dest.writeStringList(tradeSession)
        dest.writeString(calcCurrency)
        dest.writeString(leverage)
        dest.writeString(marginRate)
        dest.writeString(marginStep)
        dest.writeString(maxLots)
        dest.writeString(minLots)
        dest.writeString(callSwap)
        dest.writeString(putSwap)
    }

    class RulesCreator : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            // Every read is forced with !!, so a parcel carrying null at any position throws
            // NullPointerException instead of producing a Rules with missing values.
            return Rules(
                calculateType = parcel.readString()!!,
                contractSize = parcel.readString()!!,
                tradeSession = parcel.createStringArrayList()!!,
                calcCurrency = parcel.readString()!!,
                leverage = parcel.readString()!!,
                marginRate = parcel.readString()!!,
                marginStep = parcel.readString()!!,
                maxLots = parcel.readString()!!,
                minLots = parcel.readString()!!,
                callSwap = parcel.readString()!!,
                putSwap = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rules> = RulesCreator()
    }
}
