/*
 * Serializes UserMergeDataDto as two elements: survivingAppUser at index 0 through
 * SurvivingAppUserDtoSerializer, and the string reason at index 1. Reading supports sequential and
 * indexed decoding, and the presence mask is handed to the UserMergeDataDto constructor instead of
 * being checked here.
 */
package conversation.rest.model

object UserMergeDataDtoSerializer : og.d0_2<UserMergeDataDto> {
  override val descriptor: mg.g_2

  override fun childSerializers(): Array<kg.c_2<*>> = arrayOf(
      SurvivingAppUserDtoSerializer,
      og.r1_2.a,
  )

  override fun serialize(encoder: ng.f_2, `value`: UserMergeDataDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, SurvivingAppUserDtoSerializer,
        value.survivingAppUser)
    output.encodeStringElement(descriptor, 1, value.reason)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: ng.e_2): UserMergeDataDto {
    val input = decoder.beginStructure(descriptor)
    var survivingAppUser: SurvivingAppUserDto? = null
    var reason: String? = null
    // Bit 0x1 stands for survivingAppUser and bit 0x2 for reason, so reading only reason yields
    // 0x2.
    var bitMask0 = 0
    if (input.decodeSequentially()) {
        bitMask0 = 0x3
        survivingAppUser = input.decodeSerializableElement(descriptor, 0, SurvivingAppUserDtoSerializer, survivingAppUser)
        reason = input.decodeStringElement(descriptor, 1)
    } else {
    loop@ while (true) {
      // Indexed mode loops until it gets -1. Any index other than 0, 1 or -1 reaches the throw, so
      // unknown elements are not skipped.
      when(val i = input.decodeElementIndex(descriptor)) {
        // no more elements to read
        -1 -> break@loop
        0 -> {
          survivingAppUser = input.decodeSerializableElement(descriptor, 0, SurvivingAppUserDtoSerializer, survivingAppUser)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          reason = input.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw kg.p(i)
      }
    }
    }
    input.endStructure(descriptor)
    // Either field may still be null here when its bit is clear, and the mask goes with them to
    // the constructor.
    return UserMergeDataDto(
      mask0 = bitMask0,
      survivingAppUser = survivingAppUser,
      reason = reason,
    )
  }

  init {
    val serialDesc = og.e1_2("zendesk.conversationkit.android.internal.rest.model.UserMergeDataDTO", this, 2)
    serialDesc.j("survivingAppUser", false)
    serialDesc.j("reason", false)
    this.descriptor = serialDesc
  }
}
