/*
 * Immutable record of one document entry (id, display name, Uri, directory flag) whose equality,
 * hash and text form cover all four fields.
 */
package com.calrivik.code.util;

import android.net.Uri;

public final class DocEntry {
    
    public final String documentId;
    public final String name;
    public final Uri uri;
    public final boolean isDirectory;

    public DocEntry(String documentId, String name, Uri uri, boolean isDirectory) {
        this.documentId = documentId;
        this.name = name;
        this.uri = uri;
        this.isDirectory = isDirectory;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once; otherwise the argument must be a DocEntry and all
        // four fields must match. All fields are expected non-null, since each is dereferenced
        // here.
        if (this != o) {
            final DocEntry docEntry = (o instanceof DocEntry) ? ((DocEntry) o) : null;
            return docEntry != null && this.documentId.equals(docEntry.documentId) && this.name.equals(docEntry.name) && this.uri.equals(docEntry.uri) && this.isDirectory == docEntry.isDirectory;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, ((documentId*31 + name)*31 +
        // uri)*31 + isDirectory, so entries equal under equals share a hash.
        return Boolean.hashCode(this.isDirectory) + ((this.uri.hashCode() + ((this.name.hashCode() + (this.documentId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DocEntry(documentId=" + this.documentId + ", name=" + this.name + ", uri=" + this.uri + ", isDirectory=" + this.isDirectory + ")";
    }
}
