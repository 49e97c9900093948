/*
 * Keeps navigation routes in an observable back stack, seeded in array order from the
 * constructor's argument.
 */
package com.calrivik.library.util;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.calrivik.code.Route;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class NavBackStack {
    /**
     * A snapshot list, so Compose readers see additions and removals.
     */
    public final SnapshotStateList<Route> backStack;

    public NavBackStack(Route[] routes) {
        backStack = new SnapshotStateList<>();
        backStack.addAll(ArraysKt.toList(Arrays.copyOf(routes, routes.length)));
    }
}
