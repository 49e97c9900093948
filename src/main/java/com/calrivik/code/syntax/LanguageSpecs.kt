/*
 * Maps each Language to a LanguageSpec built from an ordered list of TokenKind and regex pairs,
 * with at most one pattern per kind. The pieces are shared and composed per language: the comment,
 * quoted-text, number and annotation patterns, the C and JavaScript keyword arrays, and the JVM
 * and JS base lists that languages extend by appending. Every list puts its keyword pattern last,
 * and plain text yields no spec.
 */
package com.calrivik.code.syntax

import com.calrivik.code.syntax.TokenKind.ANNOTATION
import com.calrivik.code.syntax.TokenKind.COMMENT
import com.calrivik.code.syntax.TokenKind.KEYWORD
import com.calrivik.code.syntax.TokenKind.NUMBER
import com.calrivik.code.syntax.TokenKind.STRING

// Each pattern is exactly one capturing group, with only non-capturing groups inside it, so that
// group i + 1 of a match tells that part i matched.
private const val LINE_COMMENT = """(//[^\n]*|/\*[\s\S]*?\*/)"""
/**
 * A hash comment runs to the end of its line but not past it, so the newline stays outside the
 * token.
 */
private const val HASH_COMMENT = """(#[^\n]*)"""
/**
 * The lazy body stops at the first -->, so two comments on one line stay separate tokens, while a
 * single comment may still span lines.
 */
private const val XML_COMMENT = """(<!--[\s\S]*?-->)"""
/**
 * This has no capture group of its own, so each user wraps it in one. A backslash escapes the next
 * character, so "a\"b" is one string, and a raw newline can't be inside, so an unclosed quote
 * matches nothing.
 */
private const val QUOTED = """"(?:\\.|[^"\\\n])*"|'(?:\\.|[^'\\\n])*'"""
/**
 * Takes hex with underscores, or digits with underscores, an optional fraction and exponent, then
 * any suffix letters, so "2.5e3f" and "0xFF_FFL" match whole. The closing \b rejects digits glued
 * to letters, so "10px" gives no number at all.
 */
private const val NUMBER_LITERAL = """(\b(?:0[xX][0-9a-fA-F_]+|\d[\d_]*(?:\.\d+)?(?:[eE][+-]?\d+)?)[fFlLuU]*\b)"""
private const val AT_ANNOTATION = """(@[A-Za-z_][\w.]*)"""

/**
 * The alternatives stay non-capturing so the caller's group is the only one, and the \b on both
 * sides keeps "int" from matching inside "print".
 */
private fun words(vararg words: String) = """\b(?:${words.joinToString("|")})\b"""

private val C_WORDS = arrayOf(
    "auto", "break", "case", "char", "const", "continue", "default", "do", "double", "else", "enum", "extern",
    "float", "for", "goto", "if", "inline", "int", "long", "register", "return", "short", "signed", "sizeof",
    "static", "struct", "switch", "typedef", "union", "unsigned", "void", "volatile", "while", "NULL"
)

private val JS_WORDS = arrayOf(
    "async", "await", "break", "case", "catch", "class", "const", "continue", "debugger", "default", "delete",
    "do", "else", "export", "extends", "false", "finally", "for", "from", "function", "if", "import", "in",
    "instanceof", "let", "new", "null", "of", "return", "static", "super", "switch", "this", "throw", "true",
    "try", "typeof", "undefined", "var", "void", "while", "yield"
)

/** What JavaScript and TypeScript share before their keywords; template literals are strings. */
private val JS_TOKENS = listOf(
    COMMENT to LINE_COMMENT,
    STRING to "($QUOTED|`(?:\\\\.|[^`\\\\])*`)",
    NUMBER to NUMBER_LITERAL
)

/** What Kotlin and Java share before their keywords; triple-quoted text is a string. */
private val JVM_TOKENS = listOf(
    COMMENT to LINE_COMMENT,
    STRING to "(\"\"\"[\\s\\S]*?\"\"\"|$QUOTED)",
    NUMBER to NUMBER_LITERAL,
    ANNOTATION to AT_ANNOTATION
)

/** The spec of [language], built by Language's lazy spec; null for plain text. */
fun specOf(language: Language): LanguageSpec? = when (language) {
    Language.KOTLIN -> LanguageSpec(JVM_TOKENS + (
        KEYWORD to "(" + words(
            "abstract", "as", "break", "by", "catch", "class", "companion", "const", "constructor", "continue",
            "data", "do", "else", "enum", "false", "finally", "for", "fun", "if", "import", "in", "init",
            "inline", "interface", "internal", "is", "lateinit", "null", "object", "open", "operator", "out",
            "override", "package", "private", "protected", "public", "return", "sealed", "super", "suspend",
            "this", "throw", "true", "try", "typealias", "val", "var", "vararg", "when", "where", "while"
        ) + ")"
    ))
    Language.JAVA -> LanguageSpec(JVM_TOKENS + (
        KEYWORD to "(" + words(
            "abstract", "boolean", "break", "byte", "case", "catch", "char", "class", "continue", "default", "do",
            "double", "else", "enum", "extends", "false", "final", "finally", "float", "for", "if", "implements",
            "import", "instanceof", "int", "interface", "long", "new", "null", "package", "private", "protected",
            "public", "record", "return", "short", "static", "super", "switch", "synchronized", "this", "throw",
            "throws", "true", "try", "var", "void", "volatile", "while"
        ) + ")"
    ))
    Language.JAVASCRIPT -> LanguageSpec(JS_TOKENS + (KEYWORD to "(${words(*JS_WORDS)})"))
    Language.TYPESCRIPT -> LanguageSpec(JS_TOKENS + listOf(
        ANNOTATION to AT_ANNOTATION,
        KEYWORD to "(" + words(
            *JS_WORDS, "abstract", "any", "as", "boolean", "declare", "enum", "implements", "interface",
            "keyof", "namespace", "number", "private", "protected", "public", "readonly", "string", "type"
        ) + ")"
    ))
    // Triple quotes come before QUOTED in the alternation because alternatives are tried left to
    // right; in the other order, a docstring's opening "" would match as an empty string.
    Language.PYTHON -> LanguageSpec(listOf(
        COMMENT to HASH_COMMENT,
        STRING to "(\"\"\"[\\s\\S]*?\"\"\"|'''[\\s\\S]*?'''|$QUOTED)",
        NUMBER to NUMBER_LITERAL,
        ANNOTATION to AT_ANNOTATION,
        KEYWORD to "(" + words(
            "False", "None", "True", "and", "as", "assert", "async", "await", "break", "class", "continue", "def",
            "del", "elif", "else", "except", "finally", "for", "from", "global", "if", "import", "in", "is",
            "lambda", "nonlocal", "not", "or", "pass", "raise", "return", "self", "try", "while", "with", "yield"
        ) + ")"
    ))
    // The keyword pattern also covers directives: # with optional spaces or tabs and then
    // lowercase letters, so "#include <stdio.h>" marks only "#include".
    Language.C -> LanguageSpec(listOf(
        COMMENT to LINE_COMMENT,
        STRING to "($QUOTED)",
        NUMBER to NUMBER_LITERAL,
        KEYWORD to "(#[ \\t]*[a-z]+\\b|${words(*C_WORDS)})"
    ))
    Language.CPP -> LanguageSpec(listOf(
        COMMENT to LINE_COMMENT,
        STRING to "($QUOTED)",
        NUMBER to NUMBER_LITERAL,
        KEYWORD to "(#[ \\t]*[a-z]+\\b|" + words(
            *C_WORDS, "bool", "catch", "class", "constexpr", "delete", "explicit", "false", "friend", "namespace",
            "new", "nullptr", "operator", "override", "private", "protected", "public", "template", "this",
            "throw", "true", "try", "typename", "using", "virtual"
        ) + ")"
    ))
    // Double-quoted strings here may span lines, while a char literal must close after one
    // character or escape, so a lifetime such as 'a is left alone. Attributes run from #[ or #![
    // to the first ] on the same line.
    Language.RUST -> LanguageSpec(listOf(
        COMMENT to LINE_COMMENT,
        STRING to "(\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\\\n])')",
        NUMBER to NUMBER_LITERAL,
        ANNOTATION to "(#!?\\[[^\\]\\n]*\\])",
        KEYWORD to "(" + words(
            "as", "async", "await", "break", "const", "continue", "crate", "dyn", "else", "enum", "extern", "false",
            "fn", "for", "if", "impl", "in", "let", "loop", "match", "mod", "move", "mut", "pub", "ref", "return",
            "self", "Self", "static", "struct", "super", "trait", "true", "type", "unsafe", "use", "where", "while"
        ) + ")"
    ))
    Language.JSON -> LanguageSpec(listOf(
        STRING to "(\"(?:\\\\.|[^\"\\\\\\n])*\")",
        NUMBER to "(-?\\b\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?\\b)",
        KEYWORD to "(${words("true", "false", "null")})"
    ))
    Language.XML -> LanguageSpec(listOf(
        COMMENT to XML_COMMENT,
        STRING to "(\"[^\"]*\"|'[^']*')",
        KEYWORD to "(</?[A-Za-z_][\\w:.-]*|/?>|<\\?[\\w-]*|\\?>)"
    ))
    Language.MARKDOWN -> LanguageSpec(listOf(
        COMMENT to XML_COMMENT,
        STRING to "(```[\\s\\S]*?```|`[^`\\n]+`)",
        KEYWORD to "(^#{1,6}[ \\t][^\\n]*)"
    ))
    Language.PLAINTEXT -> null
}
