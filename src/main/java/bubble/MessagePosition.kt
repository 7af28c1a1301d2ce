package bubble

/** Where a message stands in a group of messages from one sender close in time. */
enum class MessagePosition { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }
