package bubble

/** The shape a message's bubble is drawn with, joined to its neighbours or alone. */
enum class MessageShape { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }
