/*
 * Composable lambda that replays one of three calls with its stored content, chosen by classId:
 * the DynamicTheme wrapper, a lazy-layout saveable-state holder provider, or precision-pointer
 * listener registration. The composer comes from invoke's caller.
 */
package com.calrivik.library.ui;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DynamicThemeComposable implements Function2 {
    // Selects which composable this instance invokes.
    public final byte classId;
    
    public final ComposableLambdaImpl content;

    /**
     * changed is accepted but not kept; each branch passes its own fixed flags constant instead.
     */
    public DynamicThemeComposable(ComposableLambdaImpl content, int changed, byte classId) {
        this.classId = classId;
        this.content = content;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.classId) {
            case 0:
                // The changed value given to invoke is ignored in every branch.
                IconsKt.DynamicTheme((ComposableLambdaImpl)this.content, (GapComposer)composer, Updater.updateChangedFlags(49));
                break;
            case 1:
                LazyLayoutKt.LazySaveableStateHolderProvider((ComposableLambdaImpl)this.content, (GapComposer)composer, Updater.updateChangedFlags(7));
                break;
            // Any classId other than 0 or 1 lands here.
            default:
                PrecisionPointer_androidKt.EnsurePrecisionPointerListenersRegistered((ComposableLambdaImpl)this.content, (GapComposer)composer, Updater.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }

}
