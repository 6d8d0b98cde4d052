package org.dalrozo.jaddress;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * The test's user home (the user.home property), holding the sample database.
 */
public class TestHome {

	static boolean created;

	/**
	 * Creates ${user.home}/jyuusyojp/zenkoku.sqlite3 from the shipped zenkoku.sql, once per JVM.
	 */
	public static synchronized void database() throws Exception {
		if (created) {
			return;
		}
		Path path = UserHomeContext.getPathWithFolderAndFile("jyuusyojp", "zenkoku.sqlite3");
		Files.createDirectories(path.getParent());
		Files.deleteIfExists(path);
		String sql = Files.readString(Paths.get("src/main/resources/zenkoku.sql"));
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + path);
				Statement statement = connection.createStatement()) {
			statement.executeUpdate(sql);
		}
		created = true;
	}
}
