package app.common

import app.bridge3.KlinePipSnapshot

/** Reads back the field list that [KlinePipSnapshot.toList] writes (BridgeMessageCodec, tag 128). */
object NativeLoader {
    /** The standard codec reads a colour that fits in 32 bits as Int, a larger one as Long. */
    fun decodeSnapshot(fields: List<Any?>): KlinePipSnapshot = KlinePipSnapshot(
        fields[0] as String,
        fields[1] as String?,
        fields[2] as String?,
        (fields[3] as Number).toLong(),
        fields[4] as String?,
        fields[5] as String?,
        fields[6] as String?,
        fields[7] as String?,
        fields[8] as List<Double>,
        fields[9] as List<Double>,
        fields[10] as List<Double>,
        fields[11] as List<Double>,
        (fields[12] as Number).toLong(),
        (fields[13] as Number).toLong(),
        (fields[14] as Number).toLong(),
        (fields[15] as Number).toLong(),
        (fields[16] as Number).toLong()
    )
}
