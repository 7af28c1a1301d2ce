/*
 * Sends log lines to the TRTC SDK instead of Android logging. Each call packs the level and text
 * into a JSON request, tags it with this instance's file name, and hands it to TRTCCloud's
 * experimental API.
 */
package io.trtc.tuikit.atomicxcore.impl.room.log;

import android.content.Context;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {
	public final String fileName;

	public Logger(String fileName) {
		this.fileName = fileName;
	}

	public final void log(int level, String message) {
		Context context = ContextUtils.getApplicationContext();
		// With no application context yet, the logger asks the SDK to set one up from its native
		// side and then reads it again. If the context is still null, the message is dropped.
		if (context == null) {
			ContextUtils.initContextFromNative("liteav");
			context = ContextUtils.getApplicationContext();
		}

		if (context == null) {
			return;
		} else {
			try {
				String fileName = this.fileName;
				JSONObject params = new JSONObject();
				params.put("level", level);
				params.put("message", message);
				params.put("module", "AtomicXCore");
				params.put("file", fileName);
				// The line is always sent as 0, because log takes no position from its callers.
				params.put("line", 0);
				JSONObject request = new JSONObject();
				request.put("api", "TuikitLog");
				request.put("params", params);
				TRTCCloud.sharedInstance(context).callExperimentalAPI(request.toString());
			} catch (JSONException ex) {
				ex.toString();
			}

		}
	}

}
