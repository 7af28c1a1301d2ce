package conversation.rest.model

internal object SendMessageResponseDtoSerializer : og.d0_2<SendMessageResponseDto> {
  override val descriptor: mg.g_2

  override fun childSerializers(): Array<kg.c_2<*>> = arrayOf(
      SendMessageResponseDto.serializers[0].value,
  )

  override fun serialize(encoder: ng.f_2, `value`: SendMessageResponseDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0,
        SendMessageResponseDto.serializers[0].value as kg.l_2<List<*>>, value.messages)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: ng.e_2): SendMessageResponseDto {
    val input = decoder.beginStructure(descriptor)
    var messages: List<*>? = null
    var bitMask0 = 0
    // When the decoder guarantees elements in declared order, the single element is read directly
    // and marked present without consulting indices.
    if (input.decodeSequentially()) {
        bitMask0 = 0x1
        messages = input.decodeSerializableElement(descriptor, 0,
            SendMessageResponseDto.serializers[0].value as kg.b_2<List<*>>, messages)
    } else {
    loop@ while (true) {
      when(val i = input.decodeElementIndex(descriptor)) {
        // no more elements to read
        -1 -> break@loop
        0 -> {
          messages = input.decodeSerializableElement(descriptor, 0,
              SendMessageResponseDto.serializers[0].value as kg.b_2<List<*>>, messages)
          // Bit 0x1 records that messages was seen; the constructor gets the mask, so presence
          // does not depend on the value being non-null.
          bitMask0 = bitMask0 or 0x1
        }
        else -> throw kg.p(i)
      }
    }
    }
    input.endStructure(descriptor)
    return SendMessageResponseDto(
      mask0 = bitMask0,
      messages = messages
    )
  }

  init {
    val serialDesc = og.e1_2("zendesk.conversationkit.android.internal.rest.model.SendMessageResponseDto", this, 1)
    // Element names here are the keys read and written; renaming a Kotlin property leaves them
    // unchanged.
    serialDesc.j("messages", false)
    this.descriptor = serialDesc
  }
}
