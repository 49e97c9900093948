/*
 * Captures the arguments of an outlined text field call and replays them to
 * IconsKt.OutlinedTextField whenever invoked with a composer. The text is held as a plain final
 * String. Edits reach the caller only through onValueChange, so new text shows only in a new
 * instance built with that string.
 */
package com.calrivik.library.ui;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    
    public final String value;
    /**
     * Receives the edited text; this object never updates value itself.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 label;
    /**
     * Forwarded unchanged along with the keyboard options and actions below.
     */
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * singleLine, maxLines and minLines are passed through as given.
     */
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * Flags from the original call; invoke ORs in the low bit before updateChangedFlags and
     * ignores the changed value it receives.
     */
    public final int changed;

    public OutlinedTextFieldComposable(
            final String value,
            final Function1 onValueChange,
            final Modifier modifier,
            final boolean enabled,
            final TextStyle textStyle,
            final Function2 label,
            final VisualTransformation visualTransformation,
            final KeyboardOptions keyboardOptions,
            final KeyboardActions keyboardActions,
            final boolean singleLine,
            final int maxLines,
            final int minLines,
            final Shape shape,
            final TextFieldColors colors,
            final int changed
    ) {
        // Each cast is to the parameter's own declared type, so these assignments store the
        // arguments unchanged.
        this.value = (String)value;
        this.onValueChange = (Function1)onValueChange;
        this.modifier = (Modifier)modifier;
        this.enabled = enabled;
        this.textStyle = (TextStyle)textStyle;
        this.label = (Function2)label;
        this.visualTransformation = (VisualTransformation)visualTransformation;
        this.keyboardOptions = (KeyboardOptions)keyboardOptions;
        this.keyboardActions = (KeyboardActions)keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.shape = (Shape)shape;
        this.colors = (TextFieldColors)colors;
        this.changed = changed;
    }


    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Arguments go out in the order they were captured, followed by the caller's composer and
        // the adjusted flags.
        IconsKt.OutlinedTextField(
                this.value,
                (Function1)this.onValueChange,
                (Modifier)this.modifier,
                this.enabled,
                (TextStyle)this.textStyle,
                (Function2)this.label,
                (VisualTransformation)this.visualTransformation,
                (KeyboardOptions)this.keyboardOptions,
                (KeyboardActions)this.keyboardActions,
                this.singleLine,
                this.maxLines,
                this.minLines,
                (Shape)this.shape,
                (TextFieldColors)this.colors,
                (GapComposer)composer,
                Updater.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }

}
