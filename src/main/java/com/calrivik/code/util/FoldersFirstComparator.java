package com.calrivik.code.util;

import java.util.Comparator;

/**
 * Orders DocEntry values folders first; ThenByComparator breaks its ties by name.
 */
public final class FoldersFirstComparator implements Comparator {

    @Override
    public final int compare(final Object left, final Object right) {
        // false sorts before true, so directories come first.
        return Boolean.compare(!((DocEntry) left).isDirectory, !((DocEntry) right).isDirectory);
    }
}
