/*
 * Writes Coordinates as a two-element structure, with lat at index 0 and long at index 1. Reading
 * accepts either sequential input or input by element index, and the descriptor built in init
 * names those two elements.
 */
package conversation.rest.model

internal object CoordinatesDtoSerializer : og.d0_2<Coordinates> {
  override val descriptor: mg.g_2

  override fun childSerializers(): Array<kg.c_2<*>> = arrayOf(
      og.w.a,
      og.w.a,
  )

  override fun serialize(encoder: ng.f_2, `value`: Coordinates) {
    val output = encoder.beginStructure(descriptor)
    output.encodeDoubleElement(descriptor, 0, value.lat)
    output.encodeDoubleElement(descriptor, 1, value.long)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: ng.e_2): Coordinates {
    val input = decoder.beginStructure(descriptor)
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    // Records which elements were read: 0x1 for lat and 0x2 for long. Reading both gives 0x3, and
    // the mask is passed to Coordinates as mask0.
    var bitMask0 = 0
    // Sequential mode reads both elements in a fixed order, so the mask is set to 0x3 at once.
    if (input.decodeSequentially()) {
        bitMask0 = 0x3
        latitude = input.decodeDoubleElement(descriptor, 0)
        longitude = input.decodeDoubleElement(descriptor, 1)
    } else {
    loop@ while (true) {
      when(val i = input.decodeElementIndex(descriptor)) {
        // no more elements to read
        -1 -> break@loop
        0 -> {
          latitude = input.decodeDoubleElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          longitude = input.decodeDoubleElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw kg.p(i)
      }
    }
    }
    input.endStructure(descriptor)
    return Coordinates(
      mask0 = bitMask0,
      lat = latitude,
      long = longitude,
    )
  }

  init {
    val serialDesc = og.e1_2("zendesk.conversationkit.android.internal.rest.model.CoordinatesDto", this, 2)
    serialDesc.j("lat", false)
    serialDesc.j("long", false)
    this.descriptor = serialDesc
  }
}
