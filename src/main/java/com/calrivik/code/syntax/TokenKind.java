package com.calrivik.code.syntax;

/**
 * The kinds of token that a language's patterns find; SyntaxTransformation gives each its color.
 */
public enum TokenKind {
    COMMENT,
    STRING,
    NUMBER,
    ANNOTATION,
    KEYWORD
}
