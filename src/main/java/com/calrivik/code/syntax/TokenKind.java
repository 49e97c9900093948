package com.calrivik.code.syntax;

/**
 * SyntaxTransformation picks colors by ordinal, so constant order matters.
 */
public enum TokenKind {
    COMMENT,
    STRING,
    NUMBER,
    ANNOTATION,
    KEYWORD
}
