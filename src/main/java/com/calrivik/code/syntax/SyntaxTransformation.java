/*
 * Restyles text for display without changing its characters. Token foregrounds come from the
 * language's combined regex, and search matches get backgrounds. filter first runs the spec's
 * regex over the whole text, skipping this when spec is null or the text is longer than 150,000
 * characters. Each match's kind is taken from its first non-null capture group. Match ranges are
 * then added as backgrounds in list order, and the entry at position activeMatch gets its own
 * colour.
 */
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

public final class SyntaxTransformation implements VisualTransformation {
    public final LanguageSpec spec;
    public final SyntaxColors colors;
    /**
     * This is a position in matches. A value that matches no position, such as -1, marks no entry
     * as active.
     */
    public final int activeMatch;
    /**
     * The ranges are inclusive and may be stale or empty; filter clamps the stale ones and skips
     * the empty ones.
     */
    public final List<IntRange> matches;

    public SyntaxTransformation(LanguageSpec languageSpec, SyntaxColors syntaxColors, List<IntRange> matches, int activeMatch) {
        this.spec = languageSpec;
        this.colors = syntaxColors;
        this.matches = matches;
        this.activeMatch = activeMatch;
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        String text = annotatedString.getText();
        // The builder starts from the input, so any styles already on the text are kept underneath
        // the new ones.
        AnnotatedString.Builder builder = new AnnotatedString.Builder(annotatedString);
        // Syntax highlighting is skipped for very large texts
        if (spec != null && text.length() <= 150000) {
            Regex regex = spec.getRegex();
            if (text.length() >= 0) {
                Iterator<MatchResult> matchIterator = regex.findAll(text, 0).iterator();
                while (matchIterator.hasNext()) {
                    MatchResult match = matchIterator.next();
                    List<TokenKind> kinds = spec.getKinds();
                    TokenKind tokenKind = null;
                    int part = 0;
                    // The first matching capture group determines the token kind
                    while (true) {
                        // Group part + 1 corresponds to kinds[part], because group 0 is the whole
                        // match. With kinds [COMMENT, STRING] and only group 2 set, the kind is
                        // STRING. If no group is set, the match gets no style.
                        if (part < kinds.size()) {
                            if (match.getGroups().get(part + 1) != null) {
                                tokenKind = kinds.get(part);
                                break;
                            }
                            part++;
                        } else {
                            break;
                        }
                    }
                    if (tokenKind != null) {
                        long color = 0;
                        // Each of the five token kinds has its own branch that chooses its colour.
                        if (tokenKind != TokenKind.COMMENT) {
                            if (tokenKind != TokenKind.STRING) {
                                if (tokenKind != TokenKind.NUMBER) {
                                    if (tokenKind != TokenKind.ANNOTATION) {
                                        if (tokenKind != TokenKind.KEYWORD) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        color = colors.keyword;
                                    } else {
                                        color = colors.annotation;
                                    }
                                } else {
                                    color = colors.number;
                                }
                            } else {
                                color = colors.string;
                            }
                        } else {
                            color = colors.comment;
                        }
                        // The match range is inclusive, so 1 is added to get an exclusive end. A
                        // match over 4..9 styles offsets [4, 10).
                        builder.addStyle(SyntaxStylesKt.foregroundStyle(color), match.getRange().getFirst(), match.getRange().getLast() + 1);
                    }
                }
            } else {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
            }
        }
        // The index counts every entry, empty ones included, so activeMatch refers to a position
        // in the list and not to a count of visible matches.
        Iterator<IntRange> it = this.matches.iterator();
        int index = 0;
        while (it.hasNext()) {
            IntRange range = it.next();
            int nextIndex = index + 1;
            // This guards against the index wrapping negative past Int.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // An empty IntRange, whose last is below its first, adds no background.
            if (!range.isEmpty()) {
                // Both ends are clamped to [0, length] so that ranges outrunning the current text
                // stay in bounds. For example, 95..104 on a 100-character text styles [95, 100).
                builder.addStyle(SyntaxStylesKt.backgroundStyle(index == this.activeMatch ? colors.activeMatch : colors.match), RangesKt.coerceIn(range.getFirst(), 0, text.length()), RangesKt.coerceIn(range.getLast() + 1, 0, text.length()));
            }
            index = nextIndex;
        }
        // The identity offset mapping is correct because only styles were added and no characters
        // were inserted or removed.
        return new TransformedText(builder.toAnnotatedString(), OffsetMapping.Companion.getIdentity());
    }
}
