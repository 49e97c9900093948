/*
 * Builds one composable lambda once, at class initialization, and shares it through a static
 * field.
 */
package com.calrivik.library.util;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$NavigationKt {
    public static final ComposableLambdaImpl _lambda$_1380488889;

    static {
        CombinedContext$$ExternalSyntheticLambda0 lambda = new CombinedContext$$ExternalSyntheticLambda0((byte) 14);
        // The key matches the field's numeric suffix; false leaves the lambda untracked.
        _lambda$_1380488889 = new ComposableLambdaImpl(-1380488889, false, lambda);
    }
}
