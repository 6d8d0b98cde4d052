/*
 * Joins MinLength and MaxLength and adds no defaults of its own.
 */
package org.dalrozo.jaddress.model;

public interface ZeroOrMoreOfLength extends MinLength, MaxLength {
}
