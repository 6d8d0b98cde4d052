/*
 * Gives two standalone ways to read the address database. main loads every row through the DAO
 * inside a required transaction and prints each one as JSON. connectDatabase opens SQLite directly
 * over JDBC and prints the id of each ad_Address row.
 */
package org.dalrozo.jaddress;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import net.arnx.jsonic.JSON;

import org.seasar.doma.jdbc.tx.TransactionManager;
import org.dalrozo.jaddress.dao.JyuusyoJPDao;
import org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;

public class SqliteReader {

	public static void main(String[] args) throws ClassNotFoundException, SQLException {
		
		TransactionManager transactionManager = DomaConfig.singleton().getTransactionManager();

		JyuusyoJPDao dao = new JyuusyoJPDaoImpl(DomaConfig.singleton());
		
		transactionManager.required(()->{
			List<JyuusyoJPObject> selectAll = dao.selectAll();
			selectAll.stream().map(JSON::encode).forEach(System.out::println);
		});
	}
	
	static void connectDatabase() throws SQLException, ClassNotFoundException{
		// Loading the driver class registers it, so DriverManager can resolve the jdbc:sqlite URL.
		Class.forName("org.sqlite.JDBC");
		
		// This path points into the main project's resources, not the user-home file that
		// DomaConfig opens.
		Path path = ProjectContext.getPath(SubProjects.main, GradleStructure.mainResources, "zenkoku.sqlite3");
		
		try (
			Connection connection = DriverManager.getConnection("jdbc:sqlite:"+path);
			Statement statement = connection.createStatement();
		) {
			ResultSet resultSet = statement.executeQuery("select * from ad_Address");
			
			while (resultSet.next()) {
				// read the result set
				int id = resultSet.getInt("id");
				System.out.println(id);
			}
		}
	}

	
}
