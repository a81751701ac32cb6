/*
 * Combines many unrelated roles in one class. The integer kind records which constructor filled
 * the two untyped slots, primary and secondary, and picks the branch that shared methods such as
 * onMessage and runSuspend take. Every method casts those slots to the types its own role expects,
 * so calling it on an instance built for another role fails with a ClassCastException. The roles
 * are order-alert notification channels and permission status, an RSA key wrapper in the Android
 * keystore, camera zoom and capture-session callbacks, a Bluetooth GATT connection registry,
 * Flutter key-event and keyboard-state handlers, and emoji glyph checks. The companion object
 * holds a lazily built shared instance and a fixed default instance.
 */
package unnamed

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.util.Range
import android.view.KeyEvent

import com.norrator.pos.MainActivity

import io.flutter.embedding.engine.FlutterJNI

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

class PluginRouter : CameraZoom, ResponseReceiver, KeyCipher, FailureCallback, Flow, BinaryMessageHandler, ChannelCallHandler, KeyResponder, StreamHandler, KeyReplyHandler {
    // Selects which of the combined roles this instance plays
    @JvmField
    val kind: Int
    /**
     * First untyped slot, whose type depends on kind: a keystore alias String for kind 27, the
     * Activity for kind 1, a sink for the event-stream role, or the address-keyed connection map
     * for kind 25.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, often the Context, the channel or the second map of a role; some
     * methods replace its value after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Fills both slots with defaults for kinds 12, 13, 14 and 25; any other kind gets a
     * ReentrantLock and an empty LinkedHashMap. For example, PluginRouter(25) yields the two empty
     * concurrent maps that registerGatt and disconnect rely on, and kind 13 nests a fresh kind-12
     * instance in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        val defaultValue = EmptyList.INSTANCE
        when (kind) {
            12 -> {
                primary = ClosedCaptureSession()
                secondary = AtomicRefs.of(defaultValue)
            }
            13 -> {
                val holder = CaptureCallbacks()
                holder.callbacks = AtomicRefs.of(defaultValue)
                primary = holder
                secondary = PluginRouter(12)
            }
            14 -> {
                primary = EmptySet.INSTANCE
                secondary = EmptyMap.INSTANCE
            }
            25 -> {
                primary = ConcurrentHashMap<Any, Any>()
                secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any, Any>()
            }
        }
    }

    /**
     * Leaves both slots null; the caller must assign them, as getInstance does for kind 23.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * The first argument goes to secondary and the second to primary. handleBinaryMessage builds
     * PluginRouter(this, reply, 6, false), so handleKeyReply later finds the reply in primary and the
     * originating router in secondary.
     */
    constructor(second: Any?, first: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.secondary = second
        this.primary = first
    }

    /**
     * Kind 3 keeps the name in secondary and the target in primary.
     */
    constructor(name: String, target: RouterTarget, extra: RouterExtra) {
        this.kind = 3
        this.secondary = name
        this.primary = target
    }

    /**
     * Kind 5 hands itself to the event channel only after secondary is set. primary stays null
     * until onListen stores a sink, and onCancel clears it again.
     */
    constructor(messenger: BinaryMessenger) {
        this.kind = 5
        val channel = NamedChannel(messenger, "dev.steenbakker.mobile_scanner/scanner/event", 0)
        this.secondary = channel
        channel.c(this)
    }

    /**
     * Kind 26 keeps the key-event channel in primary and the character combiner in secondary;
     * sendKeyEvent reads both.
     */
    constructor(channel: KeyEventChannel) {
        this.kind = 26
        this.secondary = KeyCharacterCombiner()
        this.primary = channel
    }

    /**
     * Kind 28 starts primary as an empty map, which onMethodCall returns when no keyboard
     * channel is available.
     */
    constructor(plugin: MultiplexHandler) {
        this.kind = 28
        this.secondary = plugin
        this.primary = HashMap<Any, Any>()
    }

    /**
     * Kind 1 serves the alert channel. If channel creation fails, the failure is only logged, so
     * the method handler is still registered.
     */
    constructor(activity: MainActivity, messenger: PluginMessenger) {
        this.kind = 1
        this.primary = activity
        this.secondary = activity.getApplicationContext()
        try {
            createNotificationChannels()
        } catch (e: Throwable) {
            Log.w("ServeDesk", "Order alert channels unavailable", e)
        }
        // Registers the handler last, so calls that arrive through it see both slots already set.
        NamedChannel(messenger, "norrator/alerts", 1).b(MultiplexCallback(1, this))
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 27 derives the alias from the package name, a fixed suffix and options.d(). It creates
     * an RSA key pair only when either the key or the certificate is missing under that alias.
     */
    constructor(context: Context, options: StorageOptions) {
        this.kind = 27
        this.secondary = context
        val alias = context.getPackageName() + ".FlutterSecureStoragePluginKeyOAEP" + options.d()
        this.primary = alias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val privateKey : Key? = keyStore.getKey(alias, null)
        val certificate : Certificate? = keyStore.getCertificate(alias)
        if (privateKey == null || certificate == null) {
            val locale = Locale.getDefault()
            try {
                // Generation runs with the default locale set to English, and the finally block
                // restores the previous locale even if generation throws.
                setAppLocale(Locale.ENGLISH)
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // Field 1 is Calendar.YEAR, so the certificate is valid for 25 years from now.
                end.add(1, 25)
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                generator.initialize(createKeySpec(start, end))
                generator.generateKeyPair()
            } finally {
                setAppLocale(locale)
            }
        }
    }

    /**
     * Kind 29 keeps the localization channel in primary and installs a handler that refers back to
     * this instance.
     */
    constructor(executor: DartExecutor) {
        this.kind = 29
        val handler = MultiplexHandler(9, this)
        val channel = NamedChannel(executor, "flutter/localization", MethodCodecs.JSON)
        this.primary = channel
        channel.b(handler)
    }

    constructor(owner: UseCaseOwner, config: UseCaseConfig) {
        this.kind = 11
        this.primary = owner
        this.secondary = config
    }

    /**
     * Kind 10 holds a provider for the CameraManager and the thread holder that openCamera uses.
     */
    constructor(managerProvider: CameraManagerProvider, threads: CameraThreads) {
        this.kind = 10
        this.primary = managerProvider
        this.secondary = threads
    }

    /**
     * Kind 18 keeps the checker in secondary; hasGlyphs reads its paint from there.
     */
    constructor(source: EmojiMetadataRepo, options: MultiplexTable, checker: GlyphChecker) {
        this.kind = 18
        this.primary = source
        this.secondary = checker
    }

    /**
     * Kind 19 keeps the name in primary and leaves secondary null until addAnnotation creates the
     * map lazily.
     */
    constructor(name: String) {
        this.kind = 19
        this.secondary = null
        this.primary = name
    }

    /**
     * Kind 17 attaches a text watcher and then installs the process-wide editable factory held in
     * vs.b.
     */
    constructor(editText: EmojiEditText) {
        this.kind = 17
        this.primary = editText
        val watcher = EmojiTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked initialisation under the vs.a lock, so only one factory is ever published
        // even when several editors are built at once.
        if (vs.b == null) {
            synchronized(vs.a) {
                if (vs.b == null) {
                    val factory = vs()
                    try {
                        // Looks the class up without initialising it. If the lookup fails, vs.c
                        // stays unset but the factory is still published.
                        vs.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, vs::class.java.getClassLoader())
                    } catch (ignored: Throwable) {
                        // The watcher class stays unset when it cannot be loaded
                    }
                    vs.b = factory
                }
            }
        }
        editText.setEditableFactory(vs.b)
    }

    /**
     * Purpose 3 is encrypt plus decrypt. The digest, ECB mode and OAEP padding must match the
     * transformation used by wrapKey and unwrapKey, or the keystore rejects the key.
     */
    fun createKeySpec(calendar: Calendar, calendar1: Calendar): KeyGenParameterSpec {
        val alias = this.primary as String
        return KeyGenParameterSpec.Builder(alias, 3)
            .setCertificateSubject(X500Principal("CN=$alias"))
            .setDigests("SHA-256")
            .setBlockModes("ECB")
            .setEncryptionPaddings("OAEPPadding")
            .setCertificateSerialNumber(BigInteger.valueOf(1L))
            .setCertificateNotBefore(calendar.getTime())
            .setCertificateNotAfter(calendar1.getTime())
            .build()
    }

    /**
     * Status 0 posts the typeface to the callback; any other status posts that status instead.
     * Both paths deliver on the handler's thread.
     */
    fun postTypefaceResult(result: FontResult) {
        val handler = this.secondary as Handler
        val callback = this.primary as FontCallback
        val status = result.b
        if (status == 0) {
            val typeface: Typeface = result.a
            handler.post(TypefaceRunnable(1, callback, typeface))
        } else {
            handler.post(FontFailedRunnable(callback, status))
        }
    }

    /**
     * Reads the upper bound of the zoom Range in secondary; buildZoomRequest rejects ratios above
     * it.
     */
    override fun getMaxZoom(): Float {
        return ((this.secondary as Range<*>).upper as Number).toFloat()
    }

    override fun getMinZoom(): Float {
        return ((this.secondary as Range<*>).lower as Number).toFloat()
    }

    /**
     * On API 28 and later the callback runs on the holder's executor; on older APIs it runs on the
     * handler from threads.a(). The trace section ends in finally even if openCamera throws.
     */
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        val threads = this.secondary as CameraThreads
        val manager = (this.primary as CameraManagerProvider).get() as CameraManager
        val traceName = CameraId.name(cameraId) + "#openCamera"
        try {
            Trace.beginSection(traceName)
            if (Build.VERSION.SDK_INT >= 28) {
                val executor = threads.h.value as Executor
                manager.openCamera(cameraId, executor, callback)
            } else {
                manager.openCamera(cameraId, callback, threads.a())
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Opens the per-app notification screen on API 26 and later, or the app details screen before
     * that. If the first launch throws, it tries the details screen again and returns false only
     * when both launches fail.
     */
    fun openNotificationSettings(): Boolean {
        val activity = this.primary as Activity
        val context = this.secondary as Context
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
        } else {
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()))
        }
        try {
            activity.startActivity(intent)
            return true
        } catch (e: Throwable) {
            try {
                activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())))
                return true
            } catch (e2: Throwable) {
                return false
            }
        }
    }

    /**
     * Below API 33, or when POST_NOTIFICATIONS is already granted (0), the answer depends only on
     * whether notifications are enabled. Otherwise it returns "blocked" only when the permission
     * was asked before and no rationale is due. For example, asked=true with rationale=false gives
     * "blocked", and asked=false always gives "ask".
     */
    fun getNotificationPermissionStatus(): String {
        val context = this.secondary as Context
        val notificationsEnabled = NotificationApi.areEnabled(NotificationHelper(context).manager)
        if (Build.VERSION.SDK_INT < 33) {
            return if (notificationsEnabled) "granted" else "blocked"
        }
        if (PermissionCompat.check(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            return if (notificationsEnabled) "granted" else "blocked"
        }
        val asked = context.getSharedPreferences("norrator_alerts", 0).getBoolean("notification_permission_asked", false)
        val activity = this.primary as Activity
        // Both arguments are the same literal, so this is always true and the choice below rests
        // on the SDK check, which already holds at this point.
        val samePermission = TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")
        val showRationale = if (Build.VERSION.SDK_INT >= 33 || !samePermission) {
            if (Build.VERSION.SDK_INT >= 32) {
                RationaleApi32.shouldShow(activity, "android.permission.POST_NOTIFICATIONS")
            } else if (Build.VERSION.SDK_INT == 31) {
                RationaleApi31.shouldShow(activity, "android.permission.POST_NOTIFICATIONS")
            } else {
                RationaleApi23.shouldShow(activity, "android.permission.POST_NOTIFICATIONS")
            }
        } else {
            false
        }
        return if (asked && !showRationale) "blocked" else "ask"
    }

    /**
     * Posts the map to the main thread, because the work in r2 must not run on the caller's
     * thread.
     */
    fun postMapToMainThread(map: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(CallbackRunnable(1, this, map))
    }

    /**
     * computeIfAbsent keeps a single connection per GATT object, so repeat calls reuse it and only
     * update d. Indexing by device address replaces any earlier connection with the same address.
     */
    fun registerGatt(gatt: BluetoothGatt, d: Boolean): GattConnection {
        val factory = MultiplexFactory(2)
        val entry = (this.secondary as ConcurrentHashMap<Any, Any>).computeIfAbsent(gatt, factory::f)
        val connection = entry as GattConnection
        connection.d = d
        val byAddress = this.primary as ConcurrentHashMap<String, GattConnection>
        val address = connection.a.getDevice().getAddress()
        byAddress.put(address, connection)
        return connection
    }

    /**
     * Changes the process default locale, which later locale-sensitive calls such as key
     * generation pick up, and applies the same locale to a configuration derived from the context.
     */
    fun setAppLocale(locale: Locale) {
        Locale.setDefault(locale)
        val context = this.secondary as Context
        val configuration: Configuration = context.getResources().getConfiguration()
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }

    fun getAlertSoundUri(type: String): Uri {
        val soundName = if (type == "new_order") "tf_new_order" else if (type == "online_order") "tf_online_order" else "tf_ready"
        return Uri.parse("android.resource://" + (this.secondary as Context).getPackageName() + "/raw/" + soundName)
    }

    /**
     * Keyed by annotation type, so a second annotation of the same type replaces the first.
     */
    fun addAnnotation(annotation: Annotation) {
        if (this.secondary as HashMap<Any, Any>? == null) {
            this.secondary = HashMap<Any, Any>()
        }
        (this.secondary as HashMap<Any, Any>).put(annotation.annotationClass.java, annotation)
    }

    /**
     * Kind 16 closes the stream at once when the owner's flag is set, and otherwise hands it to
     * the owner along with a close action. Every other kind reads the body, and when BodyReader.mayRetry accepts
     * the first failure it retries once and reports the second exception instead.
     */
    override fun onMessage(o: Any?) {
        when (this.kind) {
            16 -> {
                val stream = o as ResponseStream
                val owner = (this.secondary as StreamOwnerHolder).owner as StreamOwner
                if (owner.g.get()) {
                    stream.close()
                    return
                } else {
                    owner.register(CallbackRunnable(15, owner, stream), TaskRunnable(4, stream))
                    return
                }
            }
            else -> {
                val body = o as ResponseBody
                val reader = this.secondary as BodyReader
                val callback = this.primary as ResponseCallback
                try {
                    callback.onBody(BodyReader.readAll(reader, body))
                    return
                } catch (ex: Exception) {
                    if (BodyReader.mayRetry(reader, "readAll", null, ex)) {
                        try {
                            callback.onBody(BodyReader.readAll(reader, body))
                            return
                        } catch (ex2: Exception) {
                            callback.z(ex2)
                            return
                        }
                    }
                    callback.z(ex)
                    return
                }
            }
        }
    }

    /**
     * require throws IllegalArgumentException for a ratio outside [min, max]. On API 34 and later
     * it also sets the settings override to 1 (zoom), but only when the camera lists that value
     * among its available overrides.
     */
    override fun buildZoomRequest(zoomRatio: Float, request: RequestControl): ParameterUpdate {
        val k = this.getMinZoom()
        require(zoomRatio <= this.getMaxZoom() && k <= zoomRatio)
        val map = mutableMapOf<Any, Any>(CaptureRequest.CONTROL_ZOOM_RATIO to zoomRatio)
        if (Build.VERSION.SDK_INT >= 34) {
            val characteristics = (this.primary as CameraProperties).metadata
            val supportsOverride: Boolean
            if (Build.VERSION.SDK_INT >= 34) {
                val overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                val overrides = (characteristics as CameraMetadata).c(overridesKey) as IntArray?
                supportsOverride = overrides != null && ArrayChecks.contains(1, overrides)
            } else {
                supportsOverride = false
            }
            if (supportsOverride) {
                map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
            }
        }
        return RequestControl.put(request, map)
    }

    /**
     * Takes the active pixel area from the camera characteristics held in primary.
     */
    override fun getSensorActiveArraySize(): Rect {
        val characteristics = (this.primary as CameraProperties).metadata as CameraMetadata
        val key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        return characteristics.c(key) as Rect
    }

    override fun getCipher(context: Context): Cipher? {
        return null
    }

    /**
     * Lists the same keys buildZoomRequest may set, adding the override key only on API 34 and
     * later, so both methods agree on which keys are touched.
     */
    override fun createCaptureRequest(request: RequestControl): ParameterUpdate {
        val keys = arrayListOf<CaptureRequest.Key<*>>(CaptureRequest.CONTROL_ZOOM_RATIO)
        if (Build.VERSION.SDK_INT >= 34) {
            val key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE
            keys.add(key)
        }
        return request.remove(keys, RequestSource.DEFAULT)
    }

    /**
     * Notifies every registered callback in list order, passing the session object held in primary
     * (the one set up by kind 12) rather than the string argument.
     */
    fun notifySessionClosed(session: String) {
        val callbacks = ((this.secondary as AtomicValue).value as List<CameraCaptureSession.StateCallback>).iterator()
        while (callbacks.hasNext()) {
            callbacks.next().onClosed(this.primary as ClosedCaptureSession)
        }
    }

    fun notifyConfigured(session: String) {
        val callbacks = ((this.secondary as AtomicValue).value as List<CameraCaptureSession.StateCallback>).iterator()
        while (callbacks.hasNext()) {
            callbacks.next().onConfigured(this.primary as ClosedCaptureSession)
        }
    }

    fun notifyConfigureFailed(session: String) {
        val callbacks = ((this.secondary as AtomicValue).value as List<CameraCaptureSession.StateCallback>).iterator()
        while (callbacks.hasNext()) {
            callbacks.next().onConfigureFailed(this.primary as ClosedCaptureSession)
        }
    }

    /**
     * Copies the map into an unmodifiable snapshot, so later addAnnotation calls do not change
     * options already built; a null map gives an empty map.
     */
    fun buildStorageOptions(): FieldDescriptor {
        val map = this.secondary as HashMap<*, *>?
        val options = if (map == null) Collections.EMPTY_MAP else Collections.unmodifiableMap(HashMap(map))
        return FieldDescriptor(this.primary as String, options)
    }

    /**
     * Does nothing below API 26 or when no NotificationManager exists. Usage 10 is
     * notification-event audio and content type 4 is sonification.
     */
    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        val systemService = (this.secondary as Context).getSystemService(NotificationManager::class.java)
        if (systemService == null) {
            return
        }
        val attributes = AudioAttributes.Builder().setUsage(10).setContentType(4).build()
        val channels = listOf(
            Pair("new_order", "New orders (kitchen)"),
            Pair("online_order", "New online orders"),
            Pair("ready", "Food ready")
        )
        for (channelInfo in channels) {
            val type = channelInfo.first
            val name = channelInfo.second
            // Each channel has its own try block, so one failing channel does not stop the others.
            // The channel IDs carry a _v1 suffix while the sound comes from getAlertSoundUri with
            // the same type.
            try {
                AlertChannels.check()
                val channel: NotificationChannel = AlertChannels.create(if (type == "new_order") "tf_new_order_v1" else if (type == "online_order") "tf_online_order_v1" else "tf_ready_v1", name)
                channel.setSound(getAlertSoundUri(type), attributes)
                AlertChannels.setAlerting(channel)
                systemService.createNotificationChannel(channel)
            } catch (e: Throwable) {
                Log.w("ServeDesk", "Order alert channel $type unavailable", e)
            }
        }
    }

    /**
     * Returns false when the state is already CLOSED. Only the thread whose compareAndSet succeeds
     * removes the registry entries, so concurrent calls report true exactly once.
     */
    fun disconnect(connection: GattConnection): Boolean {
        val gatt = connection.a
        while (true) {
            val current = connection.a()
            val closed = GattState.CLOSED
            if (current == closed) {
                return false
            }
            val state = connection.b as AtomicReference<Any?>
            do {
                if (state.compareAndSet(current, closed)) {
                    val byAddress = this.primary as ConcurrentHashMap<String, GattConnection>
                    val address = gatt.getDevice().getAddress()
                    // The two-argument remove deletes the entry only if it still maps to this
                    // connection, so a newer registration under the same address survives.
                    byAddress.remove(address, connection)
                    (this.secondary as ConcurrentHashMap<*, *>).remove(gatt)
                    return true
                }
            } while (state.get() == current)
        }
    }

    /**
     * A cancellation for target 2 is logged as a short message without the exception; every other
     * failure is logged with its target and the throwable.
     */
    override fun onError(e: Throwable) {
        val target: Int = (this.primary as SurfaceOutEdge).targets
        if (target == 2 && e is CancellationException) {
            CameraLogger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
            return
        }
        CameraLogger.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + SurfaceTargetNames.join(target), e)
    }

    /**
     * Looks the connection up by device address, as indexed by registerGatt, and throws
     * DEVICE_NOT_FOUND when it is absent.
     */
    fun getDevice(deviceId: String): GattConnection {
        val connection = (this.primary as ConcurrentHashMap<String, GattConnection>)[deviceId]
        if (connection != null) {
            return connection
        }
        throw BleError.of(BleErrorCode.DEVICE_NOT_FOUND, "Unknown deviceId: " + deviceId, null)
    }

    /**
     * Kind 20 collects from the upstream router and hands any error to the handler in secondary.
     * Kind 21 wraps the collector with fresh state. All other kinds forward to the MultiplexHandler in primary.
     */
    override suspend fun runSuspend(collector: FlowCollector) {
        when (this.kind) {
            20 -> {
                val upstream = this.primary as PluginRouter
                val error = CatchingFlow.collect(upstream, collector) as Throwable?
                if (error == null) {
                    return
                }
                val handler = this.secondary as CatchAction
                handler.c(collector, error)
            }
            21 -> {
                val state = FlowState()
                (this.primary as CollectedFlow).collect(DistinctCollector(state, collector, this.secondary as Equivalence))
            }
            else -> {
                (this.primary as MultiplexHandler).collect(MultiplexCollector(3, collector, this.secondary as ValueTransform))
            }
        }
    }

    /**
     * Caches the verdict in rasterizer.c, where 0 is unchecked, 1 is missing and 2 is present.
     * Only the first call copies the [start, end) characters into the shared builder and asks the
     * paint; later calls just read the cached value.
     */
    fun hasGlyphs(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        if (rasterizer.c == 0) {
            val checker = this.secondary as GlyphChecker
            val metadata = rasterizer.b()
            val offset = metadata.a(8)
            if (offset != 0) {
                (metadata.X as ByteBuffer).getShort(offset + metadata.U)
            }
            val builders = GlyphChecker.BUILDERS
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint: TextPaint = checker.a
            val text = builder.toString()
            val level = GlyphApiLevel.LEVEL
            rasterizer.c = if (PaintCompat.hasGlyph(paint, text)) {
                2
            } else {
                1
            }
        }
        return rasterizer.c == 2
    }

    /**
     * Decodes the buffer with the channel's codec and answers through a kind-6 wrapper. A
     * RuntimeException is logged under the channel name and answered with null, so the sender is
     * not left waiting.
     */
    public override fun handleBinaryMessage(buffer: ByteBuffer?, reply: BinaryReply) {
        val channel = this.secondary as MultiplexChannel
        try {
            val handler = this.primary as MessageHandler
            val message = (channel.extra as MessageCodec).decodeMessage(buffer)
            handler.k(message, PluginRouter(this, reply, 6, false))
        } catch (runtimeException: RuntimeException) {
            Log.e("BasicMessageChannel#" + (channel.W as String), "Failed to handle message", runtimeException)
            reply.a(null)
        }
    }

    /**
     * With no keyboard channel it returns the cached map. Any method other than getKeyboardState
     * answers not implemented. Otherwise it snapshots the first handler's state into primary; if that
     * throws IllegalStateException, it reports an error in place of the map.
     */
    public override fun onMethodCall(call: CallData, result: ChannelResult) {
        val channel = (this.secondary as MultiplexHandler).target as MultiplexChannel?
        if (channel == null) {
            result.success(this.primary as Map<*, *>?)
            return
        }
        if (!(call.method as String).equals("getKeyboardState")) {
            result.notImplemented()
            return
        }
        try {
            val handlers = channel.target as Array<KeyResponder>
            this.primary = Collections.unmodifiableMap((handlers[0] as KeyEmbedderResponder).pressedKeys)
        } catch (e: IllegalStateException) {
            result.error("error", e.message, null)
            return
        }
        result.success(this.primary as Map<*, *>?)
    }

    /**
     * Only ACTION_DOWN (0) and ACTION_UP (1) are forwarded; any other action is answered false at
     * once. plainCodePoint ignores modifiers by passing meta state 0.
     */
    public override fun sendKeyEvent(keyEvent: KeyEvent, callback: KeyResponseHandler) {
        val action = keyEvent.action
        if (action != 0 && action != 1) {
            callback.onKeyEventHandled(false)
            return
        }
        val character = (this.secondary as KeyCharacterCombiner).combine(keyEvent.unicodeChar)
        val isKeyUp = action != 0
        val keyChannel = this.primary as KeyEventChannel
        val replyHandler = MultiplexCallback(6, callback)
        val messageChannel = keyChannel.a
        val map = HashMap<String, Any>()
        map["type"] = if (isKeyUp) "keyup" else "keydown"
        map["keymap"] = "android"
        map["flags"] = keyEvent.flags
        map["plainCodePoint"] = keyEvent.getUnicodeChar(0)
        map["codePoint"] = keyEvent.unicodeChar
        map["keyCode"] = keyEvent.keyCode
        map["scanCode"] = keyEvent.scanCode
        map["metaState"] = keyEvent.metaState
        map["character"] = character.toString()
        map["source"] = keyEvent.source
        map["deviceId"] = keyEvent.deviceId
        map["repeatCount"] = keyEvent.repeatCount
        messageChannel.send(map, MultiplexCallback(7, replyHandler))
    }

    /**
     * Mode 3 is WRAP_MODE with the certificate's public key. The OAEP parameters (SHA-256 digest,
     * MGF1 with SHA-1) must be identical to those in unwrapKey, or unwrapping fails.
     */
    public override fun wrapKey(key: Key?): ByteArray? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = this.primary as String
        val certificate: Certificate? = keyStore.getCertificate(alias)
        if (certificate == null) {
            throw Exception("No certificate found under alias: $alias")
        }
        val publicKey: PublicKey? = certificate.publicKey
        if (publicKey == null) {
            throw Exception("No key found under alias: $alias")
        }
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround")
        cipher.init(3, publicKey, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        return cipher.wrap(key)
    }

    /**
     * Mode 4 is UNWRAP_MODE, and the result is rebuilt as an AES secret key (type 3). It throws
     * when the alias holds no key or holds a key that is not private.
     */
    public override fun unwrapKey(bs: ByteArray?): Key? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = this.primary as String
        val key = keyStore.getKey(alias, null)
        if (key == null) {
            throw Exception("No key found under alias: $alias")
        }
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val privateKey = key
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround")
        cipher.init(4, privateKey, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        return cipher.unwrap(bs, "AES", 3)
    }

    /**
     * After deletion, unwrapKey throws until a new instance of kind 27 regenerates the key pair
     * under the same alias.
     */
    public override fun deleteKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(this.primary as String)
    }

    override fun onListen(sink: EventSink?) {
        this.primary = sink
    }

    override fun onCancel() {
        this.primary = null
    }

    override fun onException(e: Exception?) {
        (this.primary as ResponseCallback).z(e)
    }

    /**
     * Encodes the value with the codec of the originating router's channel before replying.
     */
    override fun handleKeyReply(o: Any?) {
        (this.primary as BinaryReply).a((((this.secondary as PluginRouter).secondary as MultiplexChannel).extra as MessageCodec).encodeMessage(o))
    }

    companion object {

        /**
         * Built lazily by getInstance and reused on every later call.
         */
        @JvmField
        var sInstance: PluginRouter? = null

        /**
         * A kind-0 instance holding two FloatPoint points, (0, 0) in primary and (1, 1) in secondary.
         */
        @JvmField
        val DEFAULT_INSTANCE: PluginRouter

        init {
            val lower = FloatPoint(0.0f, 0.0f)
            DEFAULT_INSTANCE = PluginRouter(0, lower, FloatPoint(1.0f, 1.0f))
        }

        /**
         * On first use it builds a loader with both flags false, a new FlutterJNI and a cached
         * thread pool, stores it in a kind-23 instance and returns that same instance afterwards.
         */
        @JvmStatic
        fun getInstance(): PluginRouter {
            if (sInstance == null) {
                val factory = MultiplexTable(18)
                val threadFactory = LoaderThreadFactory()
                threadFactory.a = 0
                val service: ExecutorService = Executors.newCachedThreadPool(threadFactory)
                val jni = FlutterJNI()
                val loader = FlutterLoader()
                loader.a = false
                loader.b = false
                loader.f = jni
                loader.g = service
                val instance = PluginRouter(23, false)
                instance.primary = loader
                instance.secondary = factory
                sInstance = instance
            }
            return sInstance!!
        }

        /**
         * Works only with no modifier keys and a collapsed cursor. It deletes a whole span when
         * the cursor sits at its start on forward delete, at its end on backspace, or strictly
         * inside it. For example, with a span from 3 to 7 and the cursor at 7, backspace deletes
         * 3..7 and returns true.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    if ((forwardDelete && spanStart == selectionStart) || (!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd)) {
                        editable.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }
            return false
        }
    }
}
