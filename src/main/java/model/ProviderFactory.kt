/*
 * Turns a fixed integer index into a value: kotlinx.serialization serializers for lists, enums,
 * contextual Date and a sealed hierarchy, or a main-looper Handler, a Compose boolean state, a
 * tracker or a grouped callback. The class is itself a zero-argument function, so one instance
 * always yields the same kind of object. Indices 0 to 28 have their own branches. Any other index,
 * including a negative one, falls to the else branch and yields a list serializer of mj.m.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.selsaren.business.live.away.LiveAnchorAwayTracker
import common.CallbackGroup
import io.sentry.flutter.SentryFlutterPlugin
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import shared.SupplierGroup
import unnamed.FunctionGroup

// Picks one of several factories by index: serializers, handlers and state holders.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class ProviderFactory(private val index: Int) : () -> Any? {
    /**
     * Nothing is cached, so each call evaluates its branch again, and branches that call
     * constructors return a new object every time.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> ListSerializer(Expression.serializer())
            1 -> ListSerializer(pg.o.a)
            2 -> IntegrationType.serializer()
            3 -> IntegrationType.createSerializer()
            4 -> ListSerializer(String.serializer())
            5 -> {
                // Reads two static values only and yields Unit.
                oj.b_2.a
                oj.a_2.VERBOSE
                Unit
            }
            // Same as index 5, and indices 13 and 21 repeat it. Reading the fields makes the JVM
            // initialize the classes that declare them if that has not happened yet.
            6 -> {
                oj.b_2.a
                oj.a_2.VERBOSE
                Unit
            }
            7 -> FunctionGroup(2)
            8 -> FunctionGroup(1)
            9 -> SentryFlutterPlugin.a()
            10 -> SentryFlutterPlugin.b()
            // Posts made through this Handler run on the main thread.
            11 -> Handler(Looper.getMainLooper())
            12 -> LiveAnchorAwayTracker(
                LiveAnchorAwayTracker.Companion::attachEngine,
                CallbackGroup(11),
                SupplierGroup(5)
            )
            13 -> {
                oj.b_2.a
                oj.a_2.VERBOSE
                Unit
            }
            // Starts as false, and composables that read it recompose when it changes.
            14 -> mutableStateOf(false)
            // Subclasses and serializers are matched by position, so reordering one array without
            // the other would pair a subclass with the wrong serializer.
            15 -> SealedClassSerializer(
                "zendesk.android.messaging.MessagingScreen",
                ki.p::class,
                arrayOf(ki.f_2::class, ki.g_2::class, ki.l_2::class, ki.o::class),
                arrayOf(
                    ki.d_2.a,
                    ObjectSerializer(
                        "zendesk.android.messaging.MessagingScreen.ConversationsList",
                        ki.g_2.INSTANCE,
                        emptyArray()
                    ),
                    ki.j_2.a,
                    ki.m.a
                ),
                emptyArray()
            )
            // Indices 16, 19 and 20 make the same companion serializer call.
            16 -> ki.i_2.Companion.serializer()
            17 -> ObjectSerializer(
                "zendesk.android.messaging.MessagingScreen.ConversationsList",
                ki.g_2.INSTANCE,
                emptyArray()
            )
            18 -> ki.i_2.a()
            19 -> ki.i_2.Companion.serializer()
            20 -> ki.i_2.Companion.serializer()
            21 -> {
                oj.b_2.a
                oj.a_2.VERBOSE
                Unit
            }
            22 -> Unit
            // Without a fallback serializer, Date must be registered in the SerializersModule in
            // use, or serialization fails at runtime. Indices 25 to 27 are identical.
            23 -> ContextualSerializer(Date::class, null, emptyArray())
            24 -> ListSerializer(String.serializer())
            25 -> ContextualSerializer(Date::class, null, emptyArray())
            26 -> ContextualSerializer(Date::class, null, emptyArray())
            27 -> ContextualSerializer(Date::class, null, emptyArray())
            28 -> ListSerializer(mj.g_2.a)
            else -> ListSerializer(mj.m.a)
        }
    }
}
