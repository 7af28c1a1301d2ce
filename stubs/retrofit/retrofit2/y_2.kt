// Stands in for Retrofit's utilities (package-private in the served library; the tree names them
// under this R8 name): s rethrows the errors no callback may swallow.
package retrofit2

object y_2 {
    @JvmStatic
    fun s(t: Throwable) {
        when (t) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw t
        }
    }
}
