/*
 * Holds the arguments of an icon button call and replays them through IconsKt.IconButton when
 * invoked with a composer.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final Function2 content;
    /**
     * Flags from the original call; invoke ORs in the low bit before updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged as the final argument of IconButton, kept apart from the changed flags.
     */
    public final int defaultFlags;

    public IconButtonComposable(
            final Function0 onClick,
            final Modifier modifier,
            final boolean enabled,
            final IconButtonColors colors,
            final Function2 content,
            final int changed,
            final int defaultFlags
    ) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The changed value handed to invoke is ignored; only the stored flags reach IconButton.
        IconsKt.IconButton(
                this.onClick,
                this.modifier,
                this.enabled,
                this.colors,
                this.content,
                (GapComposer)composer,
                Updater.updateChangedFlags(this.changed | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }

}
