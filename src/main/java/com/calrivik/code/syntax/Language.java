package com.calrivik.code.syntax;

import androidx.window.core.Version$$ExternalSyntheticLambda0;

import kotlin.SynchronizedLazyImpl;
import kotlin.time.Duration$Companion;

/**
 * Each constant's display label is fixed here. Its spec is built lazily on first access, under
 * synchronization, so it is created at most once per constant.
 */
public enum Language {
    KOTLIN("Kotlin"),
    JAVA("Java"),
    JAVASCRIPT("JavaScript"),
    TYPESCRIPT("TypeScript"),
    PYTHON("Python"),
    C("C"),
    CPP("C++"),
    RUST("Rust"),
    JSON("JSON"),
    XML("XML"),
    MARKDOWN("Markdown"),
    PLAINTEXT("Plain Text");

    public static final Duration$Companion Companion = new Duration$Companion((byte) 10);
    public final String label;
    public final SynchronizedLazyImpl spec$delegate;

    Language(String str) {
        this.label = str;
        Version$$ExternalSyntheticLambda0 specInitializer = new Version$$ExternalSyntheticLambda0(this, (byte) 2);
        this.spec$delegate = new SynchronizedLazyImpl(specInitializer);
    }
}
