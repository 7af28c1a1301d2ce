package unnamed

/** The wakelock Pigeon host API that WakelockPlusApiSetup serves; WakelockPlugin implements it. */
interface WakelockApi
