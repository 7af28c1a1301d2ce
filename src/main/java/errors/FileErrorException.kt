package errors

/** A download whose file on disk can't be used; its partial file is dropped. */
class FileErrorException(message: String) : Exception(message)
