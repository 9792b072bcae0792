/*
 * Tests movie collections stored as .data files in the test collections folder. It covers
 * bookmarks saved from a result window, a hand-written file, the collection menu, the table each
 * window shows, its search field and row deletion.
 */
package jmdb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class MovieCollectionWindowTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.convert();
	}

	static MovieCollectionWindow open(String name) throws Exception {
		MovieCollectionWindow w = new MovieCollectionWindow(name);
		// The table is filled on myThread. Joining it and then running an empty task with
		// invokeAndWait lets any updates it queued on the event thread finish first.
		w.myThread.join();
		SwingUtilities.invokeAndWait(() -> { });
		return w;
	}

	static JMenu collectionMenu() {
		return JMDBMain.myJMDBMain.getJMenuBar().getMenu(2);
	}

	@Test
	public void bookmarksFromAResultWindowAndTheMenu() throws Exception {
		// With no collection files the menu must be disabled.
		for (File f : TestDatabase.collections.listFiles()) {
			f.delete();
		}
		JMDBMain.myJMDBMain.fillMovieCollectionMenu();
		assertFalse(collectionMenu().isEnabled());

		SimpleResultWindow r = SimpleResultWindowTest.search("a", "Movies", false, false, false, false, false);
		JTable results = (JTable) TestDatabase.find(r, "ScrollPaneTable");
		// Bookmarks the first two result rows one at a time.
		for (int row = 0; row < 2; row++) {
			results.setRowSelectionInterval(row, row);
			r.saveBookmark();
		}
		// Only the first line has the semicolon-separated fields, so the other two must not become
		// rows.
		Files.write(new File(TestDatabase.collections, "Classics.data").toPath(),
				Arrays.asList("Das Boot (1981);Das Boot;2020-01-01", "a line without fields", "Titanic (1997)"));
		JMDBMain.myJMDBMain.fillMovieCollectionMenu();
		assertTrue(collectionMenu().isEnabled());
		assertEquals("Bookmarks", collectionMenu().getItem(0).getText());
		assertEquals("Classics", collectionMenu().getItem(1).getText());

		MovieCollectionWindow classics = open("Classics");
		JTable table = (JTable) TestDatabase.find(classics, "ScrollPaneTable");
		assertEquals(1, table.getRowCount());
		assertEquals("2020-01-01", table.getValueAt(0, 2));
		// Classics hides Delete, while Bookmarks below shows the search field.
		assertFalse(TestDatabase.find(classics, "JButtonDelete").isVisible());

		MovieCollectionWindow bookmarks = open("Bookmarks");
		table = (JTable) TestDatabase.find(bookmarks, "ScrollPaneTable");
		assertEquals(Arrays.asList("Movie", "Title", "Date"),
				Arrays.asList(table.getColumnName(0), table.getColumnName(1), table.getColumnName(2)));
		assertEquals("Das Boot (1981)", table.getValueAt(0, 0));
		assertEquals("Heaven's Gate (1980)", table.getValueAt(1, 1));
		assertTrue(TestDatabase.find(bookmarks, "JTextFieldSearch").isVisible());

		// the search field selects the next cell with the word, wrapping to the top
		((JTextField) TestDatabase.find(bookmarks, "JTextFieldSearch")).setText("(19");
		// Both rows contain "(19", so three searches select row 0, then row 1, then wrap back to
		// row 0.
		bookmarks.startSearch();
		assertEquals(0, table.getSelectedRow());
		bookmarks.startSearch();
		assertEquals(1, table.getSelectedRow());
		bookmarks.startSearch();
		assertEquals(0, table.getSelectedRow());

		table.setRowSelectionInterval(0, 0);
		// Deleting removes the row both from the table and from Bookmarks.data.
		bookmarks.deleteRow();
		assertEquals(1, table.getRowCount());
		assertEquals(1, Files.readAllLines(new File(TestDatabase.collections, "Bookmarks.data").toPath()).size());
	}
}
