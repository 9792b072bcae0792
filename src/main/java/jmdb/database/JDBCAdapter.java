/*
 * Wraps one JDBC connection. It holds one reusable scrollable, read-only Statement for plain SQL,
 * and one current PreparedStatement that setPreparedStatement replaces and the executePrepared
 * methods use. Callers set the prepared SQL first and then pass parameters as a pair of arrays;
 * query does both steps and copies the rows out as strings. Most SQLExceptions are printed and
 * swallowed, but executePreparedQuery and query pass them on.
 */
package jmdb.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Eine Verbindung zur Datenbank. Abfragen füllen 'resultSet', das sich vor- und zurückbewegen
 * lässt; Fehler werden ausgegeben und lassen die Verbindung offen.
 */
public class JDBCAdapter {

	private Connection connection;
	private Statement statement;
	private PreparedStatement preparedStatement;
	public ResultSet resultSet;

	public JDBCAdapter(String url, String driver, String user, String password) {
		try {
			// If the driver class is missing, connection stays null and isConnection reports
			// false; an SQLException also leaves it null.
			Class.forName(driver);
			connection = DriverManager.getConnection(url, user, password);
			// Scroll-insensitive and read-only, so resultSet can be moved both forward and back.
			statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		} catch (ClassNotFoundException e) {
			System.out.println("ClassNotFoundException in JDBCAdapter: driver " + driver + " not found");
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter: " + e.getMessage());
			connection = null;
		}
	}

	/**
	 * Verbindet sich mit den Einstellungen des DataBaseConverter2 zur angegebenen URL.
	 */
	public static JDBCAdapter connect(String url) {
		return new JDBCAdapter(url, DataBaseConverter2.getCfgJdbcDriver(), DataBaseConverter2.getCfgUserID(),
				DataBaseConverter2.getCfgPassword());
	}

	public boolean isConnection() {
		return connection != null;
	}

	public void executeQuery(String query) {
		try {
			resultSet = statement.executeQuery(query);
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter.executeQuery(" + query + "): " + e.getMessage());
		}
	}

	/**
	 * Returns false on any SQL error, which is how the converter detects a failed CREATE DATABASE,
	 * use or DROP.
	 */
	public boolean executeCommand(String command) {
		try {
			statement.execute(command);
			return true;
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter.executeCommand(" + command + "): " + e.getMessage());
			return false;
		}
	}

	public void setPreparedStatement(String sql) {
		try {
			preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter.setPreparedStatement(" + sql + "): " + e.getMessage());
		}
	}

	/**
	 * Parameter i+1 erhält strings[i], wo dieser nicht null ist, sonst ints[i].
	 */
	private void setParameters(String[] strings, int[] ints) throws SQLException {
		// The strings array sets the parameter count, so ints must be at least as long. Example:
		// {null, "Titanic (1997)", null} with {1, 0, 1997} binds int 1, the string and int 1997.
		for (int i = 0; i < strings.length; i++) {
			if (strings[i] != null) {
				preparedStatement.setString(i + 1, strings[i]);
			} else {
				preparedStatement.setInt(i + 1, ints[i]);
			}
		}
	}

	public void executePreparedCommand(String[] strings, int[] ints) {
		try {
			setParameters(strings, ints);
			preparedStatement.executeUpdate();
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter.executePreparedCommand: " + e.getMessage());
		}
	}

	public void executePreparedQuery(String[] strings, int[] ints) throws SQLException {
		setParameters(strings, ints);
		resultSet = preparedStatement.executeQuery();
	}

	/**
	 * Führt eine Abfrage mit Text-Parametern aus und gibt ihre Zeilen als Text zurück.
	 */
	public List<String[]> query(String sql, String... params) throws SQLException {
		setPreparedStatement(sql);
		// Every non-null parameter is bound as a string. Only a null one falls back to the
		// zero-filled int array and binds 0.
		executePreparedQuery(params, new int[params.length]);
		List<String[]> rows = new ArrayList<>();
		int columns = resultSet.getMetaData().getColumnCount();
		while (resultSet.next()) {
			String[] row = new String[columns];
			for (int i = 0; i < columns; i++) {
				row[i] = resultSet.getString(i + 1);
			}
			rows.add(row);
		}
		return rows;
	}

	public void closedb() {
		try {
			connection.close();
		} catch (SQLException e) {
			System.out.println("SQLException in JDBCAdapter.closedb: " + e.getMessage());
		}
		// Cleared even when close fails, so isConnection reports false afterwards.
		connection = null;
	}
}
