/*
 * Captures every argument of a button call so that call can be replayed later as a two-argument
 * composable lambda. invoke forwards the stored values unchanged to IconsKt.Button with the
 * composer it receives. It ignores its own changed argument and uses the flags captured at
 * construction instead.
 */
package com.calrivik.library.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final PaddingValues contentPadding;

    /**
     * Slot content drawn inside the button.
     */
    public final ComposableLambdaImpl content;
    /**
     * Change flags from the original call, reused on every replay.
     */
    public final int changed;

    public ButtonComposable(
            final Function0 onClick,
            final Modifier modifier,
            final boolean enabled,
            final Shape shape,
            final ButtonColors colors,
            final ButtonElevation elevation,
            final PaddingValues contentPadding,
            final ComposableLambdaImpl content,
            final int changed
    ) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // ORs in the low bit before Updater.updateChangedFlags, the pattern Compose-generated code
        // uses when restarting a call.
        IconsKt.Button(
                this.onClick,
                this.modifier,
                this.enabled,
                this.shape,
                this.colors,
                this.elevation,
                this.contentPadding,
                this.content,
                (GapComposer)composer,
                Updater.updateChangedFlags(this.changed | 1)
        );
        // Function2 needs a result, so Unit is returned.
        return Unit.INSTANCE;
    }

}
