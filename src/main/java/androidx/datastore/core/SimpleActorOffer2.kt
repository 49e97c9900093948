/*
 * Runs one of ten coroutine bodies behind a single two-argument suspend lambda, chosen by classId.
 * The bodies are: a loop that drains a channel held by a MetadataRepo, a traced DataStoreImpl
 * read, a preferences transform that freezes its result, removing a scene from a snapshot list,
 * two bodies that load editor state from EditorPrefs flows, one that saves a folder and then loads
 * it, and three that forward flows. invoke calls create to build a fresh instance holding the
 * captured object and, for most bodies, the first argument in stash, then starts it through
 * invokeSuspend with a successful Unit. Each body is a state machine keyed on label: before each
 * suspending call it sets label and keeps what it still needs in stash. It returns
 * COROUTINE_SUSPENDED when that call suspends, and on resumption it re-enters at the branch for
 * that label with the call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.WeakReference
import androidx.navigation3.scene.DialogScene
import com.calrivik.code.util.EditorPrefs
import com.calrivik.code.util.EditorViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.`DurationKt$$ExternalSyntheticBUOutline0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowKt
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.internal.ContextScope

// Several suspend lambdas share this class; classId selects which body runs.
class `SimpleActor$offer$2`(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val classId: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State of the machine for the body in use: 0 means a fresh start, and every suspending call
     * sets the next value first so that resumption lands in the matching branch.
     */
    var label: Int = 0

    /**
     * Holds the lambda's first argument for classIds 1, 2, 5, 7, 8 and 9, and the
     * constructor-given object for 3 and 6. classId 0 uses it for the action and classId 4 for the
     * view model while suspended. It is set to null once its value is no longer needed, so the
     * object is not kept alive by the suspended coroutine.
     */
    var stash: Any? = null

    /**
     * Used for classIds 3 and 6, where stash carries a DialogScene or EditorViewModel next to a
     * captured SnapshotStateList or Uri.
     */
    constructor(stash: Any?, captured: Parcelable, completion: Continuation<Any?>?, classId: Byte) :
        this(captured, completion, classId) {
        this.stash = stash
    }

    /**
     * Builds a new instance with the same classId, casting captured to the type that body expects,
     * so a mismatched capture throws ClassCastException here. For 1, 2, 5, 7, 8 and 9 the value
     * argument becomes stash, while 0 and 4 drop it. For 3 and 6 this instance's stash is copied
     * and value is ignored. For example, classId 6 with stash set to a model yields a copy holding
     * that model and the same Uri. Any classId not matched above 8 is rebuilt as classId 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (classId) {
            0.toByte() -> `SimpleActor$offer$2`(captured as MetadataRepo, completion as Continuation<Any?>, 0)
            1.toByte() -> `SimpleActor$offer$2`(captured as DataStoreImpl, completion as Continuation<Any?>, 1).apply {
                stash = value
            }
            2.toByte() -> `SimpleActor$offer$2`(captured as Function2<*, *, *>, completion as Continuation<Any?>, 2).apply {
                stash = value
            }
            3.toByte() -> `SimpleActor$offer$2`(stash as DialogScene?, captured as SnapshotStateList<*>, completion as Continuation<Any?>, 3)
            4.toByte() -> `SimpleActor$offer$2`(captured as EditorViewModel, completion as Continuation<Any?>, 4)
            5.toByte() -> `SimpleActor$offer$2`(captured as EditorViewModel, completion as Continuation<Any?>, 5).apply {
                stash = value
            }
            6.toByte() -> `SimpleActor$offer$2`(stash as EditorViewModel?, captured as Uri, completion as Continuation<Any?>, 6)
            7.toByte() -> `SimpleActor$offer$2`(captured as ChannelFlow<*>, completion as Continuation<Any?>, 7).apply {
                stash = value
            }
            8.toByte() -> `SimpleActor$offer$2`(captured as ChannelFlowOperator<*, *>, completion as Continuation<Any?>, 8).apply {
                stash = value
            }
            else -> `SimpleActor$offer$2`(captured as FlowCollector<*>, completion as Continuation<Any?>, 9).apply {
                stash = value
            }
        } as Continuation<Unit>

    /**
     * Casts p1 to the type each body expects, builds a fresh instance through create and runs it
     * once from label 0. It returns the body's result or COROUTINE_SUSPENDED. Because the
     * receiver's own label is never advanced, the same lambda can be invoked any number of times.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0.toByte() -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        1.toByte() -> (this.create(p1 as Message.Update, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        2.toByte() -> (this.create(p1 as MutablePreferences, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        3.toByte() -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        4.toByte() -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        5.toByte() -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        6.toByte() -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        7.toByte() -> (this.create(p1 as ProducerCoroutine<*>, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        8.toByte() -> (this.create(p1 as FlowCollector<*>, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
        else -> (this.create(p1, p2 as Continuation<*>) as `SimpleActor$offer$2`).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every reachable branch calls result.getOrThrow first, so a failure delivered on resumption
     * is rethrown at the point where the body suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val captured = captured
        val suspended: Any? = COROUTINE_SUSPENDED
        when (classId) {
            0.toByte() -> {
                val repo = captured as MetadataRepo
                when (this.label) {
                    0 -> {
                        // The counter is the AtomicInteger behind repo.mTypeface's WeakReference.
                        // If it is zero or below, m is called with a message and null is returned
                        // instead of entering the loop.
                        result.getOrThrow()
                        val count = ((repo.mTypeface as WeakReference).delegate as AtomicInteger).get()
                        if (count <= 0) {
                            `DurationKt$$ExternalSyntheticBUOutline0`.m("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        // Resumed after channel.receive suspended: stash holds the action saved
                        // before suspending, and the resumed value is the received element.
                        val function = stash as `SimpleActor$offer$2`
                        val received = result.getOrThrow()
                        stash = null
                        label = 2
                        // label 2 makes a suspended action resume in branch 2, which performs the
                        // decrement this line would have done.
                        if (function.invoke(received, this) === suspended) return suspended
                        // Each handled element decrements the counter once, and the body finishes
                        // when the counter reaches zero. For example, with a counter of 3 and no
                        // other changes, three elements are handled and then Unit is returned.
                        if (((repo.mTypeface as WeakReference).delegate as AtomicInteger).decrementAndGet() == 0) return unit
                    }
                    2 -> {
                        result.getOrThrow()
                        if (((repo.mTypeface as WeakReference).delegate as AtomicInteger).decrementAndGet() == 0) return unit
                    }
                    else -> {
                        // Reached only for a label that create and invoke never set. The call to m
                        // with this message is followed by a null return, and the else branch of
                        // every other body does the same.
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each pass checks that the scope's context from mMetadataList is still active,
                // which throws on cancellation. It then receives the next element from the
                // mRootNode channel and passes it to the action stored in mEmojiCharArray.
                while (true) {
                    DelayKt.ensureActive((repo.mMetadataList as ContextScope).coroutineContext)
                    val action = repo.mEmojiCharArray as `SimpleActor$offer$2`
                    val channel = repo.mRootNode as BufferedChannel<Any?>
                    // The action is stashed before receive so that branch 1 can reach it if
                    // receive suspends.
                    stash = action
                    label = 1
                    val received = channel.receive(this)
                    if (received === suspended) return suspended
                    stash = null
                    label = 2
                    if (action.invoke(received, this) === suspended) return suspended
                    if (((repo.mTypeface as WeakReference).delegate as AtomicInteger).decrementAndGet() == 0) return unit
                }
            }
            1.toByte() -> {
                // classId 1 gets the Message.Update passed to invoke through stash.
                val update = stash as Message.Update?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val impl = captured as DataStoreImpl
                        stash = null
                        label = 1
                        // Runs FileReadScope$readData$2 for impl and update through
                        // FileStorageKt.trace. stash is cleared beforehand so the update is not
                        // retained. The body ends with Unit, either directly or after resuming in
                        // branch 1.
                        var readData = FileStorageKt.trace(`FileReadScope$readData$2`(impl, update, null), this)
                        if (readData !== suspended) {
                            readData = unit
                        }
                        if (readData === suspended) return suspended
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            2.toByte() -> {
                val preferences = stash as MutablePreferences?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // classId 2 applies the captured transform to the preferences passed to
                        // invoke.
                        val function = captured as Function2<Any?, Continuation<Any?>, Any?>
                        stash = null
                        label = 1
                        val returned = function.invoke(preferences, this)
                        if (returned === suspended) return suspended
                        // Sets the frozen flag on the returned preferences and returns that object
                        // rather than Unit. Branch 1 does the same when the transform suspended.
                        return (returned as MutablePreferences).apply { (frozen.delegate as AtomicBoolean).set(true) }
                    }
                    1 -> {
                        val returned = result.getOrThrow()
                        return (returned as MutablePreferences).apply { (frozen.delegate as AtomicBoolean).set(true) }
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            3.toByte() -> {
                // classId 3 removes the constructor-given scene from the captured
                // SnapshotStateList. From label 0 it falls straight through to the removal.
                val scene = stash as DialogScene?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (unit === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (captured as SnapshotStateList<Any?>).remove(scene)
                return unit
            }
            4.toByte() -> {
                val model: EditorViewModel
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        model = captured as EditorViewModel
                        // classId 4 takes the first value of the softWrap flow and stores it in
                        // softWrap$delegate. The cast throws if that value is not a Boolean, and
                        // stash keeps the model across the suspension.
                        val softWrap = model.prefs.softWrap
                        stash = model
                        label = 1
                        val value = StateFlowKt.first(softWrap, this)
                        if (value === suspended) return suspended
                        model.`softWrap$delegate`.setValue(value as Boolean)
                    }
                    1 -> {
                        model = stash as EditorViewModel
                        val value = result.getOrThrow()
                        model.`softWrap$delegate`.setValue(value as Boolean)
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            5.toByte() -> {
                // classId 5 reads the first stored folderUri. Null means nothing is stored and
                // Unit is returned. Otherwise the folder is loaded, and a failure in loading,
                // whether thrown at once or on resumption in branch 2, leads to clearFolder.
                val model = captured as EditorViewModel
                val prefs = model.prefs
                val scope = stash as CoroutineScope?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val folderUri = prefs.folderUri
                        stash = scope
                        label = 1
                        val folder = StateFlowKt.first(folderUri, this)
                        if (folder === suspended) return suspended
                        return handleFolder(model, prefs, folder as String?, unit, suspended)
                    }
                    1 -> {
                        val folder = result.getOrThrow()
                        return handleFolder(model, prefs, folder as String?, unit, suspended)
                    }
                    2 -> {
                        // Resumed after loadFolder suspended. A failure arriving here is handled
                        // like a synchronous one in handleFolder.
                        try {
                            result.getOrThrow()
                            return unit
                        } catch (cause: Throwable) {
                            return clearFolder(prefs, unit, suspended)
                        }
                    }
                    3 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            6.toByte() -> {
                // classId 6 stores the Uri's string through setFolderUri and only then calls
                // loadFolder. Branch 1 resumes after the store and falls through to the load, and
                // branch 2 resumes after the load.
                val uri = captured as Uri
                val model = stash as EditorViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val prefs = model.prefs
                        val uriString = uri.toString()
                        label = 1
                        if (prefs.setFolderUri(uriString, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 2
                if (model.loadFolder(uri, this) === suspended) return suspended
                return unit
            }
            7.toByte() -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // classId 7 collects the captured ChannelFlow into the ProducerCoroutine
                        // given to invoke.
                        val coroutine = stash as ProducerCoroutine<Any?>
                        val flow = captured as ChannelFlow<Any?>
                        label = 1
                        if (flow.collectTo(coroutine, this) === suspended) return suspended
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            8.toByte() -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // classId 8 runs the operator's flowCollect into the collector given to
                        // invoke.
                        val collector = stash as FlowCollector<Any?>
                        val operator = captured as ChannelFlowOperator<Any?, Any?>
                        label = 1
                        if (operator.flowCollect(collector, this) === suspended) return suspended
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // classId 9 emits the single stashed value into the captured collector.
                        val value = stash
                        val collector = captured as FlowCollector<Any?>
                        label = 1
                        if (collector.emit(value, this) === suspended) return suspended
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        `DurationKt$$ExternalSyntheticBUOutline0`.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    /**
     * A null string means no folder is stored, so Unit is returned without loading. Otherwise
     * stash is cleared and label set to 2 before loadFolder, so a suspended load resumes in branch
     * 2. An exception thrown before the first suspension is caught here and passed to clearFolder.
     */
    private fun handleFolder(model: EditorViewModel, prefs: EditorPrefs, string: String?, unit: Unit, suspended: Any?): Any? {
        if (string == null) return unit
        val uri = Uri.parse(string)
        return try {
            stash = null
            label = 2
            if (model.loadFolder(uri, this) === suspended) suspended else unit
        } catch (cause: Throwable) {
            clearFolder(prefs, unit, suspended)
        }
    }

    // The stored folder could not be loaded, so it is forgotten.
    private fun clearFolder(prefs: EditorPrefs, unit: Unit, suspended: Any?): Any? {
        // label 3 makes a suspended clearFolderUri resume in branch 3, which returns Unit. The
        // exception from loading is not rethrown.
        stash = null
        label = 3
        return if (prefs.clearFolderUri(this) === suspended) suspended else unit
    }
}
