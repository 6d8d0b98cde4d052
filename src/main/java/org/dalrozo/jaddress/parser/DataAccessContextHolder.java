/*
 * Gives access to the data access context; ParsingParameters returns the one passed to its
 * constructor.
 */
package org.dalrozo.jaddress.parser;

public interface DataAccessContextHolder {
	DataAccessContext dataAccessContext();
}
