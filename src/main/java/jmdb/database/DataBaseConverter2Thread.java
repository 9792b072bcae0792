/*
 * Runs one database job away from the Swing event thread; the command string chooses the job. It
 * can import text lists into a newly created database, build indexes, do both in turn, or drop the
 * database. An import reads movies.list first and numbers each distinct title from 1 in movieIds.
 * The ratings, AKA-title and person lists then resolve titles only through that map, so their
 * lines for unknown titles are counted and skipped. Each list is opened with openList and read
 * with readLine, which share fileLength and fileRead to move the progress bar. All output reaches
 * the pane, label and bar through SwingUtilities.invokeLater.
 */
package jmdb.database;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import jmdb.base.JMDBMain;
import jmdb.util.StopWatch;

/**
 * Der Hintergrundprozess des DataBaseConverter2: IMPORT liest die Listen aus dem Import-Pfad in
 * eine neue Datenbank, IMPORT_INDEX tut dies und legt die Indizes an, CREATE_INDEX legt nur die
 * Indizes an und KILL_DB löscht die Datenbank.
 */
class DataBaseConverter2Thread extends Thread {

	/**
	 * These tables carry no indexes beyond their primary keys while the lists are read; INDEXES
	 * adds the rest.
	 */
	private static final String[] TABLES = {
			"CREATE TABLE movies (movieid INT PRIMARY KEY, title VARCHAR(255), year INT, rating DECIMAL(3,1), votes INT)",
			"CREATE TABLE akatitles (movieid INT, akatitle VARCHAR(255))",
			"CREATE TABLE actors (actorid INT PRIMARY KEY, name VARCHAR(255))",
			"CREATE TABLE directors (directorid INT PRIMARY KEY, name VARCHAR(255))",
			"CREATE TABLE producers (producerid INT PRIMARY KEY, name VARCHAR(255))",
			"CREATE TABLE movies2actors (movieid INT, actorid INT, as_character VARCHAR(255))",
			"CREATE TABLE movies2directors (movieid INT, directorid INT, addition VARCHAR(255))",
			"CREATE TABLE movies2producers (movieid INT, producerid INT, addition VARCHAR(255))" };

	/**
	 * Run one after another by createIndex, either after a successful import or on their own
	 * against an existing database.
	 */
	private static final String[] INDEXES = { "CREATE INDEX movies_title ON movies (title)",
			"CREATE INDEX akatitles_movieid ON akatitles (movieid)",
			"CREATE INDEX akatitles_akatitle ON akatitles (akatitle)", "CREATE INDEX actors_name ON actors (name)",
			"CREATE INDEX directors_name ON directors (name)", "CREATE INDEX producers_name ON producers (name)",
			"CREATE INDEX movies2actors_movieid ON movies2actors (movieid)",
			"CREATE INDEX movies2actors_actorid ON movies2actors (actorid)",
			"CREATE INDEX movies2directors_movieid ON movies2directors (movieid)",
			"CREATE INDEX movies2directors_directorid ON movies2directors (directorid)",
			"CREATE INDEX movies2producers_movieid ON movies2producers (movieid)",
			"CREATE INDEX movies2producers_producerid ON movies2producers (producerid)" };

	/** Link-Zeilen, die gesammelt und mit DataBaseConverter2.flushLinks geschrieben werden. */
	private static final int LINK_BUFFER = 1000;

	private DataBaseConverter2 window;
	private JTextPane result;
	private JLabel status;
	private JProgressBar progress;
	private String command;
	private JDBCAdapter db;
	private StopWatch stopWatch = new StopWatch();
	/**
	 * Filled only by importMovies and read by every later import. Ids run 1, 2, 3 in order of
	 * first appearance, because each new id is the map size plus one.
	 */
	private Map<String, Integer> movieIds = new HashMap<>();

	/**
	 * Reset by openList and advanced by readLine to compute the progress percentage.
	 */
	private long fileLength;
	private long fileRead;

	public DataBaseConverter2Thread(DataBaseConverter2 window, JTextPane result, JLabel status,
			JProgressBar progress, String command) {
		this.window = window;
		this.result = result;
		this.status = status;
		this.progress = progress;
		this.command = command;
	}

	@Override
	public void run() {
		// A failed connection still yields an adapter; isConnection is what tells the two cases
		// apart.
		db = JDBCAdapter.connect(JMDBMain.myJMDBMain.getDburl());
		if (!db.isConnection()) {
			write("heading", "No connection to the database server " + JMDBMain.myJMDBMain.getDburl());
		} else {
			if (command.equals("IMPORT")) {
				importData();
			} else if (command.equals("IMPORT_INDEX")) {
				// Indexes are built only when importData reports a filled database. A missing
				// movies.list or a failed CREATE DATABASE therefore stops IMPORT_INDEX before any
				// index statement.
				if (importData()) {
					createIndex();
				}
			} else if (command.equals("CREATE_INDEX")) {
				createIndex();
			} else if (command.equals("KILL_DB")) {
				step("Kill database");
				if (db.executeCommand("DROP DATABASE " + dbname() + ";")) {
					write("text", "Database " + dbname() + " dropped.");
				} else {
					write("text", "Database " + dbname() + " could not be dropped.");
				}
				stopWatch.stop();
			}
			db.closedb();
		}
		// Runs after every command and also after the no-connection case, so the window learns the
		// thread has finished.
		SwingUtilities.invokeLater(() -> {
			status.setText("Ready");
			progress.setValue(0);
			window.threadHasFinished();
		});
	}

	private String dbname() {
		return JMDBMain.myJMDBMain.getDbname();
	}

	/**
	 * Legt die Datenbank und ihre Tabellen an und liest die Listen ein. Ohne movies.list wird
	 * nichts angelegt.
	 * @return true, wenn die Datenbank gefüllt wurde
	 */
	private boolean importData() {
		File path = new File(DataBaseConverter2.getCfgImportPath());
		// movies.list must exist before anything is created, because every other list needs the
		// ids assigned from it.
		if (!new File(path, "movies.list").isFile()) {
			write("heading", "movies.list not found in " + path + ": import stopped.");
			return false;
		}
		step("Create database " + dbname());
		// Short-circuit: if CREATE DATABASE fails, use is not attempted and nothing is imported.
		if (!db.executeCommand("CREATE DATABASE " + dbname() + ";") || !db.executeCommand("use " + dbname() + ";")) {
			write("text", "Database " + dbname() + " could not be created.");
			return false;
		}
		for (String table : TABLES) {
			db.executeCommand(table);
		}
		stopWatch.stop();

		// Order matters: importMovies fills movieIds, which the next three imports only read.
		importMovies(path);
		importRatings(path);
		importAkaTitles(path);
		// Actors and actresses share this map, so a name found in both lists keeps one actorid.
		// Directors and producers each start from an empty map.
		Map<String, Integer> actors = new HashMap<>();
		importPersons(path, "actors.list", "THE ACTORS LIST", "actors", "actorid", "as_character", actors);
		importPersons(path, "actresses.list", "THE ACTRESSES LIST", "actors", "actorid", "as_character", actors);
		importPersons(path, "directors.list", "THE DIRECTORS LIST", "directors", "directorid", "addition",
				new HashMap<>());
		importPersons(path, "producers.list", "THE PRODUCERS LIST", "producers", "producerid", "addition",
				new HashMap<>());
		write("heading", "Import finished.");
		return true;
	}

	private void createIndex() {
		step("Create indexes");
		// Needed because CREATE_INDEX can run without an import having selected the database.
		if (!db.executeCommand("use " + dbname() + ";")) {
			write("text", "Database " + dbname() + " does not exist.");
			return;
		}
		for (String index : INDEXES) {
			write("text", index);
			db.executeCommand(index);
		}
		stopWatch.stop();
	}

	private void importMovies(File path) {
		BufferedReader br = openList(path, "movies.list", "MOVIES LIST");
		// NULLIF turns the year 0, passed when no year can be read, into SQL NULL. Rating and
		// votes stay NULL until importRatings.
		db.setPreparedStatement("INSERT INTO movies (movieid, title, year) VALUES (?, ?, NULLIF(?, 0))");
		try {
			String line;
			while ((line = readLine(br)) != null && !line.startsWith("-----")) {
				int tab = line.indexOf('\t');
				// A line without a tab, or with the tab first, would give no title and is passed
				// over.
				if (tab <= 0) {
					continue;
				}
				String title = line.substring(0, tab);
				// A repeated title keeps its first id and is not inserted again, so movieid stays
				// unique.
				if (movieIds.containsKey(title)) {
					continue;
				}
				String year = line.substring(tab).trim();
				int movieid = movieIds.size() + 1;
				movieIds.put(title, movieid);
				// Parameter 1 is the int movieid, 2 the string title and 3 the int year. Example:
				// "Titanic (1997)\t\t\t1997" gives title "Titanic (1997)" and year 1997. A year
				// field without four leading digits gives 0.
				db.executePreparedCommand(new String[] { null, title, null },
						new int[] { movieid, 0, year.matches("\\d{4}.*") ? Integer.parseInt(year.substring(0, 4)) : 0 });
			}
			br.close();
		} catch (IOException e) {
			write("text", "Error reading movies.list: " + e.getMessage());
		}
		write("text", movieIds.size() + " movies");
		stopWatch.stop();
	}

	private void importRatings(File path) {
		BufferedReader br = openList(path, "ratings.list", "MOVIE RATINGS REPORT");
		// This and the remaining lists are optional: a missing file is reported and skipped.
		if (br == null) {
			return;
		}
		db.setPreparedStatement("UPDATE movies SET rating = ?, votes = ? WHERE movieid = ?");
		int count = 0, skipped = 0;
		try {
			String line;
			// Skips up to and including the line whose trimmed text starts with "New"; the rating
			// rows follow it and end at the first blank line.
			while ((line = readLine(br)) != null && !line.trim().startsWith("New")) {
			}
			while ((line = readLine(br)) != null && line.trim().length() > 0) {
				// The limit of 4 keeps the title whole in fields[3], spaces included. Example:
				// "1000000000  900000   7.8  Titanic (1997)" gives votes 900000, rating "7.8" and
				// title "Titanic (1997)". The first field is not used.
				String[] fields = line.trim().split("\\s+", 4);
				Integer movieid = fields.length == 4 ? movieIds.get(fields[3]) : null;
				if (movieid == null) {
					skipped++;
					continue;
				}
				// The rating is bound as a string for the DECIMAL column and the votes as an int.
				// movieid is parameter 3, for the WHERE clause.
				db.executePreparedCommand(new String[] { fields[2], null, null },
						new int[] { 0, Integer.parseInt(fields[1]), movieid });
				count++;
			}
			br.close();
		} catch (IOException | NumberFormatException e) {
			write("text", "Error reading ratings.list: " + e.getMessage());
		}
		write("text", count + " ratings, " + skipped + " of unknown titles skipped");
		stopWatch.stop();
	}

	private void importAkaTitles(File path) {
		BufferedReader br = openList(path, "aka-titles.list", "AKA TITLES LIST");
		if (br == null) {
			return;
		}
		db.setPreparedStatement("INSERT INTO akatitles (movieid, akatitle) VALUES (?, ?)");
		int count = 0, skipped = 0;
		// Carried from a title line to the indented lines below it. Blank lines do not reset it.
		// While it is null, inside the block of an unknown title, the AKA lines are dropped.
		Integer movieid = null;
		try {
			String line;
			while ((line = readLine(br)) != null) {
				String aka = line.trim();
				if (aka.length() == 0) {
					continue;
				}
				if (!Character.isWhitespace(line.charAt(0))) {
					movieid = movieIds.get(line.trim());
					if (movieid == null) {
						skipped++;
					}
				} else if (movieid != null && aka.startsWith("(aka ")) {
					// Text after a tab is cut off first, then the "(aka " prefix and a closing
					// parenthesis are removed. Example: "   (aka Titanic - Der Untergang
					// (1997))\t(Germany)" yields "Titanic - Der Untergang (1997)".
					if (aka.indexOf('\t') > 0) {
						aka = aka.substring(0, aka.indexOf('\t')).trim();
					}
					aka = aka.substring("(aka ".length(), aka.endsWith(")") ? aka.length() - 1 : aka.length());
					db.executePreparedCommand(new String[] { null, aka }, new int[] { movieid, 0 });
					count++;
				}
			}
			br.close();
		} catch (IOException e) {
			write("text", "Error reading aka-titles.list: " + e.getMessage());
		}
		write("text", count + " AKA titles, " + skipped + " unknown titles skipped");
		stopWatch.stop();
	}

	/**
	 * Liest eine Personenliste: die erste Zeile einer Person beginnt mit ihrem Namen, weitere Titel
	 * stehen auf eingerückten Zeilen, eine Leerzeile beendet die Person.
	 */
	private void importPersons(File path, String file, String header, String table, String idColumn,
			String additionColumn, Map<String, Integer> ids) {
		BufferedReader br = openList(path, file, header);
		if (br == null) {
			return;
		}
		int[] movies = new int[LINK_BUFFER];
		int[] persons = new int[LINK_BUFFER];
		String[] additions = new String[LINK_BUFFER];
		// known is the id count before this list. Ids above it belong to persons first met here,
		// and only those are inserted at the end.
		int links = 0, total = 0, skipped = 0, known = ids.size();
		// The person id column comes first, for example "INSERT INTO movies2actors (actorid,
		// movieid, as_character) VALUES (?, ?, ?)".
		String linkStatement = "INSERT INTO movies2" + table + " (" + idColumn + ", movieid, " + additionColumn
				+ ") VALUES (?, ?, ?)";
		String name = null;
		try {
			String line;
			while ((line = readLine(br)) != null && !line.startsWith("----")) {
			}
			while ((line = readLine(br)) != null && !line.startsWith("-----")) {
				if (line.trim().length() == 0) {
					// A blank line ends the current person, so indented lines before the next name
					// line are skipped.
					name = null;
					continue;
				}
				String entry = line;
				// A name line holds the name up to the first tab and a first title after it.
				// Without a tab the title is empty, and since no movie has an empty title, the
				// line counts as skipped.
				if (!Character.isWhitespace(line.charAt(0))) {
					int tab = line.indexOf('\t');
					name = tab < 0 ? line.trim() : line.substring(0, tab);
					entry = tab < 0 ? "" : line.substring(tab);
				}
				entry = entry.trim();
				// Two spaces separate the title from its addition. Example: "Landau, Jon\tTitanic
				// (1997)  (producer)" gives name "Landau, Jon", title "Titanic (1997)" and
				// addition "(producer)".
				int end = entry.indexOf("  ");
				String title = end < 0 ? entry : entry.substring(0, end);
				Integer movieid = movieIds.get(title);
				if (name == null || movieid == null) {
					skipped++;
					continue;
				}
				Integer personid = ids.get(name);
				if (personid == null) {
					personid = ids.size() + 1;
					ids.put(name, personid);
				}
				movies[links] = movieid;
				persons[links] = personid;
				additions[links] = end < 0 ? "" : entry.substring(end).trim();
				links++;
				total++;
				if (links == LINK_BUFFER) {
					// links - 1 is the index of the last filled slot, here 999.
					DataBaseConverter2.flushLinks(db, linkStatement, movies, persons, additions, links - 1);
					links = 0;
				}
			}
			br.close();
		} catch (IOException e) {
			write("text", "Error reading " + file + ": " + e.getMessage());
		}
		// Writes the links still buffered, even after a read error. With an empty buffer the index
		// passed is -1.
		DataBaseConverter2.flushLinks(db, linkStatement, movies, persons, additions, links - 1);
		// the persons that this list brought in, with one statement for all
		db.setPreparedStatement("INSERT INTO " + table + " (" + idColumn + ", name) VALUES (?, ?)");
		for (Map.Entry<String, Integer> person : ids.entrySet()) {
			if (person.getValue() > known) {
				db.executePreparedCommand(new String[] { null, person.getKey() }, new int[] { person.getValue(), 0 });
			}
		}
		write("text", total + " links, " + skipped + " to unknown titles skipped");
		stopWatch.stop();
	}

	/**
	 * Öffnet eine Liste und liest bis nach ihrer Überschrift und deren '==='-Zeile.
	 * @return null, wenn die Liste fehlt
	 */
	private BufferedReader openList(File path, String file, String header) {
		step("Reading " + file);
		File list = new File(path, file);
		// length() is 0 for a missing or empty file; the floor of 1 keeps readLine from dividing
		// by zero.
		fileLength = Math.max(1, list.length());
		fileRead = 0;
		try {
			BufferedReader br = new BufferedReader(
					new InputStreamReader(new FileInputStream(list), StandardCharsets.ISO_8859_1));
			String line;
			// If the header is never found, the reader is returned at end of file and the caller
			// reads nothing.
			while ((line = readLine(br)) != null && !line.trim().equals(header)) {
			}
			while ((line = readLine(br)) != null && !line.startsWith("===")) {
			}
			return br;
		} catch (IOException e) {
			write("text", file + " not found: skipped");
			return null;
		}
	}

	/**
	 * Liest eine Zeile und zeigt den gelesenen Anteil der Datei im Fortschrittsbalken.
	 */
	private String readLine(BufferedReader br) throws IOException {
		String line = br.readLine();
		if (line != null) {
			// The +1 counts the stripped line terminator. Example: 5,000 of 20,000 bytes read
			// gives 25 percent.
			fileRead += line.length() + 1;
			int percent = (int) (100 * fileRead / fileLength);
			// An update is queued only when the whole percentage changes, not once per line.
			if (percent != progress.getValue()) {
				SwingUtilities.invokeLater(() -> progress.setValue(percent));
			}
		}
		return line;
	}

	private void step(String text) {
		// Each stage ends with stopWatch.stop after its work.
		stopWatch.start();
		write("heading", text);
		SwingUtilities.invokeLater(() -> status.setText(text));
	}

	private void write(String style, String text) {
		SwingUtilities.invokeLater(() -> {
			try {
				result.getDocument().insertString(result.getDocument().getLength(), text + "\n",
						result.getStyle(style));
			} catch (BadLocationException e) {
				System.out.println("BadLocationException in DataBaseConverter2Thread: " + e);
			}
		});
	}
}
