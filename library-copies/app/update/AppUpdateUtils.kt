/*
 * Gathers static helpers for view state, report records, signature checks and an update task.
 * createReport and createAnrReport build a ReportData from the installed version name, a reason, a
 * callstack and a seconds timestamp that also names the JSON file. loadReport goes the other way,
 * taking the type from that file-name prefix and the other fields from the file's JSON.
 * parsePublicKey turns PEM text into an RSA key for verifySignature, and fetchRawKey waits on a
 * fresh lock and condition for a value left in a result holder. The update code builds a shared
 * manager holder once and posts a complete-update task, and the unregister block removes a
 * listener under the manager and registry locks.
 */
import instrument.AppContextHolder
import playupdate.AppUpdateInfo
import playupdate.AppUpdateManager
import playupdate.AppUpdateManagerBuilder
import playupdate.AppUpdateManagerHolder
import playupdate.TaskRunnable
import playupdate.UpdateService
import strings.StringUtils
import playcore.PlayProvider
import playerrors.ReviewException
import holder.ResultHolder
import inject.ContextModule
import logging.PlayLogger
import animation.UpdateHolder
import androidx.fragment.app.A0_2
import com.applovin.impl.Y0_2
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import reports.ReportData
import reports.ReportType
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import org.json.JSONArray
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
        @JvmStatic
        fun operationStateOf(view: View): A0_2 {
            // The default also covers the INVISIBLE branch and the transparent case, neither of
            // which assigns.
            var state = A0_2.INVISIBLE
            // a fully transparent visible view counts as invisible
            if (view.alpha != 0.0f || view.visibility != View.VISIBLE) {
                // Traces: a VISIBLE view at alpha 0.5 gives VISIBLE, and a GONE view at alpha 0
                // still reaches here and gives GONE. Any value outside the three constants throws
                // IllegalArgumentException with the number in its message.
                when (val visibility = view.visibility) {
                    View.VISIBLE -> state = A0_2.VISIBLE
                    View.INVISIBLE -> {}
                    View.GONE -> state = A0_2.GONE
                    else -> throw IllegalArgumentException(StringUtils.concat("Unknown visibility ", visibility))
                }
            }
            return state
        }

        /**
         * Unlike createReport, the reason and callstack are stored exactly as passed, so either
         * may be null, and the type is always AnrReport.
         */
        @JvmStatic
        fun createAnrReport(reason: String?, callstack: String?): ReportData {
            val report = ReportData()
            report.type = ReportType.AnrReport
            val context = FacebookSdk.a()
            val packageName = context.packageName
            var appVersion: String? = null
            try {
                // Flags 0 asks for the basic package info only. versionName itself may be null,
                // which also leaves appVersion null.
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // the version stays unknown
            }
            report.appVersion = appVersion
            report.reason = reason
            report.callstack = callstack
            // Seconds, not milliseconds. The same value names the file, e.g. 1234 gives
            // "anr_log_1234.json".
            val timestamp = System.currentTimeMillis() / 1000
            report.timestamp = timestamp
            // The anr_log_ prefix matches the one createReport uses for ordinal 2, which
            // loadReport maps back to AnrReport.
            report.fileName = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
            return report
        }

        /**
         * Builds a report of the given type from an optional throwable. A null throwable leaves
         * both reason and callstack null, while the version, timestamp and file name are still
         * filled.
         */
        @JvmStatic
        fun createReport(throwable: Throwable?, type: ReportType): ReportData {
            val report = ReportData()
            report.type = type
            val context = FacebookSdk.a()
            val packageName = context.packageName
            val versionName: String? = try {
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            report.appVersion = versionName
            // The reason uses only the direct cause's text when there is one, while the callstack
            // walks the whole chain.
            report.reason = if (throwable == null) {
                null
            } else if (throwable.cause == null) {
                // With no cause, the throwable's own toString is used, e.g. RuntimeException("x")
                // gives "java.lang.RuntimeException: x".
                throwable.toString()
            } else {
                // Only the first cause is used, even when it has a cause of its own, so for A
                // caused by B caused by C the reason is B's text.
                throwable.cause.toString()
            }
            var callstack: String? = null
            if (throwable != null) {
                // Frames of every throwable in the chain go into one flat JSON array of strings,
                // outermost first.
                val frames = JSONArray()
                var current: Throwable? = throwable
                var previous: Throwable? = null
                // walk the cause chain, stopping on a self-referencing cause
                while (current != null && current !== previous) {
                    for (element in current.stackTrace) {
                        frames.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                // For example, an outer throwable with 2 frames whose cause has 3 gives a
                // 5-element array, and nothing marks where one throwable ends and the next begins.
                callstack = frames.toString()
            }
            report.callstack = callstack
            val timestamp = System.currentTimeMillis() / 1000
            report.timestamp = timestamp
            // The prefix depends on the enum ordinal, so reordering ReportType changes file names.
            // loadReport maps these prefixes back. Ordinal 0 and anything past 5 get "Unknown".
            val prefix = when (type.ordinal) {
                1 -> "analysis_log_"
                2 -> "anr_log_"
                3 -> "crash_log_"
                4 -> "shield_log_"
                5 -> "thread_check_log_"
                else -> "Unknown"
            }
            // Example: ordinal 3 at timestamp 500 gives "crash_log_500.json". An unmapped ordinal
            // gives "Unknown500.json", which loadReport reads back as ReportType.Unknown because
            // no prefix matches.
            report.fileName = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
            return report
        }

            // The holder is built once under the class lock. Later calls reuse it, along with the
            // context it was built with.
            val component: UpdateHolder = synchronized(AppUpdateManagerHolder::class.java) {
                if (AppUpdateManagerHolder.instance == null) {
                    val builder = AppUpdateManagerBuilder()
                    val appContext = applicationContext.applicationContext
                    // Only application contexts are passed, so the long-lived holder never keeps
                    // the activity.
                    builder.contextModule = ContextModule(appContext ?: applicationContext)
                    AppUpdateManagerHolder.instance = builder.build()
                }
                AppUpdateManagerHolder.instance
            }
            /**
             * The provider's result is cast straight to AppUpdateManager, so any other type fails
             * here with ClassCastException.
             */
            val manager = (component.managerProvider as PlayProvider).get() as AppUpdateManager
                val packageName = manager.context.packageName
                val service = manager.updateService
                val runner = service.runner
                /**
                 * With a null runner nothing is posted, and the caller gets a failed task instead
                 * of an exception.
                 */
                if (runner == null) {
                    // -9: the update service is not available
                    val logger = UpdateService.logger
                    // Priority 6 is Log.ERROR, so the message is written only when the PlayCore
                    // tag allows error logging.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", -9))
                    }
                    Tasks.forException<Any>(ReviewException(-9, 0))
                } else {
                    UpdateService.logger.info("completeUpdate(%s)", packageName)
                    val source = TaskCompletionSource<Any>()
                    // Each runnable gets the same source twice, and the inner one carries the
                    // package name. The task returned below completes only when one of them sets
                    // source.
                    val completeTask = TaskRunnable(service, source, source, packageName, 1)
                    runner.handler().post(TaskRunnable(runner, source, source, completeTask, 2))
                    // The task is returned right after posting, before the handler has run
                    // anything, so callers must wait on it or add listeners.
                    source.task
                }
        /**
         * Produces the PublicKey that verifySignature takes.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(key: String): PublicKey {
            // Strips the PEM armour and line breaks so only the Base64 body is left. The body must
            // be an X.509-encoded RSA key, otherwise decoding or key generation throws.
            val pubKeyString = key.replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val bytes = Base64.decode(pubKeyString, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(bytes)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchRawKey(kid: String): String? {
            val host = "www." + FacebookSdk.q
            val url = URL("https", host, "/.well-known/oauth/openid/keys/")
            // A fresh lock, condition and holder are made on each call and handed to the runnable,
            // so concurrent calls share no wake-ups or results.
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val result = ResultHolder()
            // The request runs on the SDK executor while this thread blocks for up to five
            // seconds. The holder is read whether or not a signal came, so callers must accept
            // null.
            FacebookSdk.d().execute(Y0_2(url, result, kid, lock, condition))
            lock.lock()
            try {
                // wait at most five seconds for the key request
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                // The finally block releases the lock even when await throws InterruptedException,
                // which then leaves this method as its @Throws declares.
                lock.unlock()
            }
            return result.value as String?
        }

        @JvmStatic
        fun loadReport(file: File): ReportData {
            val report = ReportData()
            val name = file.name
            // Only the bare name is stored and passed to readReportFile, so the file's directory
            // plays no part here.
            report.fileName = name
            // The type comes from the prefix createReport writes. Matching is case-sensitive, and
            // anything else becomes Unknown.
            report.type = when {
                name.startsWith("crash_log_", false) -> ReportType.CrashReport
                name.startsWith("shield_log_", false) -> ReportType.CrashShield
                name.startsWith("thread_check_log_", false) -> ReportType.ThreadCheck
                name.startsWith("analysis_log_", false) -> ReportType.Analysis
                name.startsWith("anr_log_", false) -> ReportType.AnrReport
                else -> ReportType.Unknown
            }
            // With no readable file, only the name and type are set. A missing timestamp key gives
            // 0.
            val json = AppContextHolder.readReportFile(name)
            if (json != null) {
                // A file written at timestamp 500 reads back 500. String keys that are missing
                // come back null through the null fallback.
                report.timestamp = json.optLong("timestamp", 0L)
                report.appVersion = json.optString("app_version", null)
                report.reason = json.optString("reason", null)
                report.callstack = json.optString("callstack", null)
                // optJSONArray gives null when feature_names is missing or is not an array, so
                // featureNames may be null.
                report.featureNames = json.optJSONArray("feature_names")
            }
            return report
        }

                    // Takes the manager lock, then the registry lock. Other code taking both
                    // should use the same order.
                    synchronized(manager) {
                        val registry = manager.listenerRegistry
                        synchronized(registry) {
                            registry.logger.info("unregisterListener")
                            // Removing a listener that is not registered changes nothing, but
                            // updateRegistration still runs.
                            registry.listeners.remove(listener)
                            // updateRegistration runs while both locks are still held, so it sees
                            // the list with the listener already gone.
                            registry.updateRegistration()
                        }
                    }

        /**
         * Checks a SHA256withRSA signature over the UTF-8 bytes of data, using a key such as one
         * from parsePublicKey.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
            return try {
                val instance = Signature.getInstance("SHA256withRSA")
                instance.initVerify(publicKey)
                instance.update(data.toByteArray(Charsets.UTF_8))
                // The signature must use the URL-safe Base64 alphabet, unlike the DEFAULT decoding
                // of the key in parsePublicKey.
                val decoded = Base64.decode(signature, Base64.URL_SAFE)
                instance.verify(decoded)
            } catch (e: Exception) {
                false
            }
        }
