/*
 * Routes many unrelated callbacks through one class, each instance picking its behaviour from an
 * integer kind fixed at construction and casting one shared target object to the type that
 * behaviour needs. Camera paths buffer only settled frames, turn analysis frames into barcode
 * scanner input with per-frame cleanup shared across every outcome, bind preview surfaces, set
 * zoom and tear down registered cameras through completer-based futures. Method-channel paths
 * answer platform calls for notifications and background order watching, tones, device identity,
 * sharing and opening files, links and dialing, and printing packed one-bit images. Calls that
 * reach a method whose kind does not match its target's type fail with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;

import androidx.core.content.FileProvider;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;
import com.norrator.pos.MainActivity;
import com.norrator.pos.OrderWatchService;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiplexCallback implements FutureResolver, ChannelCallHandler, FutureTransform, ValueMapper, SurfaceBinder, ImageAvailableListener, SuccessListener, FailureListener, KeyReplyHandler, CompleteListener, ZoomSuggestionOptions.ZoomCallback {
    /** Selects which of the combined behaviours this instance performs. */
    public final int kind;

    /**
     * Interpreted only through the cast each method applies for the current kind, so the kind and
     * target passed together must match; for example kind 1 expects a PluginRouter in
     * onMethodCall, and kind 2 a CameraRegistry in shutdown.
     */
    public final Object target;

    /**
     * Kind 12 hands the scan result to the BarcodeResultHandler built in analyzeImage; every other
     * kind treats the target as a generic task result handler.
     */
    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case 12:
                ((BarcodeResultHandler) this.target).handle(value);
                return;
            default:
                ((TaskResultHandler) this.target).handle(value);
                return;
        }
    }

    /**
     * Delegates to the wrapped function adapter and casts its return value to a future, so the
     * adapter must produce a FutureResult.
     */
    @Override
    public FutureResult apply(Object input) {
        return (FutureResult) ((FunctionAdapter) this.target).invoke(input);
    }

    /**
     * Runs the wrapped function for its side effect; the cast result is always null or a Void.
     */
    @Override
    public Object map(Object input) {
        return (Void) ((VoidFunction) this.target).invoke(input);
    }

    /**
     * Always uses kind 11 and keeps only the surface producer, which bindSurface later casts back
     * from target; the controller argument is not stored.
     */
    public MultiplexCallback(BarcodeScannerController controller, TextureRegistry.SurfaceProducer surfaceProducer) {
        this.kind = 11;
        this.target = surfaceProducer;
    }

    public MultiplexCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every Throwable from the body is rethrown unchanged through sneakyThrow, so checked
     * exceptions can leave this method even though it declares none.
     */
    @Override
    public void onImageAvailable(ImageReaderSource reader) {
        try {
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 10: {
                    // Counts the new image under the reader's lock, then drains outside it, so the
                    // drain step works from the pending count rather than from this single
                    // notification.
                    QueuedImageReader queuedReader = (QueuedImageReader) obj;
                    synchronized (queuedReader.lock) {
                        queuedReader.pendingCount++;
                    }
                    queuedReader.drain(reader);
                    return;
                }
                default: {
                    CaptureController captureController = (CaptureController) obj;
                    try {
                        // Taking the latest image lets older queued images be skipped when frames
                        // arrive faster than they are handled.
                        CameraImage image = reader.acquireLatestImage();
                        if (image != null) {
                            ImageRingBuffer buffer = captureController.imageBuffer;
                            FrameInfo frameInfo = image.getImageInfo();
                            Object evicted = null;
                            CaptureResultData captureResult = frameInfo instanceof CaptureFrameInfo ? ((CaptureFrameInfo) frameInfo).captureResult : null;
                            // Only frames with settled focus, exposure and white balance are kept
                            if (captureResult == null || (captureResult.getAfState() != FocusState.LOCKED_FOCUSED && captureResult.getAfState() != FocusState.PASSIVE_FOCUSED
                                    || (captureResult.getAeState() != ExposureState.CONVERGED || captureResult.getAwbState() != WhiteBalanceState.CONVERGED))) {
                                ((DiscardListener) buffer.listener).getClass();
                                // Unsettled frames are closed at once so they never hold a reader
                                // slot.
                                image.close();
                            } else {
                                synchronized (buffer.lock) {
                                    // Keeps at most three images: with three already stored, the
                                    // oldest is removed before the new one goes to the front, so
                                    // the deque holds the three newest settled frames.
                                    if (((ArrayDeque) buffer.images).size() >= 3) {
                                        evicted = buffer.removeOldest();
                                    }
                                    ((ArrayDeque) buffer.images).addFirst(image);
                                }
                                // The evicted image is closed outside the lock, and only when a
                                // discard listener is present.
                                if ((DiscardListener) buffer.listener != null && evicted != null) {
                                    ((CameraImage) evicted).close();
                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from acquiring the image is logged and
                        // swallowed, so the frame is simply skipped.
                        if (CameraLog.isErrorEnabled()) {
                            Log.e("CXCP", "Failed to acquire latest image");
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 5 forwards to the wrapped MultiplexCallback, which performs the analysis with its own
     * controller target; any other kind analyses the frame directly against a
     * BarcodeScannerController.
     */
    public void analyzeImage(final AnalysisImage frame) {
        switch (this.kind) {
            case 5:
                ((MultiplexCallback) this.target).analyzeImage(frame);
                return;
            default:
                break;
        }
        FrameInfo frameInfo = frame.info;
        final BarcodeScannerController controller = (BarcodeScannerController) this.target;
        final Image mediaImage = frame.source.getImage();
        // A frame without an underlying media image cannot be converted, so it is closed and
        // nothing is scanned.
        if (mediaImage == null) {
            frame.close();
            return;
        }
        final ErrorSink errorSink = controller.errorSink;
        // In NORMAL speed, frames are dropped until the throttle delay has passed
        if (controller.detectionSpeed == DetectionSpeed.NORMAL && controller.throttled) {
            frame.close();
            return;
        }
        // The first frame let through sets the throttled flag and posts a runnable built from the
        // controller to the main looper after throttleDelayMs, so later frames are dropped by the
        // check above until that delay has elapsed.
        if (controller.detectionSpeed == DetectionSpeed.NORMAL) {
            controller.throttled = true;
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(15, controller), controller.throttleDelayMs);
        }
        // The holder and flag are shared by every release path below, so the error paths and the
        // success, failure and cancel handlers all hand releaseFrame the same per-frame state,
        // including any inverted bitmap.
        final ObjectHolder invertedBitmap = new ObjectHolder();
        final AtomicBoolean released = new AtomicBoolean(false);
        InputImage inputImage;
        try {
            if (controller.invertImage) {
                // When inversion is on, the frame is copied into a bitmap, inverted into a new
                // bitmap, and the source bitmap is recycled in finally even if inversion throws;
                // only the inverted copy is kept, for the scanner input and later release.
                Bitmap bitmap = ImageBitmaps.toBitmap(frame);
                try {
                    invertedBitmap.value = BitmapInverter.invert(bitmap);
                } finally {
                    bitmap.recycle();
                }
                inputImage = InputImage.fromBitmap((Bitmap) invertedBitmap.value, frameInfo.getRotationDegrees());
            } else {
                inputImage = (InputImage) controller.imageConverter.convert(mediaImage, frameInfo.getRotationDegrees());
            }
        } catch (Exception e) {
            BarcodeScannerController.releaseFrame(released, invertedBitmap, frame);
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = e.toString();
            }
            errorSink.onError(localizedMessage);
            return;
        }
        inputImage.getClass();
        final BarcodeScanner barcodeScanner = controller.scanner;
        // With no scanner available the frame is released quietly, without any error report.
        if (barcodeScanner == null) {
            BarcodeScannerController.releaseFrame(released, invertedBitmap, frame);
            return;
        }
        try {
            PendingTask process = barcodeScanner.process(inputImage);
            // Kind 12 routes the scan result through onSuccess to a handler that also holds the
            // frame, input image and release state.
            MultiplexCallback multiplexCallback = new MultiplexCallback(12, new BarcodeResultHandler(controller, frame, inputImage, released, invertedBitmap));
            PendingTaskImpl task = (PendingTaskImpl) process;
            task.getClass();
            // All three listeners run on the main-thread executor, so result handling and frame
            // release happen there rather than on the analysis thread.
            TaskExecutor mainThread = TaskThreads.MAIN_THREAD;
            task.addSuccessListener(mainThread, multiplexCallback);
            task.addFailureListener(mainThread, new BarcodeFailureHandler(controller, released, invertedBitmap, frame));
            task.addCancelListener(mainThread, () -> BarcodeScannerController.releaseFrame(released, invertedBitmap, frame));
        } catch (Exception e) {
            BarcodeScannerController.releaseFrame(released, invertedBitmap, frame);
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = e.toString();
            }
            errorSink.onError(localizedMessage);
        }
    }

    /**
     * Closes the scanner held as target once the given task finishes, whatever its outcome.
     */
    @Override
    public void onComplete(PendingTask task) {
        task.getClass();
        ((BarcodeScanner) this.target).close();
    }

    /**
     * Reports the failure as its localized message, falling back to toString when that message is
     * null.
     */
    @Override
    public void onFailure(Exception exc) {
        ErrorSink failureSink = (ErrorSink) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        failureSink.onError(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    @Override
    public void onMethodCall(CallData call, ChannelResult result) throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            // Handles notification, order-watch and settings calls; primary is used as the
            // Activity and secondary as the Context.
            case 1: {
                PluginRouter pluginRouter = (PluginRouter) obj;
                call.getClass();
                switch ((String) call.method) {
                    // Returns true only when the status is already "granted"; the request path
                    // answers false at once, without waiting for the user's choice.
                    case "ensurePermission": {
                        String permissionStatus = pluginRouter.getNotificationPermissionStatus();
                        if (permissionStatus.equals("granted")) {
                            result.success(Boolean.TRUE);
                            return;
                        }
                        if (permissionStatus.equals("ask")) {
                            // On SDK 33 and above the asked flag is stored before the permission
                            // request; on older SDKs an "ask" status requests nothing and just
                            // answers false.
                            if (Build.VERSION.SDK_INT >= 33) {
                                ((Context) pluginRouter.secondary).getSharedPreferences("norrator_alerts", 0).edit()
                                        .putBoolean("notification_permission_asked", true).apply();
                                PermissionCompat.request((Activity) pluginRouter.primary, new String[]{"android.permission.POST_NOTIFICATIONS"}, 7301);
                            }
                            result.success(Boolean.FALSE);
                            return;
                        }
                        // Any status other than "granted" or "ask" sends the user to the
                        // notification settings screen instead of requesting again.
                        pluginRouter.openNotificationSettings();
                        result.success(Boolean.FALSE);
                        return;
                    }
                    case "notify": {
                        // Missing arguments fall back to a "ready" kind, id 0, and empty title and
                        // body, so notify never fails on absent arguments.
                        String alertKind = (String) call.argument("kind");
                        if (alertKind == null) {
                            alertKind = "ready";
                        }
                        Integer idArg = (Integer) call.argument("id");
                        int notificationId = idArg != null ? idArg.intValue() : 0;
                        String title = (String) call.argument("title");
                        if (title == null) {
                            title = "";
                        }
                        String body = (String) call.argument("body");
                        if (body == null) {
                            body = "";
                        }
                        Context context = (Context) pluginRouter.secondary;
                        NotificationHelper notificationHelper = new NotificationHelper(context);
                        boolean posted;
                        // Posting is attempted only when notifications are enabled and, on SDK 33
                        // and above, the notification permission check returns 0; otherwise the
                        // call answers false without building anything.
                        if (NotificationApi.areEnabled(notificationHelper.manager) && (Build.VERSION.SDK_INT < 33
                                || PermissionCompat.check(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                                    new Intent(context, MainActivity.class).addFlags(603979776), 201326592);
                            // The alert kind chooses the channel id: "new_order" and
                            // "online_order" each have their own channel, and any other kind,
                            // including the default "ready", uses the ready channel.
                            NotificationBuilder builder = new NotificationBuilder(context,
                                    Equality.areEqual(alertKind, "new_order") ? "tf_new_order_v1"
                                    : Equality.areEqual(alertKind, "online_order") ? "tf_online_order_v1" : "tf_ready_v1");
                            NotificationIcons.apply(context, builder);
                            // Title and body are passed through limitText, and the body is also
                            // set as the expanded style text so longer messages can be shown in
                            // full.
                            builder.title = NotificationBuilder.limitText(title);
                            builder.text = NotificationBuilder.limitText(body);
                            CallData bigTextStyle = new CallData(8, false);
                            bigTextStyle.content = NotificationBuilder.limitText(body);
                            builder.setStyle(bigTextStyle);
                            builder.priority = 1;
                            builder.category = "msg";
                            // The per-kind sound is set on the underlying notification object
                            // before build, together with its audio stream type and attributes.
                            Uri soundUri = pluginRouter.getAlertSoundUri(alertKind);
                            Notification pending = builder.notification;
                            pending.sound = soundUri;
                            pending.audioStreamType = -1;
                            pending.audioAttributes = AudioAttrs.build(AudioAttrs.setUsage(AudioAttrs.setContentType(AudioAttrs.newBuilder(), 4), 5));
                            builder.addFlag(16);
                            builder.contentIntent = contentIntent;
                            Notification notification = builder.build();
                            notification.getClass();
                            // A SecurityException while posting is reported as false instead of
                            // failing the call.
                            try {
                                notificationHelper.notify(notificationId, notification);
                                posted = true;
                            } catch (SecurityException e) {
                                posted = false;
                            }
                        } else {
                            posted = false;
                        }
                        result.success(posted);
                        return;
                    }
                    case "status": {
                        // Answers a map with the notification permission status, battery
                        // optimisation exemption, whether the watch service is running and the SDK
                        // level.
                        String permissionStatus = pluginRouter.getNotificationPermissionStatus();
                        ValuePair notificationsEntry = new ValuePair("notifications", permissionStatus);
                        Context context = (Context) pluginRouter.secondary;
                        Object systemService = context.getSystemService("power");
                        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                        // When no PowerManager is available, battery use is reported as
                        // unrestricted.
                        boolean isIgnoringBatteryOptimizations = powerManager == null ? true : powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                        ValuePair[] entries = {notificationsEntry, new ValuePair("batteryUnrestricted", Boolean.valueOf(isIgnoringBatteryOptimizations)), new ValuePair("watching", Boolean.valueOf(OrderWatchService.running)), new ValuePair("sdk", Integer.valueOf(Build.VERSION.SDK_INT))};
                        result.success(PairMaps.mapOf(entries));
                        return;
                    }
                    case "watch": {
                        // Only an "on" argument equal to Boolean.TRUE starts watching; false, null
                        // or any other value stops the service.
                        if (Equality.areEqual(call.argument("on"), Boolean.TRUE)) {
                            boolean watching;
                            // If the service reports it is already running, the call answers true
                            // without starting it again.
                            if (!OrderWatchService.running) {
                                Context context = (Context) pluginRouter.secondary;
                                String title = (String) call.argument("title");
                                if (title == null) {
                                    title = "OrderDesk+";
                                }
                                String body = (String) call.argument("body");
                                if (body == null) {
                                    body = "";
                                }
                                String channel = (String) call.argument("channel");
                                if (channel == null) {
                                    channel = "OrderDesk+";
                                }
                                try {
                                    Intent intent = new Intent(context, OrderWatchService.class)
                                            .putExtra("title", title).putExtra("body", body).putExtra("channel", channel);
                                    // SDK 26 and above start the service through the foreground
                                    // start path; older SDKs use a plain startService.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        ServiceStarter.startForeground(context, intent);
                                    } else {
                                        context.startService(intent);
                                    }
                                    watching = true;
                                } catch (Throwable e) {
                                    Log.w("OrderDesk", "Order watch not started", e);
                                    watching = false;
                                }
                            } else {
                                watching = true;
                            }
                            result.success(watching);
                            return;
                        }
                        // Stopping ignores every error and always answers true, even if the
                        // service was not running.
                        Context context = (Context) pluginRouter.secondary;
                        try {
                            context.stopService(new Intent(context, OrderWatchService.class));
                        } catch (Throwable ignored) {
                        }
                        result.success(Boolean.TRUE);
                        return;
                    }
                    case "openNotificationSettings":
                        result.success(pluginRouter.openNotificationSettings());
                        return;
                    // Answers false only when the direct request screen, the general battery list
                    // and the app details page all fail to open.
                    case "openBatterySettings": {
                        Context context = (Context) pluginRouter.secondary;
                        Intent requestIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                                Uri.parse("package:" + context.getPackageName()));
                        boolean opened;
                        // Falls back to the general battery list, then to the app details page
                        try {
                            ((Activity) pluginRouter.primary).startActivity(requestIntent);
                            opened = true;
                        } catch (Throwable e) {
                            Intent settingsIntent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                            try {
                                ((Activity) pluginRouter.primary).startActivity(settingsIntent);
                                opened = true;
                            } catch (Throwable settingsError) {
                                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.parse("package:" + context.getPackageName()));
                                opened = false;
                                try {
                                    ((Activity) pluginRouter.primary).startActivity(detailsIntent);
                                    opened = true;
                                } catch (Throwable detailsError) {
                                }
                            }
                        }
                        result.success(opened);
                        return;
                    }
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
            case 4: {
                DevicePlugin devicePlugin = (DevicePlugin) obj;
                call.getClass();
                // Only "stableId" is handled; it answers the platform's secure android_id value,
                // or null if reading it throws a RuntimeException.
                if (!((String) call.method).equals("stableId")) {
                    result.notImplemented();
                } else {
                    String androidId = null;
                    try {
                        androidId = Settings.Secure.getString(devicePlugin.context.getContentResolver(), "android_id");
                    } catch (RuntimeException ignored) {
                    }
                    result.success(androidId);
                }
                return;
            }
            case 18: {
                TonePlayer tonePlayer = (TonePlayer) obj;
                call.getClass();
                if (!((String) call.method).equals("tone")) {
                    result.notImplemented();
                    return;
                }
                // The volume defaults to 60 and is clamped to 1 through 100, so 0 becomes 1 and
                // 150 becomes 100.
                Integer volumeArg = (Integer) call.argument("volume");
                int volume = Ranges.clamp(volumeArg != null ? volumeArg.intValue() : 60, 1, 100);
                String toneName = (String) call.argument("tone");
                // "error" maps to the first tone pair with a 400 ms duration, "warning" to the
                // second with 300 ms, and any other or missing name to the default with 120 ms.
                ValuePair toneSpec = (toneName != null && toneName.hashCode() == 96784904 && toneName.equals("error")) ? new ValuePair(21, 400) : (toneName != null && toneName.hashCode() == 1124446108 && toneName.equals("warning")) ? new ValuePair(28, 300) : new ValuePair(24, 120);
                int toneType = ((Number) toneSpec.first).intValue();
                int durationMs = ((Number) toneSpec.second).intValue();
                try {
                    ToneGenerator toneGenerator = (ToneGenerator) tonePlayer.generator;
                    // The generator is recreated whenever the requested volume changes
                    if (toneGenerator == null || tonePlayer.volume != volume) {
                        // The old generator is released and the field cleared before construction,
                        // so if the new generator cannot be built the field stays null, no tone
                        // plays, and the null check makes the next call try again.
                        if (toneGenerator != null) {
                            toneGenerator.release();
                        }
                        tonePlayer.generator = null;
                        try {
                            tonePlayer.generator = new ToneGenerator(3, volume);
                        } catch (RuntimeException ignored) {
                        }
                        tonePlayer.volume = volume;
                    }
                    toneGenerator = (ToneGenerator) tonePlayer.generator;
                    if (toneGenerator != null) {
                        toneGenerator.startTone(toneType, durationMs);
                    }
                } catch (RuntimeException ignored) {
                }
                // The call always answers success with null, even when no tone could be played.
                result.success(null);
                return;
            }
            // Handles sharing, opening and saving documents, links, dialing and the uptime clock
            // against the plugin's context.
            case 19: {
                DevicePlugin devicePlugin = (DevicePlugin) obj;
                Context context = devicePlugin.context;
                call.getClass();
                String method = (String) call.method;
                switch (method) {
                    case "shareFile": {
                        String path = (String) call.argument("path");
                        if (path == null) {
                            path = "";
                        }
                        String mime = (String) call.argument("mime");
                        if (mime == null) {
                            mime = "application/pdf";
                        }
                        String text = (String) call.argument("text");
                        String targetPackage = (String) call.argument("package");
                        String jid = (String) call.argument("jid");
                        // Missing arguments default to an empty path and a PDF mime type; text and
                        // the package are optional.
                        File file = new File(path);
                        File shareDir = new File(context.getCacheDir(), "share");
                        boolean shared;
                        // Only files directly inside the cache "share" folder may be shared
                        if (file.exists()) {
                            File parentFile = file.getParentFile();
                            // Both sides are canonical paths, so a path written with ".." is
                            // resolved before comparison; a file in a subfolder of the share
                            // folder has a different parent and is rejected.
                            if (Equality.areEqual(parentFile != null ? parentFile.getCanonicalPath() : null, shareDir.getCanonicalPath())) {
                                // The content URI comes from the file provider whose authority is
                                // the package name plus ".share", and the intent grants the
                                // receiver access to that URI.
                                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".share", file);
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType(mime);
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                if (text != null) {
                                    intent.putExtra("android.intent.extra.TEXT", text);
                                }
                                // The jid extra is added only when the requested package equals
                                // one specific messaging package.
                                if (jid != null && Equality.areEqual(targetPackage, "com.whatsapp")) {
                                    intent.putExtra("jid", jid);
                                }
                                intent.addFlags(1);
                                boolean launched = false;
                                // A requested package is tried first; if it has no matching
                                // activity the same intent falls back to a chooser.
                                if (targetPackage != null) {
                                    try {
                                        context.startActivity(new Intent(intent).setPackage(targetPackage)
                                                .addFlags(268435456));
                                        launched = true;
                                    } catch (ActivityNotFoundException ignored) {
                                    }
                                }
                                if (!launched) {
                                    try {
                                        context.startActivity(Intent.createChooser(intent, null).addFlags(268435457));
                                    } catch (ActivityNotFoundException e) {
                                        result.success(false);
                                        return;
                                    }
                                }
                                shared = true;
                                result.success(shared);
                                return;
                            }
                        }
                        // Reached when the file does not exist or is not directly inside the share
                        // folder.
                        shared = false;
                        result.success(shared);
                        return;
                    }
                    case "openUrl": {
                        String url = (String) call.argument("url");
                        if (url == null) {
                            url = "";
                        }
                        boolean opened;
                        if (StringChecks.startsWith(url, "https://", false)) {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
                                opened = true;
                            } catch (ActivityNotFoundException e) {
                                opened = false;
                            }
                        } else {
                            opened = false;
                        }
                        result.success(opened);
                        return;
                    }
                    case "openDocument": {
                        String uriString = (String) call.argument("uri");
                        String path = (String) call.argument("path");
                        String mime = (String) call.argument("mime");
                        if (mime == null) {
                            mime = "application/pdf";
                        }
                        boolean opened = false;
                        Uri uri = null;
                        // A uri argument takes precedence over path; a path is turned into a
                        // provider URI, and if that throws IllegalArgumentException nothing is
                        // opened and the call answers false.
                        if (uriString != null) {
                            uri = Uri.parse(uriString);
                        } else if (path != null) {
                            try {
                                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".share", new File(path));
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        if (uri != null) {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW")
                                        .setDataAndType(uri, mime).addFlags(268435457));
                                opened = true;
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                        result.success(opened);
                        return;
                    }
                    case "dial": {
                        String url = (String) call.argument("url");
                        if (url == null) {
                            url = "";
                        }
                        boolean dialed;
                        // Only "tel:" URIs are handed to the dialer, which shows the number
                        // without placing the call.
                        if (StringChecks.startsWith(url, "tel:", false)) {
                            try {
                                context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)).addFlags(268435456));
                                dialed = true;
                            } catch (ActivityNotFoundException e) {
                                dialed = false;
                            }
                        } else {
                            dialed = false;
                        }
                        result.success(dialed);
                        return;
                    }
                    case "saveDocument":
                        // Defaults are an empty source path, "document.pdf", a PDF mime type and a
                        // fixed folder name; any exception is reported as a "save_failed" error
                        // carrying its message.
                        try {
                            String pathArg = (String) call.argument("path");
                            String sourcePath = pathArg != null ? pathArg : "";
                            String name = (String) call.argument("name");
                            if (name == null) {
                                name = "document.pdf";
                            }
                            String mime = (String) call.argument("mime");
                            if (mime == null) {
                                mime = "application/pdf";
                            }
                            String folder = (String) call.argument("folder");
                            result.success(devicePlugin.saveDocument(sourcePath, name, mime, folder != null ? folder : "OrderDesk"));
                            return;
                        } catch (Exception e) {
                            result.error("save_failed", e.getMessage(), null);
                            return;
                        }
                    case "elapsedRealtime":
                        // Milliseconds since boot, including time spent asleep.
                        result.success(SystemClock.elapsedRealtime());
                        return;
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
            // Every remaining kind treats the target as a PrintPlugin and handles only
            // "printImage".
            default: {
                PrintPlugin printPlugin = (PrintPlugin) obj;
                call.getClass();
                if (!((String) call.method).equals("printImage")) {
                    result.notImplemented();
                    return;
                }
                try {
                    Integer widthArg = (Integer) call.argument("width");
                    int width = widthArg != null ? widthArg.intValue() : 0;
                    Integer heightArg = (Integer) call.argument("height");
                    int height = heightArg != null ? heightArg.intValue() : 0;
                    byte[] bits = (byte[]) call.argument("bits");
                    if (bits == null) {
                        bits = new byte[0];
                    }
                    Integer paperArg = (Integer) call.argument("paper_mm");
                    // The paper width in millimetres defaults to 72 and is handed to the print
                    // adapter; the print attributes themselves always request A4 media.
                    int paperMm = paperArg != null ? paperArg.intValue() : 72;
                    String jobName = (String) call.argument("job");
                    if (jobName == null) {
                        jobName = "OrderDesk+";
                    }
                    // Requires positive dimensions and at least (width + 7) / 8 * height bytes; for
                    // example width 384 and height 100 give 48 bytes per row and need 4800 bytes.
                    if (width > 0 && height > 0 && bits.length >= (width + 7) / 8 * height) {
                        // One bit per pixel, most significant bit first, rows padded to whole bytes;
                        // a set bit is black
                        int bytesPerRow = (width + 7) / 8;
                        int[] pixels = new int[width * height];
                        for (int row = 0; row < height; row++) {
                            for (int column = 0; column < width; column++) {
                                // For row 2 and column 10 at width 384, the byte index is 10 / 8 +
                                // 2 * 48 = 97 and the mask is 128 >> 2 = 32, so that pixel is
                                // black when bit value 32 of byte 97 is set.
                                pixels[row * width + column] = (bits[column / 8 + row * bytesPerRow] & (128 >> (column % 8))) != 0 ? -16777216 : -1;
                            }
                        }
                        final Bitmap createBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                        createBitmap.getClass();
                        Object systemService = ((Activity) printPlugin.activity).getSystemService("print");
                        systemService.getClass();
                        PrintManager printManager = (PrintManager) systemService;
                        PrintAttributes attributes = new PrintAttributes.Builder()
                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
                        attributes.getClass();
                        // The bitmap, job name and plugin go to the adapter, which produces the
                        // printed pages; the call answers success as soon as the job is queued,
                        // not when printing finishes.
                        printManager.print(jobName, new BitmapPrintAdapter(attributes, paperMm, createBitmap, jobName, printPlugin), attributes);
                        result.success(null);
                    } else {
                        result.error("bad_image", "The picture to print is empty", null);
                    }
                } catch (Exception e) {
                    // Any exception, including a wrong argument type, becomes a "print_failed"
                    // error carrying its message.
                    result.error("print_failed", e.getMessage(), null);
                }
                return;
            }
        }
    }

    /**
     * The returned string is only a label for the future being built; the real result arrives
     * later through the completer.
     */
    @Override
    public Object shutdown(FutureCompleter completer) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 completes the completer from the job's completion handler.
            case 0:
                ((CoroutineJob) obj).invokeOnCompletion(new FunctionAdapter(2, completer));
                return "Job.asListenableFuture";
            case 2:
                // Kind 2 stores the completer under the registry lock, so whatever finishes camera
                // deinit later completes the future created below.
                CameraRegistry registry = (CameraRegistry) obj;
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            default:
                CameraSystem cameraSystem = (CameraSystem) obj;
                cameraSystem.scheduler.stop();
                // The rotation provider is reset only if it was already created, so shutdown never
                // creates it just to tear it down; rotation -1 marks it as having no current
                // value.
                if (cameraSystem.rotationProvider.isInitialized()) {
                    RotationProvider rotationProvider = (RotationProvider) cameraSystem.rotationProvider.getValue();
                    synchronized (rotationProvider.lock) {
                        rotationProvider.orientationListener.disable();
                        rotationProvider.listeners.clear();
                        rotationProvider.rotation = -1;
                    }
                }
                CameraRegistry cameraRegistry = cameraSystem.cameraRegistry;
                FutureResult deinitFuture;
                synchronized (cameraRegistry.lock) {
                    // With no cameras left, an existing deinit future is reused, or an already
                    // completed one is returned.
                    boolean empty = cameraRegistry.cameras.isEmpty();
                    deinitFuture = cameraRegistry.deinitFuture;
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = CompletedFuture.EMPTY;
                        }
                    } else {
                        // Only the first shutdown creates the deinit future; repeated calls while
                        // cameras are still releasing reuse it instead of making a second
                        // completer.
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapters.getFuture(new MultiplexCallback(2, cameraRegistry));
                            cameraRegistry.deinitFuture = deinitFuture;
                        }
                        // Cameras are moved to the releasing set before release starts, each
                        // release gets a listener holding the registry and that camera, and the
                        // map is cleared, all under the lock so no other caller sees a
                        // half-cleared registry.
                        cameraRegistry.releasingCameras.addAll(cameraRegistry.cameras.values());
                        for (CameraUnit camera : (Collection<CameraUnit>) cameraRegistry.cameras.values()) {
                            camera.release().addListener(new CallbackRunnable(7, cameraRegistry, camera), DirectExecutors.get());
                        }
                        cameraRegistry.cameras.clear();
                    }
                }
                // The caller's completer is attached to the deinit future on the camera system's
                // executor, so the shutdown future finishes only after camera release has.
                deinitFuture.addListener(new CallbackRunnable(9, cameraSystem, completer), cameraSystem.executor);
                return "CameraX shutdownInternal";
        }
    }

    /**
     * Answers false only when the controller has no camera; a camera without a control still
     * answers true even though no zoom is applied.
     */
    @Override
    public boolean setZoom(float f) {
        ScannerHandler scannerHandler = (ScannerHandler) this.target;
        try {
            BarcodeScannerController controller = scannerHandler.controller;
            controller.getClass();
            CameraHandle camera = controller.camera;
            if (camera == null) {
                throw new NoCameraException();
            }
            CameraControlHandle control = camera.getControl();
            if (control != null) {
                ((ZoomControl) control).setZoomRatio(f);
            }
            return true;
        } catch (NoCameraException e) {
            return false;
        }
    }

    @Override
    public void bindSurface(CameraSurfaceRequest surfaceRequest) {
        // The producer is sized to the requested resolution before its surface is handed over, and
        // a new single-thread executor is created on every call to run the result consumer holding
        // that surface.
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.target;
        surfaceRequest.getClass();
        surfaceProducer.setCallback(new CallbackAdapter(11, surfaceRequest));
        surfaceProducer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surface.getClass();
        surfaceRequest.provideSurface(surface, Executors.newSingleThreadExecutor(), new ResultConsumer(1, surface));
    }

    /**
     * A null reply or unreadable JSON counts as not handled; in every case the outcome is
     * forwarded to the key response handler held by the wrapped callback.
     */
    @Override
    public void handleKeyReply(Object reply) {
        MultiplexCallback keyCallback = (MultiplexCallback) this.target;
        boolean handled = false;
        try {
            if (reply != null) {
                handled = ((JSONObject) reply).getBoolean("handled");
            }
        } catch (JSONException e) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
        }
        ((KeyResponseHandler) keyCallback.target).onKeyEventHandled(handled);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared; at the call site T is inferred as RuntimeException, so the caller can write throw
     * and this method throws before returning.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
