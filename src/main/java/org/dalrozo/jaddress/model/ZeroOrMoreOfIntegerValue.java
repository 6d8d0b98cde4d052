/*
 * Joins MinIntegerValue and MaxIntegerValue and adds no defaults of its own.
 */
package org.dalrozo.jaddress.model;

public interface ZeroOrMoreOfIntegerValue extends MinIntegerValue, MaxIntegerValue {
}
