package descriptor

/**
 * What every form field's state gives its view: the label above the input and the colours it is
 * drawn in.
 */
abstract class FieldDescriptor {
    abstract val label: String?
    abstract val onErrorColor: Int
    abstract val borderColor: Int
    abstract val focusedBorderColor: Int
    abstract val inputTextColor: Int
    abstract val labelTextColor: Int
    abstract val inputFieldBackgroundColor: Int
}
