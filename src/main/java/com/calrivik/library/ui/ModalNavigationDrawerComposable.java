/*
 * Stores drawer content, modifier, drawer state, gesture switch and main content, and replays them
 * through IconsKt.ModalNavigationDrawer with the composer given to invoke.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalNavigationDrawerComposable implements Function2 {
    
    public final ComposableLambdaImpl drawerContent;
    public final Modifier modifier;
    /**
     * The same DrawerState object is handed over on each replay, so any open or closed state lives
     * there and not in this class.
     */
    public final DrawerState drawerState;
    public final boolean gesturesEnabled;
    public final ComposableLambdaImpl content;

    /**
     * changed is accepted but not kept; invoke always passes the fixed constant 24583 through
     * updateChangedFlags.
     */
    public ModalNavigationDrawerComposable(
            final ComposableLambdaImpl drawerContent,
            final Modifier modifier,
            final DrawerState drawerState,
            final boolean gesturesEnabled,
            final ComposableLambdaImpl content,
            final int changed
    ) {
        this.drawerContent = drawerContent;
        this.modifier = modifier;
        this.drawerState = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.content = content;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        IconsKt.ModalNavigationDrawer(
                this.drawerContent,
                this.modifier,
                this.drawerState,
                this.gesturesEnabled,
                this.content,
                (GapComposer)composer,
                Updater.updateChangedFlags(24583)
        );
        return Unit.INSTANCE;
    }

}
