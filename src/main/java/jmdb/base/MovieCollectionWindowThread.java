/*
 * Reads a collection file off the event thread and builds a SortableTableModel with Movie, Title
 * and Date columns. Then, in one invokeLater task, it installs the model, sets the count or error
 * text, switches the search field's card into view and hides the progress bar. The switch works
 * only if the search field's name equals its card name in the parent's CardLayout.
 */
package jmdb.base;

import java.awt.CardLayout;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jmdb.sortabletable.SortableTableModel;

/**
 * Liest die Datei einer Filmsammlung (Zeilen 'Film;Titel;Datum') in die Tabelle und zeigt danach
 * das Suchfeld an Stelle des Fortschrittsbalkens.
 */
class MovieCollectionWindowThread extends Thread {

	private MovieCollectionWindow window;
	private JTable table;
	private JLabel status;
	private JProgressBar progress;
	private JTextField search;

	public MovieCollectionWindowThread(MovieCollectionWindow window, JTable table, JLabel status, JProgressBar progress,
			JTextField search) {
		this.window = window;
		this.table = table;
		this.status = status;
		this.progress = progress;
		this.search = search;
	}

	@Override
	public void run() {
		SortableTableModel model = new SortableTableModel(new Object[] { "Movie", "Title", "Date" });
		String message;
		// The path is the configured collection directory, the window's myName and '.data',
		// concatenated as they are.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(MovieCollectionWindow.cfgMovieCollectionPath + window.myName + ".data")))) {
			String line;
			while ((line = br.readLine()) != null) {
				// Lines without a ';' are skipped.
				if (line.indexOf(';') >= 0) {
					// split with limit -1 keeps trailing empty fields, and copyOf pads or cuts the
					// result to exactly three. 'A;B' becomes {"A", "B", ""} after the null is
					// replaced, and 'A;B;C;D' becomes {"A", "B", "C"}.
					String[] fields = Arrays.copyOf(line.split(";", -1), 3);
					for (int i = 0; i < fields.length; i++) {
						fields[i] = fields[i] == null ? "" : fields[i];
					}
					model.addRow(fields);
				}
			}
			message = model.getRowCount() + (model.getRowCount() == 1 ? " movie" : " movies");
		} catch (IOException e) {
			// On a read error, the rows read so far are still shown with this message.
			message = "Error reading " + window.myName + ".data";
		}
		// Copied to an effectively final variable so the lambda can capture it.
		String result = message;
		// Swing components are touched only inside this task, on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			table.setModel(model);
			model.addMouseListenerToHeaderInTable(table);
			status.setText(result);
			((CardLayout) search.getParent().getLayout()).show(search.getParent(), search.getName());
			progress.setVisible(false);
		});
	}
}
