package security

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi

internal object KeySpecCompat {
    /** API 30+: every use of the key needs a fresh strong-biometric authentication. */
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyApi30(builder: KeyGenParameterSpec.Builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
    }
}
