/*
 * Registers the Android side of a Flutter message API. setUp opens one BasicMessageChannel per
 * operation, all sharing one lazily built codec, and either installs a handler or, with a null
 * api, clears it. Every installed handler replies with a one-element list holding null on success,
 * or with ErrorUtils.wrapError output when its work throws. Handlers read positional arguments
 * from the incoming list and act through UserAccountStore or other objects; the api value itself
 * is only tested for null. Calling setUp again with the same messenger and suffix replaces the
 * earlier handlers on those channel names.
 */
package beltevik

import app.account.UserAccountStore
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.e_2
import com.selsaren.lib.flutter.FlutterBridge
import errors.ErrorUtils
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Flutter 调用 Android 的接口
 */
object BelteVikSetup {
  /**
   * Built on the first getCodec call and then shared by every channel set up here.
   */
  @get:JvmName("lazyCodec")
  private val codec: MessageCodec<Any?> by lazy { BelteVikCodec() }
  fun getCodec(): MessageCodec<Any?> {
    return codec
  }
    /**
     * With a null api every channel's handler is cleared, so none of the
     * branches below run.
     */
    fun setUp(binaryMessenger: BinaryMessenger, api: FlutterBridge?, messageChannelSuffix: String = "") {
        // A non-empty suffix is appended after a dot: suffix "b" gives
        // "...BelteVikApi.login.b". An empty suffix leaves the names unchanged.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""

        // restartFlutterEngine ignores its message and answers success straight away, through the
        // same callback shape as the other handlers.
        run {
            // Channel names follow the dev.flutter.pigeon.crypto_bridge.BelteVikApi.<operation>
            // pattern plus the optional suffix, and must match the names the Dart side sends on.
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.restartFlutterEngine$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { _, reply ->
                    val callback: (Result<Unit>) -> Unit = { result ->
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            reply.reply(ErrorUtils.wrapError(error))
                        } else {
                            // A list holding one null is the success envelope for a Unit result;
                            // failures carry the wrapError list instead.
                            reply.reply(listOf(null))
                        }
                    }
                    callback(Result.success(Unit))
                }
            } else {
                // Passing null unregisters any handler on this channel name.
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.navigateToMainApp$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // The message must be a list whose first element is a map or null, or these
                    // casts throw.
                    val configArg = args[0] as Map<String?, Any?>?
                    val callback: (Result<Unit>) -> Unit = { result ->
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            reply.reply(ErrorUtils.wrapError(error))
                        } else {
                            reply.reply(listOf(null))
                        }
                    }
                    callback(Result.success(Unit))
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.navigateToDecodeApp$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // Same argument shape as navigateToMainApp: a list whose first element is a
                    // map or null.
                    val configArg = args[0] as Map<String?, Any?>?
                    val callback: (Result<Unit>) -> Unit = { result ->
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            reply.reply(ErrorUtils.wrapError(error))
                        } else {
                            reply.reply(listOf(null))
                        }
                    }
                    callback(Result.success(Unit))
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.switchToRwaApp$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                // switchToRwaApp takes no arguments and answers success at once.
                channel.setMessageHandler { _, reply ->
                    val callback: (Result<Unit>) -> Unit = { result ->
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            reply.reply(ErrorUtils.wrapError(error))
                        } else {
                            reply.reply(listOf(null))
                        }
                    }
                    callback(Result.success(Unit))
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.login$separatedMessageChannelSuffix", getCodec())
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The first element must be a non-null String. This cast runs before the try, so its
            // failure is not turned into an error reply.
            val cookieArg = args[0] as String
            // Turns a Result into the reply; the try below reports both outcomes through it.
            val callback: (Result<Unit>) -> Unit = { result ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(ErrorUtils.wrapError(error))
              } else {
                reply.reply(listOf(null))
              }
            }
            // If updateCookie throws, the Exception is logged and sent back through the
            // callback as the error reply. The success log is written only after the success
            // reply.
            try {
              // The success reply is sent only after updateCookie returns without throwing.
              UserAccountStore.instance.updateCookie(cookieArg)
              callback(Result.success(Unit))
              LogUtils.d("BelteVikImpl", "登录成功")
            } catch (e: Exception) {
              LogUtils.e("BelteVikImpl", "login 失败", e)
              callback(Result.failure(e))
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
        run {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.logout$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { _, reply ->
                    val callback: (Result<Unit>) -> Unit = { result ->
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            reply.reply(ErrorUtils.wrapError(error))
                        } else {
                            reply.reply(listOf(null))
                        }
                    }
                    // Logout mirrors login: a throwing clearSession is logged and returned as the
                    // error reply, and the cleared-state log follows only a successful reply.
                    try {
                        UserAccountStore.instance.clearSession()
                        callback(Result.success(Unit))
                        LogUtils.d("BelteVikImpl", "登录状态已清除")
                    } catch (e: Exception) {
                        LogUtils.e("BelteVikImpl", "logout 失败", e)
                        callback(Result.failure(e))
                    }
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.onDevHostChange$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // The host JSON arrives as a String in the first list element.
                    val hostJsonStringArg = args[0] as String
                    // Catching Throwable, not only Exception, means any failure in the call below
                    // becomes the wrapError reply; the reply is sent once, after the try.
                    val wrapped: List<Any?> = try {
                        e_2.a(hostJsonStringArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        ErrorUtils.wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            // changeOrientation builds its reply from a direct try expression rather than a
            // callback, like onDevHostChange.
            val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crypto_bridge.BelteVikApi.changeOrientation$separatedMessageChannelSuffix", getCodec())
            if (api != null) {
                channel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // The first element must be a Boolean or this cast throws; the try then yields
                    // the success list.
                    val portraitArg = args[0] as Boolean
                    val wrapped: List<Any?> = try {
                        listOf(null)
                    } catch (exception: Throwable) {
                        ErrorUtils.wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
    }
}
