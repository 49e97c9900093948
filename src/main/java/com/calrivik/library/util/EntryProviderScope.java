/*
 * Pairs a route with a mutable slot, null until assigned, for the NavEntry built for it.
 */
package com.calrivik.library.util;

import androidx.navigation3.runtime.NavEntry;

import com.calrivik.code.Route;

public final class EntryProviderScope {
    public NavEntry result;
    public final Route route;

    public EntryProviderScope(Route route) {
        this.route = route;
    }
}
