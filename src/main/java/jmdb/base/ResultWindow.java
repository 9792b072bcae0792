/*
 * Holds the options of one search in public fields, which SimpleResultWindowThread reads directly,
 * and builds the SQL for them in search. The category doubles as the table name in lower case;
 * movies are matched on title and other categories on name. closeWindow removes the window through
 * JMDBMain.
 */
package jmdb.base;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import jmdb.database.JDBCAdapter;

/**
 * Gemeinsame Basis der Ergebnisfenster: hält die Suchoptionen und führt die Suche aus.
 */
abstract class ResultWindow extends JInternalFrame {

	public String expression;
	public String category;
	public boolean regexpSearch;
	public boolean quickSearch;
	public boolean expBeginWith;
	public boolean expEndWith;
	public boolean AKASearch;

	/**
	 * Default: a LIKE search over movies with an empty expression, which becomes the pattern '%%'.
	 */
	public ResultWindow() {
		this("", "Movies", false, false, false, false, false);
	}

	public ResultWindow(String expression, String category, boolean regexpSearch, boolean quickSearch,
			boolean expBeginWith, boolean expEndWith, boolean AKASearch) {
		super();
		this.expression = expression;
		this.category = category;
		this.regexpSearch = regexpSearch;
		this.quickSearch = quickSearch;
		this.expBeginWith = expBeginWith;
		this.expEndWith = expEndWith;
		this.AKASearch = AKASearch;
	}

	public void closeWindow() {
		JMDBMain.myJMDBMain.removeFrame(this);
	}

	/**
	 * Sucht die Titel oder Namen der Kategorie, die zum Ausdruck passen.
	 * @param beginWithOnly nur die Einträge, die mit dem Ausdruck beginnen (erster Teil der
	 *            schnellen Suche)
	 */
	public List<String> search(JDBCAdapter db, boolean beginWithOnly) throws SQLException {
		// For regexp the expression is used unchanged with REGEXP; otherwise LIKE wildcards are
		// added. For 'star': beginWithOnly gives 'star%'; otherwise begin-with alone gives
		// 'star%', end-with alone gives '%star', neither gives '%star%', and both give 'star'.
		boolean movies = category.equals("Movies");
		String column = movies ? "title" : "name";
		String compare = regexpSearch ? " REGEXP ?" : " LIKE ?";
		String pattern;
		if (regexpSearch) {
			pattern = expression;
		} else if (beginWithOnly) {
			pattern = expression + "%";
		} else {
			pattern = (expBeginWith ? "" : "%") + expression + (expEndWith ? "" : "%");
		}
		// 'Movies' becomes the table movies and 'Actors' the table actors.
		String sql = "SELECT " + column + " FROM " + category.toLowerCase() + " WHERE " + column + compare;
		List<String[]> rows;
		// The AKA branch is a UNION with the same comparison against akatitles, so the pattern is
		// bound twice; UNION also drops duplicate titles.
		if (movies && AKASearch) {
			sql += " UNION SELECT m.title FROM movies m, akatitles a WHERE a.movieid = m.movieid AND a.akatitle"
					+ compare;
			rows = db.query(sql, pattern, pattern);
		} else {
			rows = db.query(sql, pattern);
		}
		List<String> result = new ArrayList<>();
		// Only the first column is returned.
		for (String[] row : rows) {
			result.add(row[0]);
		}
		return result;
	}
}
