package com.selsaren.business.live

/**
 * Session id, anchor id and ended flag of a live session.
 */
data class LiveSnapshot(val sessionId: String, val anchorId: String, val ended: Boolean) {
    /**
     * Prints as "Snapshot(...)", not under the class name.
     */
    override fun toString(): String = "Snapshot(sessionId=$sessionId, anchorId=$anchorId, ended=$ended)"
}
