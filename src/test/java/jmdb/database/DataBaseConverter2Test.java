/*
 * Drives the converter window end to end against the test database. Each test starts by dropping
 * the database, builds a DataBaseConverter2 on the event thread and clicks its buttons through
 * TestDatabase.runConverter, which waits until the conversion thread ends. Results are then
 * checked in the database through fresh JDBC connections, in the converter's report pane and in
 * which buttons are enabled. setUp only sets paths, credentials and the main window.
 */
package jmdb.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import jmdb.base.JMDBMain;
import jmdb.base.TestDatabase;

public class DataBaseConverter2Test {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.configure();
	}

	private static DataBaseConverter2 newConverter() throws Exception {
		DataBaseConverter2[] converter = new DataBaseConverter2[1];
		SwingUtilities.invokeAndWait(() -> converter[0] = new DataBaseConverter2());
		return converter[0];
	}

	private static boolean enabled(DataBaseConverter2 converter, String button) {
		return TestDatabase.find(converter, button).isEnabled();
	}

	/**
	 * Opens and closes its own connection per call; params bind to the ? placeholders in order.
	 */
	private static List<String[]> query(String sql, String... params) throws Exception {
		JDBCAdapter db = JDBCAdapter.connect(TestDatabase.URL);
		List<String[]> rows = db.query(sql, params);
		db.closedb();
		return rows;
	}

	@Test
	public void convertIndexAndKill() throws Exception {
		TestDatabase.dropDatabase();
		DataBaseConverter2 converter = newConverter();
		assertTrue(enabled(converter, "JButtonConvertWithoutIndex"));
		// Before any database exists, only conversion is offered and kill is disabled.
		assertFalse(enabled(converter, "JButtonKillDatabase"));

		TestDatabase.runConverter(converter, "JButtonConvertWithoutIndex");
		assertEquals("6", query("SELECT COUNT(*) FROM movies").get(0)[0]);
		String[] shawshank = query("SELECT year, rating, votes FROM movies WHERE title = ?",
				"The Shawshank Redemption (1994)").get(0);
		assertEquals("1994 9.2 1234567", String.join(" ", shawshank));
		// A title whose year reads "(????)" gets a null year, while other titles carry the year
		// from their parentheses.
		assertEquals(null, query("SELECT year FROM movies WHERE title = 'Unknown Thing (????)'").get(0)[0]);
		assertEquals("1994", query("SELECT year FROM movies WHERE title = 'Friends Forever (1994)'").get(0)[0]);
		// Character text is stored unchanged, including the billing marker "<2>".
		assertEquals("[Ellis Boyd 'Red' Redding]  <2>", query("SELECT l.as_character FROM actors a, movies2actors l"
				+ " WHERE a.name = 'Freeman, Morgan' AND l.actorid = a.actorid").get(0)[0]);
		// Names and titles containing apostrophes are stored exactly once each.
		assertEquals(1, query("SELECT * FROM actors WHERE name = ?", "O'Brien, Pat").size());
		assertEquals(1, query("SELECT * FROM movies WHERE title = ?", "Heaven's Gate (1980)").size());
		assertEquals("8", query("SELECT COUNT(*) FROM movies2actors").get(0)[0]);
		assertEquals("(co-director)", query("SELECT addition FROM movies2directors WHERE movieid = 3").get(0)[0]);
		assertEquals("1", query("SELECT COUNT(*) FROM movies2producers").get(0)[0]);
		assertEquals("The Boat (1981)", query("SELECT akatitle FROM akatitles WHERE movieid = 6").get(0)[0]);
		// A link to a title absent from movies.list is not stored but counted in the report.
		assertTrue(pane(converter).contains("1 to unknown titles skipped"));
		assertTrue(enabled(converter, "JButtonCreateIndex"));
		assertTrue(enabled(converter, "JButtonKillDatabase"));
		// Once converted, converting with index stays disabled until the database is killed.
		assertFalse(enabled(converter, "JButtonConvertWithIndex"));
		// the main window is given back
		assertTrue(TestDatabase.find(JMDBMain.myJMDBMain.getContentPane(), "ToolBarPane").isVisible());
		assertTrue(JMDBMain.myJMDBMain.getJMenuBar().getMenu(0).isEnabled());

		TestDatabase.runConverter(converter, "JButtonCreateIndex");
		assertFalse(query("SHOW INDEX FROM movies2actors").isEmpty());
		assertFalse(enabled(converter, "JButtonCreateIndex"));

		TestDatabase.runConverter(converter, "JButtonKillDatabase");
		// After kill, connecting to the test URL fails because the database is gone.
		assertFalse(JDBCAdapter.connect(TestDatabase.URL).isConnection());
		assertTrue(enabled(converter, "JButtonConvertWithIndex"));

		TestDatabase.runConverter(converter, "JButtonConvertWithIndex");
		assertFalse(query("SHOW INDEX FROM movies2actors").isEmpty());
	}

	@Test
	public void missingMoviesListStopsTheImport() throws Exception {
		TestDatabase.dropDatabase();
		String path = DataBaseConverter2.getCfgImportPath();
		// Points the import at an empty temporary directory; the finally block restores the shared
		// static path so later tests still find the lists.
		DataBaseConverter2.setCfgImportPath(Files.createTempDirectory("empty").toString() + "/");
		try {
			DataBaseConverter2 converter = newConverter();
			TestDatabase.runConverter(converter, "JButtonConvertWithoutIndex");
			assertTrue(pane(converter).contains("movies.list not found"));
			// A failed import leaves the convert button enabled so the user can try again.
			assertTrue(enabled(converter, "JButtonConvertWithoutIndex"));
		} finally {
			DataBaseConverter2.setCfgImportPath(path);
		}
	}

	private static String pane(DataBaseConverter2 converter) {
		return ((JTextPane) TestDatabase.find(converter, "JTextPaneResult")).getText();
	}
}
