package uistate

/**
 * The state of a messaging list rendering: four colours and two flags. DispatchHandler kind 8
 * starts it at zeros and false; nothing reads it yet.
 */
data class ListState(
    val firstColor: Int,
    val secondColor: Int,
    val thirdColor: Int,
    val fourthColor: Int,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
)
