/*
 * Tests searching the converted test database by opening SimpleResultWindow instances and reading
 * their table cells and status label once each search has finished. setUp converts the test lists
 * once for the whole class. restore resets the static options that some tests change, turning auto
 * sort on and both extra columns off, so later tests see the same table layout and order. The
 * search helper builds a window on the event thread, waits for its search thread, then drains the
 * event queue before any assertion reads the table.
 */
package jmdb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class SimpleResultWindowTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.convert();
	}

	@After
	public void restore() {
		SimpleResultWindow.cfgAutoSort = true;
		SimpleResultWindow.cfgMovieActorsColumn = false;
		SimpleResultWindow.cfgMovieDirectorsColumn = false;
	}

	/** Opens a result window as SearchWindow.startSearch does and waits for its search. */
	static SimpleResultWindow search(String expression, String category, boolean regexp, boolean quick,
			boolean beginWith, boolean endWith, boolean akas) throws Exception {
		// A one-element array lets the lambda hand the window, created on the event dispatch
		// thread, back to this method.
		SimpleResultWindow[] w = new SimpleResultWindow[1];
		SwingUtilities.invokeAndWait(() -> w[0] = new SimpleResultWindow(expression, category, regexp, quick,
				beginWith, endWith, akas));
		// Joining myThread blocks until the search has run, so the table is not read half-filled.
		w[0].myThread.join();
		// An empty invokeAndWait returns only after events queued before it have run, including
		// anything the search thread posted before ending.
		SwingUtilities.invokeAndWait(() -> { });
		return w[0];
	}

	static List<String> column(SimpleResultWindow w, int column) {
		// The table is found by component name through a depth-first walk of w's children;
		// String.valueOf renders a null cell as "null".
		JTable table = (JTable) TestDatabase.find(w, "ScrollPaneTable");
		List<String> values = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.add(String.valueOf(table.getValueAt(row, column)));
		}
		return values;
	}

	static String status(SimpleResultWindow w) {
		return ((JLabel) TestDatabase.find(w, "JLabelStatus")).getText();
	}

	/**
	 * The desktop's selected frame is how tests reach a window opened by the code under test
	 * rather than by the test.
	 */
	static javax.swing.JInternalFrame selectedFrame() {
		return ((javax.swing.JDesktopPane) TestDatabase.find(JMDBMain.myJMDBMain.getContentPane(), "Desktop"))
				.getSelectedFrame();
	}

	@Test
	public void searchFromTheSearchWindow() throws Exception {
		SearchWindow s = new SearchWindow();
		SwingUtilities.invokeAndWait(() -> JMDBMain.myJMDBMain.addFrame(s, null));
		((javax.swing.JTextField) TestDatabase.find(s, "JTextFieldExpression")).setText("titanic");
		SwingUtilities.invokeAndWait(s::startSearch);
		// startSearch opened the result window and selected it, so it is read back from the
		// desktop.
		SimpleResultWindow w = (SimpleResultWindow) selectedFrame();
		w.myThread.join();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("[Titanic (1997)]", column(w, 0).toString());
		assertEquals("[1997]", column(w, 1).toString());
		assertEquals("[7.8]", column(w, 2).toString());
	}

	@Test
	public void altDoubleClickReplacesTheResultWindow() throws Exception {
		SimpleResultWindow w = search("Titanic", "Movies", false, false, false, false, false);
		JTable table = (JTable) TestDatabase.find(w, "ScrollPaneTable");
		SwingUtilities.invokeAndWait(() -> {
			JMDBMain.myJMDBMain.addFrame(w, null);
			table.setRowSelectionInterval(0, 0);
			// Row 0 is selected first; a click event with count 2 and ALT_DOWN_MASK at (5, 5) acts
			// as an Alt double-click on that row.
			w.scrollPaneTable_MouseClicked(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED,
					0, java.awt.event.InputEvent.ALT_DOWN_MASK, 5, 5, 2, false));
		});
		assertEquals("Movies: Titanic (1997)", selectedFrame().getTitle());
		assertEquals(null, w.getParent());
	}

	@Test
	public void stringComparisonOptions() throws Exception {
		assertEquals("[Winslet, Kate]", column(search("Kate", "Actors", false, false, false, true, false), 0).toString());
		assertEquals("[]", column(search("Kat", "Actors", false, false, false, true, false), 0).toString());
		assertEquals("[Winslet, Kate]", column(search("Win", "Actors", false, false, true, false, false), 0).toString());
		assertEquals("[]", column(search("inslet", "Actors", false, false, true, false, false), 0).toString());
		// With beginWith and endWith both set, only the whole name matches, so "Cameron" alone
		// finds nothing.
		assertEquals("[]", column(search("Cameron", "Directors", false, false, true, true, false), 0).toString());
		assertEquals("[Cameron, James]", column(search("Cameron, James", "Directors", false, false, true, true, false), 0).toString());
		// With no flags, any substring matches, and an apostrophe in the expression works like any
		// other character.
		assertEquals("[Landau, Jon]", column(search("anda", "Producers", false, false, false, false, false), 0).toString());
		assertEquals("[O'Brien, Pat]", column(search("O'Bri", "Actors", false, false, false, false, false), 0).toString());
	}

	@Test
	public void akaTitlesOnlyWhenAsked() throws Exception {
		// "Boat" is only an alternative title of "Das Boot (1981)", so it is found only with the
		// akas flag.
		assertEquals("[Das Boot (1981)]", column(search("Boat", "Movies", false, false, false, false, true), 0).toString());
		assertEquals("[]", column(search("Boat", "Movies", false, false, false, false, false), 0).toString());
	}

	@Test
	public void quickListsBeginWithMatchesFirst() throws Exception {
		// With auto sort off, quick lists titles that begin with "ti" (Titanic) before titles that
		// only contain it, such as "Redemption" in the other title; with auto sort on, the same
		// two rows come back alphabetically.
		SimpleResultWindow.cfgAutoSort = false;
		SimpleResultWindow w = search("ti", "Movies", false, true, false, false, true);
		assertEquals("[Titanic (1997), The Shawshank Redemption (1994)]", column(w, 0).toString());
		assertEquals("2 results", status(w));
		SimpleResultWindow.cfgAutoSort = true;
		assertEquals("[The Shawshank Redemption (1994), Titanic (1997)]",
				column(search("ti", "Movies", false, true, false, false, true), 0).toString());
	}

	@Test
	public void regularExpressions() throws Exception {
		assertEquals("[Das Boot (1981), Titanic (1997)]",
				column(search("(boot|tanic) \\(19", "Movies", true, false, false, false, false), 0).toString());
		// "((" is not a valid pattern; the window reports this in its status label instead of
		// listing rows.
		SimpleResultWindow w = search("((", "Movies", true, false, false, false, false);
		assertTrue(status(w), status(w).startsWith("Error"));
	}

	@Test
	public void directorsAndActorsColumnsInBillingOrder() throws Exception {
		// Enabling both options adds directors as column 3 and actors as column 4, actor names
		// joined by "; " in billing order.
		SimpleResultWindow.cfgMovieActorsColumn = true;
		SimpleResultWindow.cfgMovieDirectorsColumn = true;
		SimpleResultWindow w = search("Titanic", "Movies", false, false, false, false, false);
		assertEquals("[Cameron, James]", column(w, 3).toString());
		assertEquals("[DiCaprio, Leonardo; Winslet, Kate; Zane, Billy]", column(w, 4).toString());
	}
}
