/*
 * Three output verbosity levels, with ordinals following the order simple, detail, debug.
 */
package org.dalrozo.jaddress.parser;

public enum OutputLevel {
	simple,
	detail,
	debug;
}
