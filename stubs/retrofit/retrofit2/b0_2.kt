// Stands in for Retrofit's OkHttp-backed call (package-private in the served library; the tree names
// it under this R8 name): a call that turns OkHttp's raw response into its Response (d).
package retrofit2

abstract class b0_2<T> : Call<T> {
    abstract fun d(rawResponse: okhttp3.Response): Response<T>
}
