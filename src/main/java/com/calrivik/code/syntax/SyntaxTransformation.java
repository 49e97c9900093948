package com.calrivik.code.syntax;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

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
        String str = annotatedString.getText();
        AnnotatedString.Builder builder = new AnnotatedString.Builder(annotatedString);
        SyntaxColors syntaxColors = this.colors;
        LanguageSpec languageSpec = this.spec;
        // Syntax highlighting is skipped for very large texts
        if (languageSpec != null && str.length() <= 150000) {
            Regex regex = languageSpec.getRegex();
            if (str.length() >= 0) {
                Iterator<MatchResult> matchIterator = regex.findAll(str, 0).iterator();
                while (matchIterator.hasNext()) {
                    MatchResult matcherMatchResult = matchIterator.next();
                    List<TokenKind> arrayList = languageSpec.getKinds();
                    int size = arrayList.size();
                    TokenKind tokenKind = null;
                    int i = 0;
                    // The first matching capture group determines the token kind
                    while (true) {
                        if (i < size) {
                            if (matcherMatchResult.getGroups().get(i + 1) != null) {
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
                                            throw new NoWhenBranchMatchedException();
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
                        builder.addStyle(SyntaxStylesKt.foregroundStyle(j), matcherMatchResult.getRange().getFirst(), matcherMatchResult.getRange().getLast() + 1);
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
                throw new ArithmeticException("Index overflow has happened.");
            }
            IntRange intRange = (IntRange) next;
            // An empty range would give a zero-width span, so it is skipped.
            if (!intRange.isEmpty()) {
                // Bounds are clamped to the text length so ranges longer than the current text
                // stay valid. For example, 10..14 on 12 characters styles 10 until 12.
                builder.addStyle(SyntaxStylesKt.backgroundStyle(i2 == this.activeMatch ? syntaxColors.activeMatch : syntaxColors.match), RangesKt.coerceIn(intRange.getFirst(), 0, str.length()), RangesKt.coerceIn(intRange.getLast() + 1, 0, str.length()));
            }
            i2 = i3;
        }
        // Identity mapping holds because no characters are inserted or removed.
        OffsetMapping identity = OffsetMapping.Companion.getIdentity();
        return new TransformedText(builder.toAnnotatedString(), identity);
    }
}
