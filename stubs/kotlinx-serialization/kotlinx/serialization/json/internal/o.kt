// Stand-in for kotlinx-serialization-json's private JsonPath.Tombstone (R8 name o), which the served
// library keeps private: the marker a JSON path stores at a level whose map key is not known yet.
package kotlinx.serialization.json.internal

object o {
    @JvmField
    val a = Any()
}
