package sqlite

/** The outcome of an operation: its result, or an sqlite error with the subclass's name and file. */
interface OperationResult {
    fun success(resource: Any?)

    fun setSqliteError(preSubclassName: Any?, preSubclassFilePath: String?)
}
