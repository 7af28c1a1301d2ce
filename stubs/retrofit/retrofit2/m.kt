// Stands in for Retrofit's call that hands its callbacks to an executor (package-private in the
// served library; the tree names it under this R8 name): the executor (a) and the call (b) it
// wraps, which answers everything else.
package retrofit2

import java.util.concurrent.Executor

class m<T>(@JvmField val a: Executor, @JvmField val b: Call<T>) : Call<T> by b
