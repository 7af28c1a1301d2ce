package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

/**
 * The content of a message; which fields are set depends on the message type. Paths are local
 * files, set only once the file is on disk.
 */
data class MessageBody(
    var text: String? = null,
    var translatedText: Map<String, String>? = null,
    var targetLanguage: String? = null,
    var customMessage: CustomMessageInfo? = null,
    var originalImagePath: String? = null,
    var thumbImagePath: String? = null,
    var largeImagePath: String? = null,
    var originalImageSize: Int = 0,
    var originalImageWidth: Int = 0,
    var originalImageHeight: Int = 0,
    var soundPath: String? = null,
    var audioSize: Int = 0,
    var audioDuration: Int = 0,
    var asrText: String? = null,
    var language: String? = null,
    var videoPath: String? = null,
    var videoType: String? = null,
    var videoSize: Int = 0,
    var videoDuration: Int = 0,
    var videoSnapshotPath: String? = null,
    var videoSnapshotWidth: Int = 0,
    var videoSnapshotHeight: Int = 0,
    var videoSnapshotSize: Int = 0,
    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: Int = 0,
    var faceIndex: Int = 0,
    var faceName: String? = null,
    var systemMessage: List<SystemMessageInfo>? = null,
    var mergedMessageInfo: MergedMessageInfo? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Every field goes through writeValue in declaration order, which tags each value with its
     * type; the reader takes them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fieldValues().forEach { dest.writeValue(it) }
    }

    private fun fieldValues(): List<Any?> = listOf(
        text, translatedText, targetLanguage, customMessage, originalImagePath, thumbImagePath,
        largeImagePath, originalImageSize, originalImageWidth, originalImageHeight, soundPath,
        audioSize, audioDuration, asrText, language, videoPath, videoType, videoSize, videoDuration,
        videoSnapshotPath, videoSnapshotWidth, videoSnapshotHeight, videoSnapshotSize, filePath,
        fileName, fileSize, faceIndex, faceName, systemMessage, mergedMessageInfo
    )

    companion object CREATOR : Parcelable.Creator<MessageBody> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MessageBody {
            val loader = MessageBody::class.java.classLoader
            val v = List(30) { parcel.readValue(loader) }
            return MessageBody(
                v[0] as String?, v[1] as Map<String, String>?, v[2] as String?, v[3] as CustomMessageInfo?,
                v[4] as String?, v[5] as String?, v[6] as String?, v[7] as Int, v[8] as Int, v[9] as Int,
                v[10] as String?, v[11] as Int, v[12] as Int, v[13] as String?, v[14] as String?,
                v[15] as String?, v[16] as String?, v[17] as Int, v[18] as Int, v[19] as String?,
                v[20] as Int, v[21] as Int, v[22] as Int, v[23] as String?, v[24] as String?,
                v[25] as Int, v[26] as Int, v[27] as String?, v[28] as List<SystemMessageInfo>?,
                v[29] as MergedMessageInfo?
            )
        }

        override fun newArray(size: Int): Array<MessageBody?> = arrayOfNulls(size)
    }
}
