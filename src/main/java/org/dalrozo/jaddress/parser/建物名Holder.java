package org.dalrozo.jaddress.parser;

import java.util.Set;
import java.util.SortedSet;

/**
 * Holds the building names known under the address.
 */
public interface 建物名Holder {

	SortedSet<String> buidingNames();

	void setBuidingNames(Set<String> buidingNames);
}
