package com.calrivik.code.syntax;

import androidx.compose.foundation.layout.Arrangement$$ExternalSyntheticLambda0;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedString$Builder;
import androidx.compose.ui.text.AnnotatedString$Builder$MutableRange;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.input.OffsetMapping$Companion;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation$Companion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.GeneratorSequence;
import kotlin.sequences.GeneratorSequence$iterator$1;
import kotlin.text.MatcherMatchResult;
import kotlin.text.Regex;
import kotlin.text.Regex$$ExternalSyntheticLambda0;
import kotlin.text.Regex$findAll$2;

/**
 * Adds styles without inserting or removing characters, which is why offsets map one-to-one.
 */
public final class SyntaxTransformation implements VisualTransformation {
    public final LanguageSpec spec;
    public final SyntaxColors colors;
    public final int activeMatch;
    public final List matches;

    public SyntaxTransformation(LanguageSpec languageSpec, SyntaxColors syntaxColors, List list, int i) {
        this.spec = languageSpec;
        this.colors = syntaxColors;
        this.matches = list;
        this.activeMatch = i;
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        annotatedString.getClass();
        String str = annotatedString.text;
        AnnotatedString$Builder builder = new AnnotatedString$Builder(annotatedString);
        SyntaxColors syntaxColors = this.colors;
        ArrayList annotations = builder.annotations;
        LanguageSpec languageSpec = this.spec;
        // Syntax highlighting is skipped for very large texts
        if (languageSpec != null && str.length() <= 150000) {
            Regex regex = languageSpec.regex;
            if (str.length() >= 0) {
                GeneratorSequence generatorSequence = new GeneratorSequence(new Regex$$ExternalSyntheticLambda0(regex, str, (byte) 0), Regex$findAll$2.INSTANCE, (byte) 0);
                GeneratorSequence$iterator$1 generatorSequence$iterator$1 = new GeneratorSequence$iterator$1(generatorSequence);
                while (generatorSequence$iterator$1.hasNext()) {
                    MatcherMatchResult matcherMatchResult = (MatcherMatchResult) generatorSequence$iterator$1.next();
                    ArrayList arrayList = languageSpec.kinds;
                    int size = arrayList.size();
                    TokenKind tokenKind = null;
                    int i = 0;
                    // The first matching capture group determines the token kind
                    while (true) {
                        if (i < size) {
                            if (matcherMatchResult.groups.get(i + 1) != null) {
                                tokenKind = (TokenKind) arrayList.get(i);
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (tokenKind != null) {
                        // Ordinals map to colors: 0 comment, 1 string, 2 number, 3 annotation, 4
                        // keyword. Reordering TokenKind changes these colors.
                        int ordinal = tokenKind.ordinal();
                        long j = 0;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            Arrangement$$ExternalSyntheticLambda0.m$1();
                                            return null;
                                        }
                                        j = syntaxColors.keyword;
                                    } else {
                                        j = syntaxColors.annotation;
                                    }
                                } else {
                                    j = syntaxColors.number;
                                }
                            } else {
                                j = syntaxColors.string;
                            }
                        } else {
                            j = syntaxColors.comment;
                        }
                        // The range end is inclusive, so one is added for the exclusive span end.
                        // For example, a match at 4..7 styles offsets 4 until 8.
                        annotations.add(new AnnotatedString$Builder$MutableRange(new SpanStyle(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), matcherMatchResult.getRange().first, matcherMatchResult.getRange().last + 1, ""));
                    }
                }
            } else {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + str.length());
            }
        }
        // Search ranges are added after token spans. Only the range at index activeMatch gets the
        // active color.
        Iterator it = this.matches.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                ResultKt.throwIndexOverflow();
                throw null;
            }
            IntRange intRange = (IntRange) next;
            // An empty range would give a zero-width span, so it is skipped.
            if (!intRange.isEmpty()) {
                // Bounds are clamped to the text length so ranges longer than the current text
                // stay valid. For example, 10..14 on 12 characters styles 10 until 12.
                annotations.add(new AnnotatedString$Builder$MutableRange(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, i2 == this.activeMatch ? syntaxColors.activeMatch : syntaxColors.match, null, null, 63487), ResultKt.coerceIn(intRange.first, 0, str.length()), ResultKt.coerceIn(intRange.last + 1, 0, str.length()), ""));
            }
            i2 = i3;
        }
        // Identity mapping holds because no characters are inserted or removed.
        VisualTransformation$Companion identity = OffsetMapping$Companion.Identity;
        return new TransformedText(builder.toAnnotatedString(), identity);
    }
}
