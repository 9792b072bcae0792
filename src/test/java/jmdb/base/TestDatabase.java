package jmdb.base;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jmdb.database.DataBaseConverter2;
import jmdb.database.JDBCAdapter;

/**
 * Points the program at the test database and the test lists, opens the main window and converts
 * the lists through the converter window, as a user would.
 */
public class TestDatabase {

	public static final String URL = "jdbc:mysql://localhost:3306/jmdbtest";
	public static File collections;

	public static void configure() throws Exception {
		DataBaseConverter2.setCfgUrl(URL);
		DataBaseConverter2.setCfgUserID("jmdb");
		DataBaseConverter2.setCfgPassword("jmdb");
		DataBaseConverter2.setCfgImportPath(new File("src/test/resources/lists").getAbsolutePath() + "/");
		collections = Files.createTempDirectory("collections").toFile();
		MovieCollectionWindow.cfgMovieCollectionPath = collections.getAbsolutePath() + "/";
		JMDBSetup.cfgFile = new File(collections, "jmdb.cfg").getPath();
		if (JMDBMain.myJMDBMain == null) {
			SwingUtilities.invokeAndWait(() -> {
				JMDBMain.myJMDBMain = new JMDBMain();
				JMDBMain.myJMDBMain.setVisible(true);
			});
		}
	}

	public static void dropDatabase() {
		JDBCAdapter db = JDBCAdapter.connect(JMDBMain.myJMDBMain.getDburl());
		db.executeCommand("DROP DATABASE IF EXISTS jmdbtest");
		db.closedb();
	}

	/** Runs one of the converter's buttons and waits until its thread has finished. */
	public static void runConverter(DataBaseConverter2 converter, String button) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((javax.swing.JButton) find(converter, button)).doClick());
		while (DataBaseConverter2.isConverterActive()) {
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** A converted test database. */
	public static void convert() throws Exception {
		configure();
		dropDatabase();
		DataBaseConverter2[] converter = new DataBaseConverter2[1];
		SwingUtilities.invokeAndWait(() -> converter[0] = new DataBaseConverter2());
		runConverter(converter[0], "JButtonConvertWithoutIndex");
	}

	public static Component find(Component c, String name) {
		if (name.equals(c.getName())) {
			return c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				Component found = find(child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
