package app.action

/** What became of a proactive message (its notification shown, failed, opened or replied to). */
abstract class MediaTrackUtils
