package env

import com.blankj.utilcode.util.AppUtils

object AppContextProvider {
    /** The app's debug flag: whether this build is debuggable. */
    val isDebug: Boolean
        get() = AppUtils.isAppDebug()
}
