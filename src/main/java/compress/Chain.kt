package compress

object Chain {
    fun replyError(task: Task2, code: String, message: String) = task.result.error(code, message, null)
}
