/*
 * Merges each kind's pattern into one regex, keeping kinds in list order.
 */
package com.calrivik.code.syntax

class LanguageSpec(val parts: List<Pair<TokenKind, String>>) {
    val kinds = ArrayList<TokenKind>(parts.map { it.first })
    /**
     * MULTILINE lets ^ and $ match at every line boundary.
     */
    val regex = Regex(parts.joinToString("|") { it.second }, setOf(RegexOption.MULTILINE))
}
