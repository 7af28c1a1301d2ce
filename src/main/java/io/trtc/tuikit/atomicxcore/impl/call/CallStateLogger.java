/*
 * Sends call-state log lines to TRTCCloud as a JSON request through callExperimentalAPI. i and e
 * log at levels 0 and 2 through writeLog. writeLog builds params from the level, the message, the
 * module tag, and the file name and line number of one stack frame. It wraps them under the api
 * name and passes the whole JSON string on. If no application context can be obtained, the line is
 * dropped.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import android.content.Context;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CallStateLogger {
  public static void i(String message) {
    writeLog(0, message);
  }

  public static void e(String message) {
    writeLog(2, message);
  }

  public static void writeLog(int level, String message) {
    Context context = ContextUtils.getApplicationContext();
    // Tries one native context init before giving up.
    if (context == null) {
      ContextUtils.initContextFromNative("liteav");
      context = ContextUtils.getApplicationContext();
    }
    if (context == null) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("level", level);
      jsonObject.put("message", message);
      jsonObject.put("module", "call_state");
      StackTraceElement[] stackTraceElements1 = Thread.currentThread().getStackTrace();

      if (stackTraceElements1.length < 6) {
        jsonObject.put("file", "");
      } else {
        StackTraceElement stackTraceElement = stackTraceElements1[5];
        String format = stackTraceElement.getFileName();
        String str = format;
        if (format == null) {
        str = "";
       }
       jsonObject.put("file", str);
      }

      StackTraceElement[] stackTraceElements2 = Thread.currentThread().getStackTrace();
      String numberStr;
      if (stackTraceElements2.length < 6) {
        numberStr = "0";
      } else {
        StackTraceElement stackTraceElement = stackTraceElements2[5];
        numberStr = String.valueOf(stackTraceElement.getLineNumber());
      }
      // numberStr always holds the digits of an int, so parseInt cannot fail here.
      jsonObject.put("line", Integer.parseInt(numberStr));

      JSONObject logEntry = new JSONObject();
      logEntry.put("api", "TuikitLog");
      logEntry.put("params", jsonObject);
      TRTCCloud trtcCloud = TRTCCloud.sharedInstance(context);
      String string = logEntry.toString();
      trtcCloud.callExperimentalAPI(string);
      return;
    } catch (JSONException e) {
      e.toString();
      return;
    }
  }
}
