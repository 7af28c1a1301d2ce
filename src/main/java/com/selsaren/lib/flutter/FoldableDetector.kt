/*
 * Decides whether the device is a foldable. On API 30+ it first looks for the platform hinge-angle
 * sensor feature, and failing that it checks for the Huawei brand plus a model prefix found in
 * foldModelCodes.
 */
package com.selsaren.lib.flutter

import android.content.pm.PackageManager
import android.os.Build

/**
 * 折叠屏设备检测
 */
object FoldableDetector {

    /** 华为折叠屏型号前缀（型号中 '-' 之前的部分） */
    val foldModelCodes: Set<String> = setOf(
        "TAH", "TET", "PAL", "ALT",
        "ICL", "DEL", "GRL", "LAP",
        "VDE", "HOP"
    )

    /** 严格判定是否是真正的折叠屏设备 */
    fun isFoldable(): Boolean {
        // 第一层检测：铰链角传感器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pm = com.blankj.utilcode.util.Utils.getApp().packageManager
            if (pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)) {
                return true
            }
        }

        // 第二层检测：厂商 + 型号前缀
        val brand = Build.BRAND
        val currentModel = Build.MODEL

        return when {
            brand.equals("HUAWEI", true) && currentModel != null -> {
                // A model such as "TAH-AN00" gives the prefix "TAH", which is in the set; a model
                // with no '-' is compared whole.
                val modelSpec = currentModel.substringBefore('-').uppercase()
                foldModelCodes.contains(modelSpec)
            }
            else -> {
                false
            }
        }
    }

}
