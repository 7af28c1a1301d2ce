package androidx.navigation.internal

import androidx.navigation.NavDestination
import androidx.navigation.serialization.generateRouteWithArgs
import io.flutter.plugin.common.MethodChannel.Result as MethodResult

/**
 * Kind 0 is NavGraphImpl's setStartDestination lambda: the start route built from the route
 * object and the destination's argument types. Any other kind completes the MethodResult with the captured
 * value.
 */
public class i_2(
    public val b: Any?,
    public val a: Int
) : Function1<Any?, Any?> {

    public override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                return generateRouteWithArgs(b!!, (arg as NavDestination).arguments.mapValues { it.value.type })
            }

            else -> {
                val result: MethodResult = arg as MethodResult
                result.success(b)
                return Unit
            }
        }
    }
}
