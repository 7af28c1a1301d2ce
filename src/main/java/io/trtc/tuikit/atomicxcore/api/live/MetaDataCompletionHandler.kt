package io.trtc.tuikit.atomicxcore.api.live

interface MetaDataCompletionHandler {
    fun onSuccess(metaData: Map<String, String>)
    fun onFailure(code: Int, desc: String)
}
