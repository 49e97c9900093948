/*
 * Replays a top app bar call with its stored title, modifier, navigation icon, actions, height and
 * colors through IconsKt.TopAppBar_iHT_50w, using the composer passed to invoke.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarComposable implements Function2 {
    
    public final ComposableLambdaImpl title;
    public final Modifier modifier;
    public final ComposableLambdaImpl navigationIcon;
    /**
     * Actions slot takes three arguments, unlike the two-argument title and navigation icon
     * lambdas.
     */
    public final Function3 actions;
    /**
     * Bar height as a float, forwarded unchanged.
     */
    public final float height;
    public final TopAppBarColors colors;

    /**
     * changed is not kept; invoke always passes the fixed constant 391 through updateChangedFlags.
     */
    public TopAppBarComposable(ComposableLambdaImpl title, Modifier modifier, ComposableLambdaImpl navigationIcon, Function3 actions, float height, TopAppBarColors colors, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.height = height;
        this.colors = colors;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        IconsKt.TopAppBar_iHT_50w((ComposableLambdaImpl)this.title, (Modifier)this.modifier, (ComposableLambdaImpl)this.navigationIcon, (Function3)this.actions, this.height, (TopAppBarColors)this.colors, (GapComposer)composer, Updater.updateChangedFlags(391));
        return Unit.INSTANCE;
    }

}
