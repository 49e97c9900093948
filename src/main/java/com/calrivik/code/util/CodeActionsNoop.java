/*
 * CodeActions implementation that keeps the inherited empty editor-change hook.
 */
package com.calrivik.code.util;

public final class CodeActionsNoop implements CodeActions {
}
