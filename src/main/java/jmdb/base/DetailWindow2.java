/*
 * Builds a read-only, styled text report about one movie or one person from the database, plus an
 * index of its section headings. The constructor connects with the configured URL and calls
 * showMovie or showPerson, which fill the pane through section and write. It then closes the
 * connection and turns the recorded headings into 'Quick Navigate' menu items. section stores each
 * heading's document offset in quickNav before writing it, and navigateTo later looks that offset
 * up to scroll there. The window size comes from the two static cfg fields, which saveSize updates
 * and hands to JMDBSetup for storing.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import jmdb.database.DataBaseConverter2;
import jmdb.database.JDBCAdapter;
import jmdb.util.MovieDetailWindowActorArray;
import jmdb.util.QuickNavArray;
import jmdb.util.SortableArrayHeapSorter;

/**
 * Zeigt die Einzelheiten eines Films oder einer Person. Jede Überschrift wird ein Eintrag des
 * Menüs 'Quick Navigate', der den Text dorthin bewegt.
 */
public class DetailWindow2 extends JInternalFrame {

	/**
	 * Width and height of each new detail window, applied in initialize. As public static fields
	 * named cfg..., JMDBSetup reads and writes them, and saveSize replaces them with the current
	 * frame size.
	 */
	public static int cfgWindowSizeH = 450;
	public static int cfgWindowSizeV = 400;

	/** Kategorie, Personentabelle, ihr Schlüssel und die Spalte der Verknüpfung mit dem Film. */
	private static final String[][] PERSONS = { { "Directors", "directors", "directorid", "addition" },
			{ "Producers", "producers", "producerid", "addition" }, { "Actors", "actors", "actorid", "as_character" } };

	private JTextPane ivjJTextPaneResult = new JTextPane();
	private JLabel ivjJLabelStatus = new JLabel("Status");
	private JProgressBar ivjJProgressBar = new JProgressBar();
	private JMenu ivjJMenuQuickNavigate = new JMenu("Quick Navigate");
	/**
	 * Maps heading text to document offset; section fills it in writing order, and it is sorted
	 * once before the menu is built.
	 */
	private QuickNavArray quickNav = new QuickNavArray();

	/**
	 * Creates only the empty frame with its styles; there is no database access and no report.
	 */
	public DetailWindow2() {
		super();
		initialize();
	}

	/**
	 * The category "Movies" selects the movie report; any other category is looked up in PERSONS
	 * by showPerson. Without a connection the constructor returns right after setting the status,
	 * leaving the pane blank, the menu empty and the progress bar untouched.
	 */
	public DetailWindow2(String category, String expression) {
		super();
		initialize();
		setTitle(category + ": " + expression);
		JDBCAdapter db = JDBCAdapter.connect(DataBaseConverter2.getCfgUrl());
		if (!db.isConnection()) {
			ivjJLabelStatus.setText("No connection to the database");
			return;
		}
		try {
			if (category.equals("Movies")) {
				showMovie(db, expression);
			} else {
				showPerson(db, category, expression);
			}
			ivjJLabelStatus.setText("Ready");
		} catch (SQLException e) {
			ivjJLabelStatus.setText("Error: " + e.getMessage());
		}
		// Also reached after a SQLException, because the catch only reports it; any text already
		// written stays in the pane.
		db.closedb();
		// Sorting runs once, after every section exists, so the menu lists headings in the order
		// QuickNavArray's sort leaves them rather than in writing order.
		quickNav.sort();
		for (String item : quickNav.getTextArray()) {
			JMenuItem menuItem = new JMenuItem(item);
			// Each item captures its own heading text, which navigateTo maps back to the stored
			// offset.
			menuItem.addActionListener(e -> navigateTo(item));
			ivjJMenuQuickNavigate.add(menuItem);
		}
		// The bar is not advanced while loading; it jumps straight to full once the report is
		// complete.
		ivjJProgressBar.setValue(ivjJProgressBar.getMaximum());
		// Resetting the caret to 0 shows the text from its start instead of wherever the caret
		// ended up after the appends.
		ivjJTextPaneResult.setCaretPosition(0);
	}

	/**
	 * Shared setup for both constructors. It must run before any write, because it registers the
	 * 'text' and 'heading' styles that write looks up by name.
	 */
	private void initialize() {
		setName("DetailWindow2");
		// Closing is left to the Close button, which removes the frame through JMDBMain.
		setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
		setTitle("Details");
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		ivjJTextPaneResult.setName("JTextPaneResult");
		ivjJTextPaneResult.setEditable(false);
		ivjJLabelStatus.setName("JLabelStatus");
		ivjJProgressBar.setName("JProgressBar");
		ivjJMenuQuickNavigate.setName("JMenuQuickNavigate");
		ivjJMenuQuickNavigate.setMnemonic('q');
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(ivjJMenuQuickNavigate);
		setJMenuBar(menuBar);

		JPanel buttons = new JPanel(new FlowLayout());
		buttons.setName("JPanelSouthTop");
		buttons.add(newButton("JButtonSaveSize", "Save Size", 'v', this::saveSize));
		buttons.add(newButton("JButtonHelp", "Help", 'h', () -> JMDBMain.myJMDBMain.newHelpWindow("DetailWindow2")));
		buttons.add(newButton("JButtonClose", "Close", 'c', () -> JMDBMain.myJMDBMain.removeFrame(this)));
		JPanel statusLine = new JPanel(new GridLayout(1, 2, 5, 5));
		statusLine.setName("JPanelSouthBottom");
		statusLine.add(ivjJLabelStatus);
		statusLine.add(ivjJProgressBar);
		JPanel south = new JPanel(new BorderLayout());
		south.add(buttons, BorderLayout.CENTER);
		south.add(statusLine, BorderLayout.SOUTH);
		getContentPane().add(new JScrollPane(ivjJTextPaneResult), BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);

		// 'text' (11 pt) and 'heading' (15 pt, bold) both inherit the SansSerif family from
		// 'regular', which in turn inherits the default style.
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = ivjJTextPaneResult.addStyle("regular", def);
		StyleConstants.setFontFamily(regular, "SansSerif");
		Style newstyle = ivjJTextPaneResult.addStyle("text", regular);
		StyleConstants.setFontSize(newstyle, 11);
		newstyle = ivjJTextPaneResult.addStyle("heading", regular);
		StyleConstants.setFontSize(newstyle, 15);
		StyleConstants.setBold(newstyle, true);

		setSize(cfgWindowSizeH, cfgWindowSizeV);
		setVisible(true);
	}

	/**
	 * Package-visible so ExpertResultWindow can reuse it; the Runnable runs on each click and the
	 * ActionEvent is ignored.
	 */
	static JButton newButton(String name, String text, char mnemonic, Runnable action) {
		JButton button = new JButton(text);
		button.setName(name);
		button.setMnemonic(mnemonic);
		button.addActionListener(e -> action.run());
		return button;
	}

	/**
	 * Writes the title, year and rating, then AKA titles, directors, producers and actors as
	 * sections. If the first query is empty, the title is unknown: only a notice heading is
	 * written and no section is recorded, so the Quick Navigate menu stays empty. Only the first
	 * matching row supplies year, rating and votes.
	 */
	private void showMovie(JDBCAdapter db, String title) throws SQLException {
		List<String[]> movie = db.query("SELECT year, rating, votes FROM movies WHERE title = ?", title);
		if (movie.isEmpty()) {
			write("heading", title + " is not in the database.");
			return;
		}
		write("heading", title);
		// A null year shows as '????' and a null rating as '-'; the vote count is printed only
		// next to a rating.
		write("text", "Year: " + (movie.get(0)[0] == null ? "????" : movie.get(0)[0]));
		write("text", "Rating: " + (movie.get(0)[1] == null ? "-" : movie.get(0)[1] + " (" + movie.get(0)[2] + " votes)"));
		section("AKA Titles", db.query("SELECT a.akatitle FROM movies m, akatitles a"
				+ " WHERE m.title = ? AND a.movieid = m.movieid ORDER BY a.akatitle", title));
		// i < 2 takes the Directors and Producers rows of PERSONS, while actors get the cast-order
		// sort below. For i = 0 the format gives "SELECT p.name, l.addition FROM movies m,
		// movies2directors l, directors p WHERE m.title = ? AND l.movieid = m.movieid AND
		// p.directorid = l.directorid ORDER BY p.name".
		for (int i = 0; i < 2; i++) {
			section(PERSONS[i][0], db.query(String.format("SELECT p.name, l.%3$s FROM movies m, movies2%1$s l, %1$s p"
					+ " WHERE m.title = ? AND l.movieid = m.movieid AND p.%2$s = l.%2$s ORDER BY p.name",
					PERSONS[i][1], PERSONS[i][2], PERSONS[i][3]), title));
		}
		MovieDetailWindowActorArray actors = actorsOf(db, title);
		// Passing null rows writes and indexes the heading only; the sorted actor lines follow it.
		section("Actors", null);
		for (int i = 0; i < actors.getCount(); i++) {
			write("text", actors.getText(i));
		}
	}

	/**
	 * Die Schauspieler eines Films, nach ihrer Position in der Besetzung (dem <n> der Rolle)
	 * sortiert.
	 */
	static MovieDetailWindowActorArray actorsOf(JDBCAdapter db, String title) throws SQLException {
		// There is no ORDER BY here; the order comes from the heap sort below.
		// SimpleResultWindowThread also relies on this order.
		List<String[]> rows = db.query("SELECT p.name, l.as_character FROM movies m, movies2actors l, actors p"
				+ " WHERE m.title = ? AND l.movieid = m.movieid AND p.actorid = l.actorid", title);
		MovieDetailWindowActorArray actors = new MovieDetailWindowActorArray(rows.size());
		for (String[] row : rows) {
			actors.add(row[0], row[1]);
		}
		// count - 1 is passed as the upper bound of the sort over the entries just added.
		new SortableArrayHeapSorter().sort(actors, actors.getCount() - 1);
		return actors;
	}

	/**
	 * The category picks the PERSONS row whose label equals it; the loop does not stop early, so
	 * the last match is used, and Directors is kept when none matches. The name must exist in that
	 * person table, otherwise only a notice heading is written.
	 */
	private void showPerson(JDBCAdapter db, String category, String name) throws SQLException {
		String[] person = PERSONS[0];
		for (String[] p : PERSONS) {
			if (p[0].equals(category)) {
				person = p;
			}
		}
		if (db.query("SELECT name FROM " + person[1] + " WHERE name = ?", name).isEmpty()) {
			write("heading", name + " is not in the database.");
			return;
		}
		write("heading", name);
		// For Actors the format gives "SELECT m.title, l.as_character FROM actors p, movies2actors
		// l, movies m WHERE p.name = ? AND l.actorid = p.actorid AND m.movieid = l.movieid ORDER
		// BY m.title".
		section("Movies", db.query(String.format("SELECT m.title, l.%3$s FROM %1$s p, movies2%1$s l, movies m"
				+ " WHERE p.name = ? AND l.%2$s = p.%2$s AND m.movieid = l.movieid ORDER BY m.title",
				person[1], person[2], person[3]), name));
	}

	/**
	 * Schreibt eine Überschrift, merkt sie für 'Quick Navigate' und schreibt die Zeilen darunter.
	 */
	private void section(String heading, List<String[]> rows) {
		// The offset is taken before writing, so the entry points at the newline in front of the
		// heading. With 120 characters already in the document, the entry is 120 and the heading
		// text starts at 121.
		quickNav.add(heading, ivjJTextPaneResult.getDocument().getLength());
		write("heading", "\n" + heading);
		if (rows != null) {
			for (String[] row : rows) {
				// Columns are joined with two spaces and then trimmed, so an empty second column
				// leaves no trailing gap: {"Alien", ""} becomes "Alien".
				write("text", String.join("  ", row).trim());
			}
		}
	}

	/**
	 * Appends at the current end with a trailing newline, so each call is one paragraph, styled by
	 * the name passed in. A BadLocationException is only printed, and that text is not added.
	 */
	private void write(String style, String text) {
		try {
			ivjJTextPaneResult.getDocument().insertString(ivjJTextPaneResult.getDocument().getLength(), text + "\n",
					ivjJTextPaneResult.getStyle(style));
		} catch (BadLocationException e) {
			System.out.println("BadLocationException in DetailWindow2.write: " + e);
		}
	}

	/**
	 * Turns the stored offset into its on-screen rectangle and stretches it to the visible height,
	 * so scrollRectToVisible moves the heading to the top of the view rather than just into view.
	 * A null view, which modelToView2D returns before the pane has been sized, skips the scroll
	 * and only moves the caret.
	 */
	public void navigateTo(String item) {
		int position = quickNav.getPosition(item);
		try {
			Rectangle2D view = ivjJTextPaneResult.modelToView2D(position);
			if (view != null) {
				Rectangle r = view.getBounds();
				r.height = ivjJTextPaneResult.getVisibleRect().height;
				ivjJTextPaneResult.scrollRectToVisible(r);
			}
		} catch (BadLocationException e) {
			System.out.println("BadLocationException in DetailWindow2.navigateTo: " + e);
		}
		ivjJTextPaneResult.setCaretPosition(position);
	}

	/**
	 * Copies the current size into the static fields and writes the whole configuration, so later
	 * detail windows open at this size.
	 */
	public void saveSize() {
		cfgWindowSizeH = getWidth();
		cfgWindowSizeV = getHeight();
		JMDBSetup.writeConfig();
	}
}
