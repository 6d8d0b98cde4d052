package org.dalrozo.util.collection;

/**
 * Reduces a list of T.
 */
public interface ListReducer<T> {
}
