/*
 * Holds seven colour values as longs. Five are foreground colours for token kinds and two are
 * background colours for search matches, one for ordinary matches and one for the active match.
 * Equality and hashing compare all seven fields, and toString prints each one through
 * SyntaxStylesKt.colorString.
 */
package com.calrivik.code.syntax;

public final class SyntaxColors {
    public final long activeMatch;
    public final long annotation;
    public final long comment;
    public final long keyword;
    public final long match;
    public final long number;
    public final long string;

    /**
     * The parameter order, keyword first and activeMatch last, differs from the field declaration
     * order, so callers must follow the constructor's order.
     */
    public SyntaxColors(long keyword, long string, long number, long comment, long annotation, long match, long activeMatch) {
        this.keyword = keyword;
        this.string = string;
        this.number = number;
        this.comment = comment;
        this.annotation = annotation;
        this.match = match;
        this.activeMatch = activeMatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyntaxColors)) {
            return false;
        }
        SyntaxColors other = (SyntaxColors) obj;
        // Fields are compared one at a time, and the method returns false at the first field that
        // differs.
        if (this.keyword != other.keyword) {
            return false;
        }
        if (this.string != other.string) {
            return false;
        }
        if (this.number != other.number) {
            return false;
        }
        if (this.comment != other.comment) {
            return false;
        }
        if (this.annotation != other.annotation) {
            return false;
        }
        if (this.match != other.match) {
            return false;
        }
        if (this.activeMatch != other.activeMatch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded as a base-31 polynomial with keyword innermost. If only keyword is
        // non-zero, the hash is 31^6 times Long.hashCode(keyword), because Long.hashCode(0) is 0.
        return Long.hashCode(this.activeMatch) + 31 * (Long.hashCode(this.match) + 31 * (Long.hashCode(this.annotation) + 31 * (Long.hashCode(this.comment) + 31 * (Long.hashCode(this.number) + 31 * (Long.hashCode(this.string) + 31 * Long.hashCode(this.keyword))))));
    }

    @Override
    public final String toString() {
        return "SyntaxColors(keyword=" + SyntaxStylesKt.colorString(this.keyword)
                + ", string=" + SyntaxStylesKt.colorString(this.string)
                + ", number=" + SyntaxStylesKt.colorString(this.number)
                + ", comment=" + SyntaxStylesKt.colorString(this.comment)
                + ", annotation=" + SyntaxStylesKt.colorString(this.annotation)
                + ", match=" + SyntaxStylesKt.colorString(this.match)
                + ", activeMatch=" + SyntaxStylesKt.colorString(this.activeMatch) + ")";
    }
}
