package org.dalrozo.jaddress;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Paths under the user's home folder (the user.home property, read at each call).
 */
public class UserHomeContext {

	/**
	 * The file need not exist.
	 */
	public static Path getPathWithFolderAndFile(String folder, String file) {
		return Paths.get(System.getProperty("user.home"), folder, file);
	}
}
