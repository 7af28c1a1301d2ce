package core

/** The five positional slots a list or composer rendering is built from, in the order its config reads them. */
class EglCore {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
}
