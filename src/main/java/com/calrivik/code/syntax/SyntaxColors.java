package com.calrivik.code.syntax;

import androidx.collection.ObjectListKt$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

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
        int i = Color.$r8$clinit;
        // Compares raw packed bits, so colors are equal only when every packed value matches
        // exactly.
        if (!ULong.equals_impl0(this.keyword, otherKeyword)) {
            return false;
        }
        if (!ULong.equals_impl0(this.string, syntaxColors.string)) {
            return false;
        }
        if (!ULong.equals_impl0(this.number, syntaxColors.number)) {
            return false;
        }
        if (!ULong.equals_impl0(this.comment, syntaxColors.comment)) {
            return false;
        }
        if (!ULong.equals_impl0(this.annotation, syntaxColors.annotation)) {
            return false;
        }
        if (!ULong.equals_impl0(this.match, syntaxColors.match)) {
            return false;
        }
        if (!ULong.equals_impl0(this.activeMatch, syntaxColors.activeMatch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color.$r8$clinit;
        // Folds all seven fields in a fixed order with multiplier 31, consistent with equals. Any
        // field added to equals must be added here too.
        return Long.hashCode(this.activeMatch) + ObjectListKt$$ExternalSyntheticOutline0.m(this.match, ObjectListKt$$ExternalSyntheticOutline0.m(this.annotation, ObjectListKt$$ExternalSyntheticOutline0.m(this.comment, ObjectListKt$$ExternalSyntheticOutline0.m(this.number, ObjectListKt$$ExternalSyntheticOutline0.m(this.string, Long.hashCode(this.keyword) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints each field through Color's own formatting, so output shows readable colors rather
        // than raw longs.
        String hexString = Color.toString_impl(this.keyword);
        String hexString2 = Color.toString_impl(this.string);
        String hexString3 = Color.toString_impl(this.number);
        String hexString4 = Color.toString_impl(this.comment);
        String hexString5 = Color.toString_impl(this.annotation);
        String hexString6 = Color.toString_impl(this.match);
        String hexString7 = Color.toString_impl(this.activeMatch);
        StringBuilder sb = ObjectListKt$$ExternalSyntheticOutline0.m("SyntaxColors(keyword=", hexString, ", string=", hexString2, ", number=");
        ObjectListKt$$ExternalSyntheticOutline0.m(sb, hexString3, ", comment=", hexString4, ", annotation=");
        ObjectListKt$$ExternalSyntheticOutline0.m(sb, hexString5, ", match=", hexString6, ", activeMatch=");
        sb.append(hexString7);
        sb.append(")");
        return sb.toString();
    }
}
