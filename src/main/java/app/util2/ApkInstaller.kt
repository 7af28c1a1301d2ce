package app.util2

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.selsaren.lib.upgrade.core.R
import com.selsaren.lib.upgrade.core.api.ApkInfo
import java.io.File

/**
 * Opens the system installer on a downloaded APK (moved here from the AppHelper grab-bag).
 */
object ApkInstaller {
    @JvmStatic fun installApk(application: Application, apkInfo: ApkInfo) {
        // Any failure is logged and caught here, including a file outside the provider's roots
        // or no activity to handle the intent. Nothing propagates to the caller.
        try {
            val intent = createInstallIntent(application, apkInfo)
            application.applicationContext.startActivity(intent)
            LogUtils.i("installApk success")
        } catch (e: Throwable) {
            LogUtils.e("installApk failed", e)
            ToastUtils.showShort(R.string.install_failed)
        }
    }

    @JvmStatic fun createInstallIntent(context: Application, apkInfo: ApkInfo): Intent {
        LogUtils.i("installApk createInstallIntent")
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is required because the activity is started from an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val file = File(apkInfo.downloadPath)
        // getUriForFile throws IllegalArgumentException when filePath is not under a root of
        // the provider registered with this authority.
        val uriForFile = FileProvider.getUriForFile(context, apkInfo.authorities.orEmpty(), file)
        // Lets the receiving activity read the content URI without the file path being
        // exposed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uriForFile!!, "application/vnd.android.package-archive")
        return intent
    }
}
