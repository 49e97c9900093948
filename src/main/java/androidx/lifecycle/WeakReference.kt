/*
 * Wraps one untyped delegate whose expected type depends on the method called: a Region for set, a
 * MutableStateFlow of DataStore states for currentState and tryUpdate, a DataStore for data and
 * updateData, and a ProfileInstallReceiver for onResultReceived. The constructor used must match
 * the methods called later, because each method casts the delegate and throws ClassCastException
 * on a mismatch. The emoji methods use the global EmojiCompat instance instead of the delegate.
 * The companion installs window-inset animation callbacks on a view.
 */
package androidx.lifecycle

import android.util.Log
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.compose.ui.text.platform.`DefaultImpl$getFontLoadState$initCallback$1`
import androidx.compose.ui.unit.IntRect
import androidx.core.os.BundleKt
import androidx.core.view.`WindowInsetsAnimationCompat$Callback`
import androidx.core.view.`WindowInsetsAnimationCompat$Impl30$ProxyCallback`
import androidx.datastore.core.Data
import androidx.datastore.core.DataStore
import androidx.datastore.core.Final
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.emoji2.text.`ConcurrencyHelpers$$ExternalSyntheticLambda0`
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.`EmojiCompat$ListenerDispatcher`
import androidx.emoji2.text.`EmojiCompat$MetadataRepoLoader`
import androidx.emoji2.text.`EmojiCompatInitializer$BackgroundDefaultLoader$$ExternalSyntheticLambda0`
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.`ProfileInstaller$DiagnosticsCallback`
import java.util.Arrays
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class WeakReference : DataStore<Any?>, `EmojiCompat$MetadataRepoLoader`, `ProfileInstaller$DiagnosticsCallback` {

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor() {
        this.delegate = null
    }

    @JvmField
    var delegate: Any?

    // The tag selects which kind of object is held as the delegate
    constructor(b: Byte){
        // For example, tag 8 builds a flow that starts at UnInitialized, which tryUpdate needs;
        // tag 0, or any other untagged byte, builds an empty Region for set.
        this.delegate = when(b) {
            4.toByte() -> java.util.concurrent.CopyOnWriteArrayList<Any?>()
            7.toByte() -> java.util.concurrent.atomic.AtomicInteger(0)
            8.toByte() -> MutableStateFlow<State<Any?>>(UnInitialized)
            else -> android.graphics.Region()
        }

        if(b.toInt() == 4) java.util.HashMap<Any?, Any?>()
    }

    /**
     * The delegate must be a Region, so this needs a constructor tag other than 4, 7 or 8; the
     * rectangle's four edges replace the region's contents.
     */
    fun set(r: IntRect) {
        (delegate as android.graphics.Region).set(r.left, r.top, r.right, r.bottom)
    }

    val currentState: State<Any?> get() = (delegate as MutableStateFlow<State<Any?>>).value
    /**
     * Chooses the state to store from the current one and retries until the compare-and-set
     * succeeds, so concurrent callers never lose a newer Data. Example: current Data version 3
     * with new version 2 keeps version 3, but new version 5 replaces it. A Final state is never
     * replaced. The return value is whatever was stored, which may not be newState.
     */
    fun tryUpdate(newState: androidx.datastore.core.State<Any?>): androidx.datastore.core.State<Any?> {
        while (true) {
            val currentState = (delegate as MutableStateFlow<State<Any?>>).value
            val finalState = when (currentState) {
                is ReadException, UnInitialized -> newState
                is Data -> {
                    if (newState.version > currentState.version) {
                        newState
                    } else {
                        currentState
                    }
                }
                is Final -> currentState
                is NoValueDataState -> {
                    error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // This fails if another thread changed the value after it was read above; the loop
            // then reads the fresh value and decides again.
            if ((delegate as MutableStateFlow<State<Any?>>).compareAndSet(currentState, finalState)) {
                return finalState
            }
        }
    }

    /**
     * The delegate must implement DataStore; the flow is passed through unchanged.
     */
    override val data: Flow<Any?>
        get() = (delegate as DataStore<Any?>).data

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (delegate as DataStore<Any?>).updateData {
            transform(it)
        }
    }

    /**
     * Load state 1 returns a constant true; otherwise a mutable state starting at false is
     * returned, and the listener registered below updates it.
     */
    fun getFontLoadState(): androidx.compose.runtime.State<Boolean> {
        val compat: EmojiCompat = EmojiCompat.get()
        if (compat.loadState == 1) {
            return ImmutableBool(true)
        } else {
            val isLoaded = mutableStateOf(false)
            val listener = `DefaultImpl$getFontLoadState$initCallback$1`(isLoaded, this)
            (compat.mInitLock as ReadWriteLock).writeLock().lock()

            try {
                if (compat.mLoadState != 1 && compat.mLoadState != 2) {
                    compat.mInitCallbacks.add(listener)
                } else {
                    val mMainHandler = compat.mMainHandler
                    // The load has already reached state 1 or 2, so queued callbacks will not fire
                    // again; the result is posted to the main handler for this single listener.
                    mMainHandler.post(`EmojiCompat$ListenerDispatcher`(Arrays.asList(listener), compat.mLoadState, null))
                }
            } finally {
                (compat.mInitLock as ReadWriteLock).writeLock().unlock()
            }

            return isLoaded
        }
    }

    override fun load(context: BundleKt) {
        val threadFactory: ThreadFactory = `ConcurrencyHelpers$$ExternalSyntheticLambda0`("EmojiCompatInitializer")
        // Zero core threads and at most one worker: tasks run one at a time, excess tasks wait in
        // the unbounded deque instead of being rejected, and the idle thread exits after 15
        // seconds.
        val executor = ThreadPoolExecutor(
            0,
            1 /* threadCount */,
            15 /* threadTimeout */,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        val config =
            `EmojiCompatInitializer$BackgroundDefaultLoader$$ExternalSyntheticLambda0`(this, context, executor, 0)
        // load returns at once; the metadata loading runs on the executor's thread.
        executor.execute(config)
    }

    /**
     * Codes 9 and anything above 11 map to an empty message.
     */
    override fun onResultReceived(resultCode: Int, data: Any?) {
        val diagnosticsLevel: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // For codes 6 to 8, data must be a Throwable or null, or the cast throws before
            // anything is logged.
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                diagnosticsLevel,
                (data as Throwable?)
            )

            else -> Log.d(
                "ProfileInstaller",
                diagnosticsLevel
            )
        }

        (this.delegate as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    companion object {

        @JvmStatic
        fun setCallback(view: View, callback: `WindowInsetsAnimationCompat$Callback`?) {
            view.setWindowInsetsAnimationCallback(
                if (callback != null) {
                    `WindowInsetsAnimationCompat$Impl30$ProxyCallback`(
                        callback
                    )
                } else {
                    null
                }
            )
        }
    }
}
