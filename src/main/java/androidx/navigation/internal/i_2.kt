package androidx.navigation.internal

import androidx.navigation.NavDestination
import channel.MethodResult

/**
 * Kind 0 forwards to NavGraphImpl.b. Any other kind completes the MethodResult with the captured
 * value.
 */
public class i_2(
    public val b: Any?,
    public val a: Int
) : Function1<Any?, Any?> {

    public override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                return NavGraphImpl.b(b, arg as NavDestination)
            }

            else -> {
                val result: MethodResult = arg as MethodResult
                result.success(b)
                return Unit
            }
        }
    }
}
