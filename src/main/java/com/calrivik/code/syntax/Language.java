/*
 * Enumerates the languages whose text can be coloured, each with a display label and a pattern
 * spec built lazily by LanguageSpecsKt.specOf. Companion.fromFileName maps a file name's last
 * extension, lower-cased, to a constant and falls back to PLAINTEXT.
 */
package com.calrivik.code.syntax;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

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

    public static final Finder Companion = new Finder();
    public final String label;
    public final Lazy spec$delegate;

    Language(String label) {
        this.label = label;
        // The spec is built once, on the first getSpec call, instead of during enum
        // initialisation.
        this.spec$delegate = LazyKt.lazy(() -> LanguageSpecsKt.specOf(this));
    }

    /** The patterns that colour this language's text; null for plain text. */
    public final LanguageSpec getSpec() {
        return (LanguageSpec) this.spec$delegate.getValue();
    }

    public static final class Finder {
        /** The language of a file, found from its name's extension. */
        public final Language fromFileName(String name) {
            // Only the text after the last dot counts, so "Main.test.kt" gives "kt". A name with
            // no dot, or one ending in a dot, yields an empty extension and resolves to PLAINTEXT.
            int dot = name.lastIndexOf('.');
            // Lower-casing with Locale.ROOT keeps "JAVA" mapping to "java" whatever the device
            // locale is.
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            switch (extension) {
                case "kt": case "kts": return KOTLIN;
                case "java": return JAVA;
                case "js": case "mjs": case "cjs": case "jsx": return JAVASCRIPT;
                case "ts": case "tsx": return TYPESCRIPT;
                case "py": return PYTHON;
                case "c": case "h": return C;
                case "cpp": case "cc": case "cxx": case "hpp": case "hh": return CPP;
                case "rs": return RUST;
                case "json": return JSON;
                case "xml": return XML;
                case "md": case "markdown": return MARKDOWN;
                default: return PLAINTEXT;
            }
        }
    }
}
