/*
 * Replays a horizontal divider call with a stored modifier, thickness and color, using the
 * composer that invoke receives.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalDividerComposable implements Function2 {
    
    public final Modifier modifier;
    public final float thickness;
    /**
     * Color packed into a long, forwarded as is.
     */
    public final long color;

    /**
     * changed is not kept; invoke always passes the constant 1 through updateChangedFlags.
     */
    public HorizontalDividerComposable(Modifier modifier, float thickness, long color, int changed) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        IconsKt.HorizontalDivider_9IZ8Weo((Modifier)this.modifier, this.thickness, this.color, (GapComposer)composer, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
