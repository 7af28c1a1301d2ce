/*
 * Holds an engine prewarm verdict with its reason and compares by both fields, so two decisions
 * with equal prewarm and why are interchangeable as map keys or in equality checks.
 */
package com.selsaren.lib.flutter

/**
 * 引擎预热判定结果。
 */
class PrewarmDecision(
    /** 是否预热引擎 */
    val prewarm: Boolean,
    /** 判定原因 */
    val why: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrewarmDecision) return false
        return prewarm == other.prewarm && why == other.why
    }

    override fun hashCode(): Int {
        var result = prewarm.hashCode()
        result = 31 * result + why.hashCode()
        return result
    }

    override fun toString(): String {
        return "Decision(prewarm=$prewarm, why=$why)"
    }
}
