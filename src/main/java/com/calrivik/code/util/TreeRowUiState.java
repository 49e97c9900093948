/*
 * Immutable description of one tree row (name, nesting depth, directory flag and expanded flag),
 * with equality, hash and text form over all four fields.
 */
package com.calrivik.code.util;

public final class TreeRowUiState {
    
    public final String name;
    public final int depth;
    public final boolean isDirectory;
    public final boolean expanded;

    public TreeRowUiState(String name, int depth, boolean isDirectory, boolean expanded) {
        this.name = name;
        this.depth = depth;
        this.isDirectory = isDirectory;
        this.expanded = expanded;
    }


    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once; otherwise the argument must be a TreeRowUiState
        // whose four fields all match, with name compared by equals.
        if (this != o) {
            final TreeRowUiState state = (o instanceof TreeRowUiState) ? ((TreeRowUiState) o) : null;
            return state != null && this.name.equals(state.name) && this.depth == state.depth && this.isDirectory == state.isDirectory && this.expanded == state.expanded;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Folds name, depth, isDirectory and expanded with multiplier 31 in that order, so rows
        // equal under equals share a hash.
        return Boolean.hashCode(this.expanded) + ((Boolean.hashCode(this.isDirectory) + ((Integer.hashCode(this.depth) + (this.name.hashCode() * 31)) * 31)) * 31);
    }


    @Override
    public final String toString() {
        return "TreeRowUiState(name=" + this.name + ", depth=" + this.depth + ", isDirectory=" + this.isDirectory + ", expanded=" + this.expanded + ")";
    }
}
