/*
 * Comparator that picks one of several orderings by its classId tag. It can order map entries by
 * float value, or keys produced by a selector. It can order semantics nodes by a delegate and
 * break ties by layout z-order or node id, or order document entries folders-first and then by
 * lowercase name. Each branch casts the delegate and both arguments to the types it expects, so
 * the tag and delegate must be paired correctly at construction.
 */
package com.calrivik.code.util;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ThenByComparator implements Comparator {
    // Selects which comparison this instance performs.
    public final byte classId;
    
    /**
     * Object the chosen branch reads: a float map, selector, comparator, another ThenByComparator
     * or a FoldersFirstComparator, depending on classId.
     */
    public final Object delegate;

    /**
     * Wraps a plain comparator under tag 2, so ties fall back to the z-order of the nodes' layout
     * nodes.
     */
    public ThenByComparator(Comparator comparator) {
        this.classId = 2;
        this.delegate = comparator;
    }


    @Override
    public final int compare(final Object left, final Object right) {
        switch (this.classId) {
            // Any classId outside 0 to 3 lands here.
            default: {
                // Orders map entries by their float value, highest first.
                Map.Entry entry = (Map.Entry) right;
                MutableObjectFloatMap map = (MutableObjectFloatMap) this.delegate;
                // Right is compared before left to get descending order: left 2.0 and right 5.0
                // give Float.compare(5.0, 2.0) = 1, so right sorts first.
                return Float.compare(map.get(entry.getKey()), map.get(((Map.Entry) left).getKey()));
            }
            case 1: {
                Function1 selector = (Function1) this.delegate;
                // Both selector results must be Comparable and comparable with each other; nulls
                // are not handled.
                return ((Comparable) selector.invoke(left)).compareTo((Comparable) selector.invoke(right));
            }
            case 2: {
                int result = ((Comparator) this.delegate).compare(left, right);
                if (result == 0) {
                    // Only when the delegate reports a tie are the nodes' layout nodes compared.
                    result = LayoutNode.Companion.getZComparator$ui().compare(((SemanticsNode) left).getLayoutNode$ui(), ((SemanticsNode) right).getLayoutNode$ui());
                }
                return result;
            }
            case 3: {
                // The delegate is itself a ThenByComparator, so this adds one more tie-break after
                // its whole chain.
                int result = ((ThenByComparator) this.delegate).compare(left, right);
                // Ties are broken by ascending node id. Integer.compare cannot overflow the way
                // subtracting ids could.
                return (result == 0) ? Integer.compare(((SemanticsNode) left).getId(), ((SemanticsNode) right).getId()) : result;
            }
            case 0: {
                int result = ((FoldersFirstComparator) this.delegate).compare(left, right);
                if (result == 0) {
                    // Lowercasing with Locale.ROOT keeps the order independent of device locale:
                    // "b.txt" and "A.txt" become "b.txt" and "a.txt", so A.txt sorts first.
                    String leftName = ((DocEntry) left).name.toLowerCase(Locale.ROOT);
                    String rightName = ((DocEntry) right).name.toLowerCase(Locale.ROOT);
                    result = leftName.compareTo(rightName);
                }
                return result;
            }
        }
    }

    /**
     * General constructor; the delegate must have the type that the branch for classId casts to.
     */
    public ThenByComparator(Object delegate, byte classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

}
