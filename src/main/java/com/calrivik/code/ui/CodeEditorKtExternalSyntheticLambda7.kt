/*
 * Runs one of seven no-argument actions chosen by id, each casting the three untyped constructor
 * arguments to the types its branch needs. Id 0 replaces ranges of the current tab's text and puts
 * the caret at the end. Ids 1 and 3 serve bring-into-view scrolling, and id 2 builds a lazy-list
 * item provider keyed over the nearest range. Id 4 assembles a composition stack trace, id 5
 * cancels an awaiter and may decrement a counter, and any other id resets navigation info. A
 * mismatch between id and arguments fails with ClassCastException.
 */
package com.calrivik.code.ui

import androidx.collection.MutableObjectIntMap
import androidx.collection.ObjectIntMapKt
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.DefaultLazyKey
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.spatial.RectList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModelLazy
import androidx.navigation3.scene.SceneInfo
import androidx.navigationevent.compose.NavigationEventState
import com.calrivik.code.util.EditorViewModel
import com.calrivik.code.util.OpenTab
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * firstArg, secondArg and thirdArg have no fixed meaning of their own; what each one must be is
 * decided only by id.
 */
class CodeEditorKtExternalSyntheticLambda7(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val id: Byte) :
    Function0<Any?> {
    public override fun invoke(): Any? {
        var result: Any? = null
        val unit: Unit = Unit
        when (id.toInt()) {
            0 -> {
                val editorViewModel: EditorViewModel = firstArg as EditorViewModel
                val ranges: List<IntRange> = secondArg as List<IntRange>
                // The replacement is read from the state when the action runs, so it is the latest
                // value rather than the value at construction.
                val str: String = (thirdArg as MutableState<*>).value as String
                val openTab: OpenTab? = editorViewModel.currentTab
                // With no open tab or an empty range list, onEditorChange is never called and the
                // text stays as it was.
                if (openTab != null && !ranges.isEmpty()) {
                    val rawText: String = openTab.value.annotatedString.text
                    val sb: StringBuilder = StringBuilder(rawText.length)
                    var i2: Int = 0
                    // Ranges are applied by start position; a range overlapping an earlier one is skipped
                    for (it in ranges.sortedBy { it.first }) {
                        if (it.first >= i2) {
                            sb.append(rawText, i2, it.first)
                            sb.append(str)
                            // IntRange.last is inclusive, so copying resumes one past it. For
                            // example, text "abcabc" with ranges 0..2 and 3..5 and replacement "x"
                            // gives "xx".
                            i2 = it.last + 1
                        }
                    }
                    // Copies whatever follows the last applied range, or the whole text when every
                    // range was skipped.
                    sb.append(rawText, i2, rawText.length)
                    val text: String = sb.toString()
                    // Both selection ends are set to the new length, so the caret lands after the
                    // last character of the rebuilt text.
                    val length: Int = sb.length
                    editorViewModel.onEditorChange(TextFieldValue(text, TextRange(length, length)))
                }
                return unit
            }

            1 -> {
                val node = firstArg as ContentInViewNode
                val animationState = secondArg as UpdatableAnimationState
                val spec = thirdArg as BringIntoViewSpec
                val requests: LazyLayoutBeyondBoundsInfo = node.bringIntoViewRequests
                // Resume every pending request whose bounds are already fully visible
                while (true) {
                    val items: MutableVector<*> = requests.beyondBoundsItems
                    if (items.size == 0) {
                        break
                    }
                    // Only the last pending request is examined. A null bounds counts as done and
                    // is resumed. The first request whose bounds are not fully visible stops the
                    // loop, leaving it and every request before it pending.
                    val rect = (items.last() as ContentInViewNode.Request).currentBounds.invoke() as Rect?
                    if (rect != null && !ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    // The vector is read again and its last entry is removed before its
                    // continuation resumes with Unit, so each request is resumed exactly once.
                    val pending: MutableVector<*> = requests.beyondBoundsItems
                    (pending.removeAt(pending.size - 1) as ContentInViewNode.Request).continuation.resume(unit)
                }
                // Focus tracking ends only when the focused rect exists and is fully visible; a
                // null rect leaves tracking on.
                if (node.trackingFocusedChild) {
                    val focusedRect = node.getFocusedRect.invoke() as Rect?
                    if (focusedRect != null && ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, focusedRect, 0L, 0L, 3)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The node's scroll delta for spec is stored as the animation value, and this
                // happens only after the visible requests have been removed.
                animationState.value = node.calculateScrollDelta_I_oMVgE(spec, 0L)
                result = unit
                return result
            }

            2 -> {
                val contentState = firstArg as DerivedSnapshotState<*>
                val listState = secondArg as LazyListState
                val itemScope = thirdArg as LazyItemScopeImpl
                val content = contentState.value as LazyListIntervalContent
                val nearestRange = (listState.scrollPosition.nearestRangeState as LazyLayoutNearestRangeState).value as IntRange
                val keyIndexMap = RectList()
                val intervals: RectList = content.intervals
                val start = nearestRange.first
                // A negative start is rejected before any indexing.
                if (start < 0) {
                    InlineClassHelperKt.throwIllegalStateException("negative nearestRange.first")
                }
                // end is clamped to the last item index, so a range of 0..50 over 10 items covers
                // 0..9. With no items, end is -1 and the empty branch runs.
                val end = Math.min(nearestRange.last, intervals.itemsSize - 1)
                if (end < start) {
                    // When no item falls in the range, the map and the key array are empty, and
                    // the offset is 0.
                    keyIndexMap.items = ObjectIntMapKt.EmptyObjectIntMap as MutableObjectIntMap<*>
                    keyIndexMap.stack = arrayOfNulls<Any>(0)
                    keyIndexMap.itemsSize = 0
                } else {
                    // Map each item of the nearest range to its default key and back
                    val count = end - start + 1
                    keyIndexMap.stack = arrayOfNulls<Any>(count)
                    // itemsSize holds the first index here, so item index i sits in array slot i -
                    // start; with start 5, item 7 goes in slot 2.
                    keyIndexMap.itemsSize = start
                    val map = MutableObjectIntMap<Any>(count)
                    val items = intervals.items as MutableVector<*>
                    if (start < 0 || start >= intervals.itemsSize) {
                        InlineClassHelperKt.throwIndexOutOfBoundsException("Index " + start + ", size " + intervals.itemsSize)
                    }
                    if (end < 0 || end >= intervals.itemsSize) {
                        InlineClassHelperKt.throwIndexOutOfBoundsException("Index " + end + ", size " + intervals.itemsSize)
                    }
                    if (end < start) {
                        InlineClassHelperKt.throwIllegalArgumentException(
                            "toIndex (" + end + ") should be not smaller than fromIndex (" + start + ")"
                        )
                    }
                    // binarySearch finds the interval containing start. The loop then walks
                    // consecutive intervals until the next one begins after end.
                    var intervalIndex = LazyLayoutKt.binarySearch(start, items)
                    var startIndex = (items.content[intervalIndex] as IntervalList.Interval<*>).startIndex
                    while (startIndex <= end) {
                        val interval = items.content[intervalIndex] as IntervalList.Interval<*>
                        var index = Math.max(start, interval.startIndex)
                        // Each interval contributes only its overlap with start..end. An interval
                        // starting at 4 with size 3, against the range 5..9, yields items 5 and 6.
                        val last = Math.min(end, interval.startIndex + interval.size - 1)
                        if (index <= last) {
                            while (true) {
                                // Keys are DefaultLazyKey values of the item index, so the map
                                // (key to index) and the array (slot to key) describe the same
                                // pairs in opposite directions.
                                val key = DefaultLazyKey(index)
                                map.set(key, index)
                                (keyIndexMap.stack as Array<Any?>)[index - keyIndexMap.itemsSize] = key
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                        // startIndex advances by the interval's size, so it always holds the first
                        // index of the next interval to visit.
                        startIndex += interval.size
                        intervalIndex++
                    }
                    keyIndexMap.items = map
                }
                // The provider receives the list state, the content, the item scope and the
                // key/index mapping built above.
                return LazyListItemProviderImpl(listState, content, itemScope, keyIndexMap)
            }

            3 -> {
                val node = firstArg as BringIntoViewResponderNode
                val rect = BringIntoViewResponderNode.`bringIntoView$localRect`(
                    node, secondArg as NodeCoordinator, thirdArg as () -> Rect?
                )
                // A null local rect makes this branch return null without touching the responder.
                if (rect != null) {
                    val responder: ContentInViewNode = node.responder
                    // When the viewport size equals -1L, the call fails with the message shown
                    // instead of computing an offset.
                    if (IntSize.equals_impl0(responder.viewportSize, -1L)) {
                        InlineClassHelperKt.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The returned rect is rect translated by a value derived from the responder's
                    // relocation offset, computed against the viewport size or zero.
                    result = rect.translate_k_4lQ0M(
                        responder.relocationOffset_fbGrOKE(
                            rect,
                            responder.`getViewportSizeOrZero_YbymL2g$foundation`(), 0L
                        ) xor 0x8000000080000000UL.toLong()
                    )
                }
                return result
            }

            4 -> {
                val anchor = firstArg as GapAnchor?
                val writer = secondArg as SlotWriter
                val context = thirdArg as OperationErrorContext
                // With an anchor, the writer first moves by the distance from its current group to
                // the anchor's group, so the trace is built from there. Without an anchor it
                // traces from wherever it stands.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val trace: List<ComposeStackTraceFrame> = ScopeMap.buildTrace(writer, null, writer.currentGroup, null)
                // The last slot-table frame's group offset links this trace to the operation
                // context's trace; an empty trace gives null.
                val frame = trace.lastOrNull()
                val groupOffset: Int? = frame?.groupOffset
                // The context's stack trace is built for that offset, or for null when no slot
                // frame was found.
                var frames: List<ComposeStackTraceFrame> = context.buildStackTrace(groupOffset)
                if (groupOffset != null && !frames.isEmpty()) {
                    // Replace the first frame with one that carries the group offset
                    val head = frames.first()
                    // The new head keeps the old head's group key but has null in place of the
                    // second argument.
                    frames = listOf(ComposeStackTraceFrame(head.groupKey, null, groupOffset)) + frames.drop(1)
                }
                // Slot-table frames come first, followed by the context frames, and the result
                // carries the context's source-information flag.
                return ComposeStackTrace(trace + frames, context.sourceInformationEnabled)
            }

            5 -> {
                val awaiter = firstArg as AwaiterQueue.Awaiter
                val lazy = secondArg as ViewModelLazy<*>
                val generation = thirdArg as Ref.IntRef
                // The awaiter is cancelled before the counter is touched, even when the counter
                // ends up unchanged.
                awaiter.cancel()
                // The counter is whatever lazy.factoryProducer holds, cast to AtomicInt.
                val counter = lazy.factoryProducer as AtomicInt
                val element = generation.element
                var current: Int
                // Decrement the counter only while its generation bits still match
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
                return unit
            }

            else -> {
                // Any id above 5 reaches here, so the three arguments must be a navigation state,
                // a scene and a list of scenes.
                val state = firstArg as NavigationEventState<SceneInfo>
                val info = secondArg as SceneInfo
                val backInfo = thirdArg as ArrayList<SceneInfo>
                // Current, back and forward info are all replaced together, and the forward list
                // is always emptied.
                state.currentInfo = info
                state.backInfo = backInfo
                state.forwardInfo = emptyList()
                return unit
            }
        }
    }
}
