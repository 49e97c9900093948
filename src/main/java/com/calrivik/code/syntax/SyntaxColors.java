package com.calrivik.code.syntax;

/**
 * Holds highlight colors as packed Compose Color values stored in longs: one per token kind, plus
 * search-match and active-match backgrounds.
 */
public final class SyntaxColors {
    public final long activeMatch;
    public final long annotation;
    public final long comment;
    public final long keyword;
    public final long match;
    public final long number;
    public final long string;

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
        SyntaxColors syntaxColors = (SyntaxColors) obj;
        long otherKeyword = syntaxColors.keyword;
        // Compares raw packed bits, so colors are equal only when every packed value matches
        // exactly.
        if (this.keyword != otherKeyword) {
            return false;
        }
        if (this.string != syntaxColors.string) {
            return false;
        }
        if (this.number != syntaxColors.number) {
            return false;
        }
        if (this.comment != syntaxColors.comment) {
            return false;
        }
        if (this.annotation != syntaxColors.annotation) {
            return false;
        }
        if (this.match != syntaxColors.match) {
            return false;
        }
        if (this.activeMatch != syntaxColors.activeMatch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields in a fixed order with multiplier 31, consistent with equals. Any
        // field added to equals must be added here too.
        return Long.hashCode(this.activeMatch) + 31 * (Long.hashCode(this.match) + 31 * (Long.hashCode(this.annotation) + 31 * (Long.hashCode(this.comment) + 31 * (Long.hashCode(this.number) + 31 * (Long.hashCode(this.string) + 31 * Long.hashCode(this.keyword))))));
    }

    @Override
    public final String toString() {
        // Prints each field through Color's own formatting, so output shows readable colors rather
        // than raw longs.
        String hexString = SyntaxStylesKt.colorString(this.keyword);
        String hexString2 = SyntaxStylesKt.colorString(this.string);
        String hexString3 = SyntaxStylesKt.colorString(this.number);
        String hexString4 = SyntaxStylesKt.colorString(this.comment);
        String hexString5 = SyntaxStylesKt.colorString(this.annotation);
        String hexString6 = SyntaxStylesKt.colorString(this.match);
        String hexString7 = SyntaxStylesKt.colorString(this.activeMatch);
        return "SyntaxColors(keyword=" + hexString + ", string=" + hexString2 + ", number=" + hexString3
                + ", comment=" + hexString4 + ", annotation=" + hexString5 + ", match=" + hexString6
                + ", activeMatch=" + hexString7 + ")";
    }
}
