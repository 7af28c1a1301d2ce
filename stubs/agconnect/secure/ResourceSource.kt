// Stands in for the AGConnect SDK's encrypted config source (not served): the config file and
// context that plugin/bridge/DispatchHandler kind 16 reads through, its kind (0: fixed key parts,
// else the plugin's crypto component first) and the cipher it builds once.
package secure

import android.content.Context
import crypto.ResourceCipher

class ResourceSource(val kind: Int, val fileName: String, val context: Context) {
    var cipher: ResourceCipher? = null
}
