/*
 * Routes every message by a mode fixed at construction, not by the message itself, to one of
 * several targets. Mode 0 forwards to a PermissionCheck, 1 keeps a client registry for a
 * MessengerUtils server service, 2 wraps another Handler, 3 turns read and stop requests into
 * tracked loading requests on an AssetLoader, 4 writes byte chunks into one request's file, 5
 * captures a still frame, and any other mode drives a ReportController state machine. Modes 3 and
 * 4 work as a pair: mode 3 creates a mode-4 handler on the loader's thread for each new data
 * request. Because target is untyped and cast per mode, a mismatched mode and target fail with
 * ClassCastException on the first message.
 */
package tp.player;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.MessengerUtils;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;

import app.bridge.ConversationBridge;
import assetloader.AssetLoader;
import assetloader.LoadingDataRequest;
import assetloader.LoadingRequest;
import assetloader.ReadRange;
import assetloader.WriteDataMessage;
import playerevent.BufferingEvent;
import playerevent.ConvertedSourceEvent;
import playerevent.PlayerEvent;
import playerevent.PrepareEndEvent;
import playerevent.SetDataSourceEvent;
import media.imagecapture.CaptureRequest2;
import media.imagecapture.PluginDelegate;
import report.PlayTypes;
import report.ReportController;
import report.ReportData;
import report.ReportListener;
import report.ReportState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchHandler extends Handler {
   /**
    * Cast to a different type in each mode; any mode outside 0 to 5 expects a ReportController
    * here.
    */
   public Object target;
   /**
    * Never changes after construction, so one instance always serves a single kind of target.
    */
   public final int mode;

   @Override
   public final void handleMessage(Message msg) {
      switch(this.mode) {
         case 0:
            ((PermissionCheck)this.target).processMessage(msg);
            break;
         case 1:
            MessengerUtils.ServerService service = (MessengerUtils.ServerService)this.target;
            // Holds each client's reply Messenger keyed by the client id carried in msg.arg1.
            ConcurrentHashMap clientMap = service.a;
            switch(msg.what) {
               case 0:
                  // Registering the same id again replaces the earlier Messenger. A
                  // ConcurrentHashMap rejects null values, so replyTo must be set.
                  clientMap.put(msg.arg1, msg.replyTo);
                  break;
               case 1:
                  clientMap.remove(msg.arg1);
                  break;
               case 2:
                  int serviceFlag = MessengerUtils.ServerService.d;
                  // The message first goes to the service's own handling, then to at most one
                  // callback registered under the bundle's key.
                  service.a(msg);
                  BaseBundle bundle = msg.getData();
                  if (bundle != null) {
                     // A missing key or an unregistered key leaves the bundle undelivered without
                     // any error.
                     String key = bundle.getString("MESSENGER_UTILS");
                     Object callback = key != null ? com.blankj.utilcode.util.d_2.a.get(key) : null;
                     if (callback != null) {
                        ((MessengerUtils.MessageCallback)callback).messageCall((Bundle)bundle);
                     }
                  }
                  break;
               default:
                  // The base Handler does nothing with a message, so unknown codes are dropped.
                  super.handleMessage(msg);
            }
            break;
         case 2:
            ((Handler)this.target).handleMessage(msg);
            break;
         case 3:
            this.handleResourceMessage(msg);
            break;
         case 4:
            // Each mode-4 handler is bound to a single LoadingDataRequest, so writes for one
            // request stay in order on its looper.
            LoadingDataRequest request = (LoadingDataRequest)this.target;
            // Only code 256 (write data) is handled; every other code is ignored.
            if (msg.what == 256) {
               WriteDataMessage writeMessage = (WriteDataMessage)msg.obj;
               long offset = writeMessage.offset;
               byte[] data = writeMessage.data;
               // The advance uses arg1 rather than data.length, so the sender must keep the two
               // equal.
               int dataLength = msg.arg1;
               String filePath = request.filePath;
               boolean written = false;

               try {
                  // The file is reopened and closed for every chunk, so no handle stays open
                  // between messages.
                  request.file = new RandomAccessFile(filePath, "rw");
                  request.file.seek(offset);
                  request.file.write(data);
                  written = true;
               } catch (FileNotFoundException e) {
                  TPLogUtil.e("TPAssetResourceLoadingDataRequest", "file not found");
               } catch (IOException e) {
                  TPLogUtil.e("TPAssetResourceLoadingDataRequest", "fail to write data");
               } finally {
                  if (request.file != null) {
                     try {
                        request.file.close();
                     } catch (IOException e) {
                        TPLogUtil.e("TPAssetResourceLoadingDataRequest", "fail to close mRandomAccessFile");
                     }
                  }
               }

               // readOffset moves only after a successful write. For example, offset 1000 with
               // arg1 500 gives readOffset 1500. It is updated under the tracker's write lock so
               // that readers never see a half-updated offset.
               if (written) {
                  request.tracker.writeLock().lock();
                  request.readOffset = dataLength + offset;
                  request.tracker.writeLock().unlock();
                  TPLogUtil.i("TPAssetResourceLoadingDataRequest", "write data from " + offset + " , with dataLength" + dataLength);
               } else {
                  TPLogUtil.e("TPAssetResourceLoadingDataRequest", "write data failed");
               }
            }
            break;
         case 5:
            PluginDelegate capture = (PluginDelegate)this.target;
            int captureWhat = msg.what;
            // Code 1 captures a frame, code 2 releases any retriever still held, and any other
            // code is only logged.
            if (captureWhat != 1) {
               if (captureWhat != 2) {
                  TPLogUtil.i("TPSysPlayerImageCapture", "eventHandler unknow msg");
               } else {
                  TPLogUtil.i("TPSysPlayerImageCapture", "eventHandler EV_STOP_CAP_IMAGE");
                  MediaMetadataRetriever current = (MediaMetadataRetriever)capture.secondary;
                  if (current != null) {
                     current.release();
                     capture.secondary = null;
                  }
               }
            } else {
               TPLogUtil.i("TPSysPlayerImageCapture", "eventHandler EV_CAP_IMAGE");
               CaptureRequest2 captureRequest = (CaptureRequest2)msg.obj;

               try {
                  System.currentTimeMillis();
                  // Any retriever left from an earlier capture is released first, so at most one
                  // is held at a time.
                  MediaMetadataRetriever previous = (MediaMetadataRetriever)capture.secondary;
                  if (previous != null) {
                     previous.release();
                     capture.secondary = null;
                  }

                  capture.secondary = new MediaMetadataRetriever();
                  HashMap headers;
                  // Sources are tried in a fixed order: raw file descriptor, then asset descriptor
                  // with its offset and length, then the URL with empty headers.
                  if (captureRequest.fileDescriptor != null) {
                     ((MediaMetadataRetriever)capture.secondary).setDataSource(captureRequest.fileDescriptor);
                  } else if (captureRequest.assetDescriptor != null) {
                     ((MediaMetadataRetriever)capture.secondary).setDataSource(captureRequest.assetDescriptor.getFileDescriptor(), captureRequest.assetDescriptor.getStartOffset(), captureRequest.assetDescriptor.getLength());
                  } else {
                     headers = new HashMap();
                     ((MediaMetadataRetriever)capture.secondary).setDataSource(captureRequest.url, headers);
                  }

                  // getFrameAtTime expects microseconds, so timeSeconds is scaled by 1000 (5000
                  // becomes 5,000,000 µs, 5 s). Option 2 is OPTION_CLOSEST_SYNC, which returns the
                  // nearest sync frame.
                  Bitmap frame = ((MediaMetadataRetriever)capture.secondary).getFrameAtTime(captureRequest.timeSeconds * 1000L, 2);
                  System.currentTimeMillis();
                  if (frame != null) {
                     // The callback is looked up by requestId in the bridge's map. If none is
                     // registered, the frame is dropped silently.
                     TPCaptureCallBack successCallback = (TPCaptureCallBack)((HashMap)captureRequest.bridge.first).get(captureRequest.requestId);
                     if (successCallback != null) {
                        successCallback.onCaptureVideoSuccess(frame);
                     }
                  } else {
                     ConversationBridge bridge = captureRequest.bridge;
                     int requestId = captureRequest.requestId;
                     TPCaptureCallBack failCallback = (TPCaptureCallBack)((HashMap)bridge.first).get(requestId);
                     if (failCallback != null) {
                        // A null frame is reported with the same code, 1000001, that the exception
                        // path uses.
                        failCallback.onCaptureVideoFailed(1000001);
                     }
                  }
               } catch (Exception e) {
                  // Any exception, such as an unreadable source, is logged and reported as the
                  // same capture failure.
                  TPLogUtil.e("TPSysPlayerImageCapture", e);
                  TPLogUtil.e("TPSysPlayerImageCapture", "doRealCaptureImage, Exception: " + e.toString());
                  ConversationBridge bridge = captureRequest.bridge;
                  int requestId = captureRequest.requestId;
                  TPCaptureCallBack failCallback = (TPCaptureCallBack)((HashMap)bridge.first).get(requestId);
                  if (failCallback != null) {
                     failCallback.onCaptureVideoFailed(1000001);
                  }
               } finally {
                  // The retriever is released on success and on failure alike, so a later code 2
                  // finds nothing left to free.
                  MediaMetadataRetriever retriever = (MediaMetadataRetriever)capture.secondary;
                  if (retriever != null) {
                     retriever.release();
                     capture.secondary = null;
                  }

               }
            }
            break;
         default:
            // In this mode msg.what is the event id and msg.obj its PlayerEvent payload.
            int what = msg.what;
            PlayerEvent event = (PlayerEvent)msg.obj;
            ReportController controller = (ReportController)this.target;
            ReportState state = controller.state;
            // status follows a small cycle: event 1 sets it to 2, event 2 moves it from 2 to 3,
            // event 6 returns it to 1, and event 5 resets it to 1.
            switch(what) {
               case 0:
                  // A payload of the wrong type skips the data update, but the event still reaches
                  // the listener below.
                  if (event instanceof SetDataSourceEvent) {
                     SetDataSourceEvent sourceEvent = (SetDataSourceEvent)event;
                     controller.data.sourceType = sourceEvent.time;
                     controller.data.url = sourceEvent.url;
                     // The boolean flag is stored as 1 or 0.
                     controller.data.useProxy = sourceEvent.useProxy ? 1 : 0;
                     controller.data.urlProtocol = sourceEvent.urlProtocol;
                     TPLogUtil.i("TPReportController", "onSetDataSource url:" + controller.data.url + " isUseProxy:" + controller.data.useProxy + " urlProtocol:" + controller.data.urlProtocol);
                  }
                  break;
               case 1:
                  // Every read and write of status is made under the state monitor.
                  synchronized(state) {
                     state.status = 2;
                  }

                  if (event instanceof BufferingEvent) {
                     BufferingEvent bufferingEvent = (BufferingEvent)event;
                     controller.data.bufferingTime = bufferingEvent.time;
                     controller.data.bufferSize = bufferingEvent.bufferSize;
                  }
                  break;
               case 2:
                  int prepareStatus;
                  synchronized(state) {
                     // The status is read under the lock and compared outside it. A prepare end is
                     // accepted only right after buffering (status 2); otherwise it is logged and
                     // ignored.
                     prepareStatus = state.status;
                  }

                  if (prepareStatus == 2) {
                     synchronized(state) {
                        state.status = 3;
                     }

                     if (event instanceof PrepareEndEvent) {
                        PrepareEndEvent prepareEvent = (PrepareEndEvent)event;
                        Integer playType = (Integer)PlayTypes.codes.get(prepareEvent.playTypeCode);
                        // Codes missing from PlayTypes.codes are recorded as -1.
                        controller.data.playType = playType == null ? -1 : playType.intValue();
                        TPLogUtil.i("TPReportController", "onPrepareEnd durationMs:" + prepareEvent.durationMs + " playType:" + controller.data.playType);
                        // A zero duration selects transition 1; any other duration selects
                        // transition 0.
                        if (prepareEvent.durationMs == 0L) {
                           controller.transition(1);
                        } else {
                           controller.transition(0);
                        }
                     }
                  } else {
                     TPLogUtil.e("TPReportController", "onPrepareEnd Current state is not match:" + state.toString());
                  }
                  break;
               case 6:
                  int stopStatus;
                  synchronized(state) {
                     stopStatus = state.status;
                  }

                  // A stop during buffering (status 2) first triggers transition 2. Whatever the
                  // earlier state, status then ends at 1.
                  if (stopStatus == 2) {
                     controller.transition(2);
                  }

                  synchronized(state) {
                     state.status = 1;
                  }
                  break;
               default:
                  // Code 103 records the conversion time only when the payload is a
                  // ConvertedSourceEvent.
                  if (what == 103 && event instanceof ConvertedSourceEvent) {
                     PlayerEvent convertedEvent = (ConvertedSourceEvent)event;
                     controller.data.convertedTime = convertedEvent.time;
                     TPLogUtil.i("TPReportController", "onGetConvertedDataSource time:" + controller.data.convertedTime);
                  }
            }

            // Every event, including codes not handled above, reaches the listener after the data
            // update, so the listener sees the values just stored.
            ReportListener listener = ((ReportController)this.target).listener;
            if (listener != null) {
               listener.onEvent(what, event);
            }

            // This second switch runs after the listener call, so on event 5 the listener receives
            // the event before it is reset and dropped.
            ReportController owner = (ReportController)this.target;
            switch(what) {
               case 5:
                  synchronized(owner.state) {
                     owner.state.status = 1;
                  }

                  if (owner.listener != null) {
                     owner.listener.reset();
                     owner.listener = null;
                  }

                  // A fresh ReportData makes the next session start with empty fields.
                  owner.data = new ReportData();
                  break;
               case 1000:
                  TPLogUtil.i("TPReportController", "onControllerRelease");
                  // Under owner.lock the handler is detached from its thread, the callbacks are
                  // cleared, and any thread waiting on that monitor is woken before the lock
                  // reference is dropped.
                  synchronized(owner.lock) {
                     if (owner.thread != null) {
                        AuthPlugin.getInstance();
                        AuthPlugin.removeHandler(owner.thread, owner.handler);
                        owner.thread = null;
                        owner.handler = null;
                     }

                     owner.callbacks.clear();
                     owner.lock.notifyAll();
                     owner.lock = null;
                  }
            }
      }

   }

   @Override
   public void dispatchMessage(Message msg) {
      // Only mode 2 overrides dispatch. It hands the whole dispatch to the wrapped handler and
      // swallows its exceptions, so a failing inner handler cannot break this looper. Other modes
      // use the normal path into handleMessage.
      switch(this.mode) {
         case 2:
            try {
               ((Handler)this.target).dispatchMessage(msg);
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         default:
            super.dispatchMessage(msg);
      }

   }

   /**
    * Binds to the current thread's Looper in mode 2 and leaves target unset.
    */
   public DispatchHandler() {
      super();
      this.mode = 2;
   }

   /**
    * The general constructor; the caller chooses the looper and must pair the mode with a target
    * of the matching type.
    */
   public DispatchHandler(Object target, Looper looper, int mode) {
      super(looper);
      this.mode = mode;
      this.target = target;
   }

   /**
    * Binds to the current thread's Looper in mode 1.
    */
   public DispatchHandler(MessengerUtils.ServerService service) {
      super();
      this.mode = 1;
      this.target = service;
   }

   private void handleResourceMessage(Message message) {
      TPLogUtil.d("TPAssetResourceLoader", "mCallbackForResourceLoaderHandler msg : " + message.what);
      // Nothing is done while no listener is set. Code 256 starts a read and code 257 stops one.
      if (((AssetLoader) this.target).listener != null) {
         switch (message.what) {
            case 256:
               TPLogUtil.i("TPAssetResourceLoader", "start read data");
               ReadRange range = (ReadRange) message.obj;
               long requestStart = range.start;
               long requestEnd = range.end;
               // arg1 selects the file, and arg2 is the id a later stop message must repeat.
               int fileId = message.arg1;
               int requestId = message.arg2;
               TPLogUtil.i("TPAssetResourceLoader", "start read data, requestStart: " + requestStart + " requestEnd:" + requestEnd + " requestId:" + requestId);
               long requestLength;
               // A non-positive end falls back to the known content length. For example, start
               // 1000, end 0 and content length 5000 give a length of 4000.
               if (requestEnd <= 0L) {
                  requestEnd = ((AssetLoader) this.target).contentLength;
               }

               // without an end or a known content length a fixed length of 512 MiB is requested
               if (requestEnd <= 0L) {
                  requestLength = 536870912L;
               } else {
                  requestLength = requestEnd - requestStart;
               }

               // An end at or before the start gives a zero or negative length; the request is
               // logged and dropped.
               if (requestLength <= 0L) {
                  TPLogUtil.e("TPAssetResourceLoader", "requestLength invalid, check requestStart and requestEnd");
               } else {
                  long contentLength = ((AssetLoader) this.target).contentLength;
                  // A range that reaches or passes the content length triggers truncateRange. For
                  // example, start 1000, length 4000 and content length 5000 give 5000 ≥ 5000.
                  if (contentLength > 0L && requestLength + requestStart >= contentLength) {
                     ((AssetLoader) this.target).truncateRange();
                  }

                  LoadingRequest loadingRequest = new LoadingRequest();
                  loadingRequest.started = false;
                  loadingRequest.finished = false;
                  LoadingDataRequest dataRequest = new LoadingDataRequest();
                  // All three offsets start at the range start; mode-4 writes then advance
                  // readOffset.
                  dataRequest.startOffset = requestStart;
                  dataRequest.dataOffset = requestStart;
                  dataRequest.readOffset = requestStart;
                  dataRequest.length = requestLength;
                  dataRequest.tracker = new RequestTracker();
                  loadingRequest.dataRequest = dataRequest;
                  loadingRequest.dataRequest.requestId = requestId;
                  Looper looper = ((AssetLoader) this.target).thread.getLooper();
                  // The data handler runs on the loader's own thread, so writes to this request
                  // are serialized there.
                  loadingRequest.dataRequest.handler = new DispatchHandler(loadingRequest.dataRequest, looper, 4);
                  loadingRequest.dataRequest.filePath = ((AssetLoader) this.target).getFilePath(fileId);

                  loadingRequest.resourceSource = ((AssetLoader) this.target).resourceSource;
                  // The request is tracked only if the listener asks to wait. An untracked request
                  // cannot be found by a later stop.
                  if (((AssetLoader) this.target).listener.shouldWaitForLoadingOfRequestedResource(loadingRequest)) {
                     // The list is guarded by the loader's monitor, and a null list is skipped.
                     synchronized (this.target) {
                        if (((AssetLoader) this.target).loadingRequests != null) {
                           ((AssetLoader) this.target).loadingRequests.add(loadingRequest);
                        }
                     }

                     TPLogUtil.i("TPAssetResourceLoader", "add to mLoadingRequests, requestId: " + requestId);
                  }
               }
               break;
            case 257:
               TPLogUtil.i("TPAssetResourceLoader", "stop read data");
               // The stop matches on the requestId carried in arg1; the first match wins.
               int stopRequestId = message.arg1;

               LoadingRequest found;
               synchronized (this.target) {
                  found = null;
                  if (((AssetLoader) this.target).loadingRequests != null) {
                     for (int i = 0; i < ((AssetLoader) this.target).loadingRequests.size(); ++i) {
                        LoadingRequest candidate = (LoadingRequest) ((AssetLoader) this.target).loadingRequests.get(i);
                        if (candidate.dataRequest.requestId == stopRequestId) {
                           found = candidate;
                           break;
                        }
                     }
                  }
               }

               // An unknown id is only logged, and the listener is not told.
               if (found == null) {
                  StringBuilder sb = new StringBuilder();
                  sb.append("TPAssetLoader can't find the request ");
                  sb.append(stopRequestId);
                  sb.append(" with current loading requests");
                  TPLogUtil.e("TPAssetResourceLoader", sb.toString());
               } else {
                  // The request is cancelled, removed under the loader's monitor, and only then
                  // reported to the listener.
                  found.cancel();
                  TPLogUtil.i("TPAssetResourceLoader", "handleStopReadData, cancel the loading request with id " + stopRequestId);

                  synchronized (this.target) {
                     if (((AssetLoader) this.target).loadingRequests != null) {
                        ((AssetLoader) this.target).loadingRequests.remove(found);
                     }
                  }

                  ((AssetLoader) this.target).listener.didCancelLoadingRequest(found);
               }
         }

      }
   }
}
