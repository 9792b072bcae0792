/*
 * Runs a SimpleResultWindow search off the event thread and fills a new table model with the hits
 * as they are found. The columns depend on SimpleResultWindow's static cfg flags, and each movie
 * hit costs extra queries for year, rating, directors and actors. Every Swing update goes through
 * onEventThread, which blocks the worker until the update has run, so rows and status texts appear
 * in order. found holds each name already added, which removes duplicates between the two passes
 * of a quick search.
 */
package jmdb.base;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jmdb.database.DataBaseConverter2;
import jmdb.database.JDBCAdapter;
import jmdb.sortabletable.SortableTableModel;
import jmdb.util.MovieDetailWindowActorArray;

/**
 * Führt die Suche eines SimpleResultWindow aus und füllt seine Tabelle; bei der schnellen Suche
 * erst mit den Treffern, die mit dem Ausdruck beginnen, dann mit den übrigen.
 */
class SimpleResultWindowThread extends Thread {

	private SimpleResultWindow window;
	private JTable table;
	private JLabel status;
	private JProgressBar progress;
	private SortableTableModel model;
	private Set<String> found = new HashSet<>();

	public SimpleResultWindowThread(SimpleResultWindow window, JTable table, JLabel status, JProgressBar progress) {
		this.window = window;
		this.table = table;
		this.status = status;
		this.progress = progress;
	}

	@Override
	public void run() {
		boolean movies = window.category.equals("Movies");
		List<String> columns = new ArrayList<>();
		columns.add(movies ? "Title" : "Name");
		if (movies) {
			if (SimpleResultWindow.cfgMovieYearColumn)
				columns.add("Year");
			if (SimpleResultWindow.cfgMovieRatingColumn)
				columns.add("Rating");
			if (SimpleResultWindow.cfgMovieDirectorsColumn)
				columns.add("Directors");
			if (SimpleResultWindow.cfgMovieActorsColumn)
				columns.add("Actors");
		}
		// Created here so the column set is fixed for this search, and installed on the event
		// thread before any row is added.
		model = new SortableTableModel(columns.toArray());
		onEventThread(() -> {
			table.setModel(model);
			model.addMouseListenerToHeaderInTable(table);
			status.setText("Searching ...");
			progress.setIndeterminate(true);
		});
		JDBCAdapter db = JDBCAdapter.connect(DataBaseConverter2.getCfgUrl());
		String message;
		if (!db.isConnection()) {
			message = "No connection to the database";
		} else {
			try {
				// Quick search first adds the hits beginning with the expression and shows their
				// count, then runs the full search; found keeps the second pass from repeating
				// them.
				if (window.quickSearch) {
					addRows(db, window.search(db, true));
					String quick = found.size() + " found, searching all the data ...";
					onEventThread(() -> status.setText(quick));
				}
				addRows(db, window.search(db, false));
				// The count is the number of distinct names added.
				message = found.size() + (found.size() == 1 ? " result" : " results");
			} catch (SQLException e) {
				message = "Error: " + e.getMessage();
			}
			db.closedb();
		}
		String result = message;
		onEventThread(() -> {
			// Sorts by the first column only when auto-sort is configured and
			// window.userEnteredTable is false, so an order the user set is left alone.
			if (SimpleResultWindow.cfgAutoSort && !window.userEnteredTable) {
				model.sortByColumn(0, true);
			}
			status.setText(result);
			progress.setIndeterminate(false);
			progress.setValue(progress.getMaximum());
		});
	}

	/**
	 * Fügt die noch nicht gezeigten Treffer als Zeilen an; Filme mit den Spalten, die
	 * SimpleResultWindow einstellt.
	 */
	private void addRows(JDBCAdapter db, List<String> names) throws SQLException {
		for (String name : names) {
			// Set.add returns false for a name already shown, which skips it.
			if (!found.add(name)) {
				continue;
			}
			List<Object> row = new ArrayList<>();
			row.add(name);
			if (window.category.equals("Movies")) {
				// Only the first row for the title is used.
				String[] movie = db.query("SELECT year, rating FROM movies WHERE title = ?", name).get(0);
				if (SimpleResultWindow.cfgMovieYearColumn)
					row.add(movie[0] == null ? null : Integer.valueOf(movie[0]));
				if (SimpleResultWindow.cfgMovieRatingColumn)
					row.add(movie[1] == null ? null : Double.valueOf(movie[1]));
				if (SimpleResultWindow.cfgMovieDirectorsColumn) {
					List<String> directors = new ArrayList<>();
					for (String[] d : db.query("SELECT d.name FROM movies m, movies2directors l, directors d WHERE m.title = ?"
							+ " AND l.movieid = m.movieid AND d.directorid = l.directorid ORDER BY d.name", name)) {
						directors.add(d[0]);
					}
					row.add(String.join("; ", directors));
				}
				if (SimpleResultWindow.cfgMovieActorsColumn) {
					List<String> actors = new ArrayList<>();
					// Actors are fetched only when the list passed in has at most
					// cfgMovieNoActorsCount names; otherwise the column holds an empty string.
					if (names.size() <= SimpleResultWindow.cfgMovieNoActorsCount) {
						MovieDetailWindowActorArray a = DetailWindow2.actorsOf(db, name);
						// Takes at most cfgMovieActorsColumnCount actors in actorsOf's cast order
						// and keeps the text before each entry's first ' - '.
						for (int i = 0; i < a.getCount() && i < SimpleResultWindow.cfgMovieActorsColumnCount; i++) {
							actors.add(a.getText(i).substring(0, a.getText(i).indexOf(" - ")));
						}
					}
					row.add(String.join("; ", actors));
				}
			}
			// Each row is added on the event thread as soon as it is built.
			onEventThread(() -> model.addRow(row.toArray()));
		}
	}

	/**
	 * invokeAndWait waits for the task; an interruption, or an exception thrown by the task, is
	 * only logged.
	 */
	private static void onEventThread(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			System.out.println("Exception in SimpleResultWindowThread: " + e);
		}
	}
}
