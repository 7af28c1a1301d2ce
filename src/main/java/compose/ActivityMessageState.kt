package compose

/** The state an [ActivityMessageHolder] keeps; its view reads nothing from it yet. */
class ActivityMessageState
