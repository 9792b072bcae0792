/*
 * Sets up the application frame and acts as the window manager for the internal frames. main loads
 * the configuration first, then stores the frame in the static myJMDBMain, through which other
 * windows add, remove or replace frames and open help. The Movie Collections menu is rebuilt from
 * the collection directory each time it is opened. The status line is filled at start by asking
 * the database server whether the configured database has a movies table.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.File;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jmdb.database.DataBaseConverter2;
import jmdb.database.JDBCAdapter;

/**
 * Das Hauptfenster: Menüs, Werkzeugleiste, ein Desktop für die internen Fenster und eine
 * Statuszeile mit dem Zustand der Datenbank.
 */
public class JMDBMain extends JFrame {

	/**
	 * Set in main before the frame is shown; windows that call JMDBMain.myJMDBMain depend on it
	 * being non-null.
	 */
	public static JMDBMain myJMDBMain;

	private JDesktopPane desktop = new JDesktopPane();
	private JLabel statusLine = new JLabel(" ");
	private JMenu movieCollectionMenu = new JMenu("Movie Collections");

	public JMDBMain() {
		super("JMDB");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1000, 750);

		JMenuBar menuBar = new JMenuBar();
		JMenu database = newMenu("JMenuDatabase", "Database", 'd');
		database.add(newItem("Converter", () -> openConverter()));
		database.add(newItem("Exit", () -> System.exit(0)));
		menuBar.add(database);
		JMenu search = newMenu("JMenuSearch", "Search", 's');
		search.add(newItem("New Search", () -> addFrame(new SearchWindow(), null)));
		menuBar.add(search);
		movieCollectionMenu.setName("JMenuMovieCollection");
		movieCollectionMenu.setMnemonic('m');
		// Rebuilding on each selection picks up collection files created since the menu was last
		// opened.
		movieCollectionMenu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				fillMovieCollectionMenu();
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
		menuBar.add(movieCollectionMenu);
		JMenu help = newMenu("HelpMenu", "Help", 'h');
		help.add(newItem("Help", () -> newHelpWindow("JMDBMain")));
		menuBar.add(help);
		setJMenuBar(menuBar);

		JPanel toolBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		toolBar.setName("ToolBarPane");
		JButton newSearch = new JButton("New Search");
		newSearch.addActionListener(e -> addFrame(new SearchWindow(), null));
		toolBar.add(newSearch);
		JButton converter = new JButton("Converter");
		converter.addActionListener(e -> openConverter());
		toolBar.add(converter);
		desktop.setName("Desktop");
		statusLine.setName("StatusLine");
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(desktop, BorderLayout.CENTER);
		getContentPane().add(statusLine, BorderLayout.SOUTH);
		fillMovieCollectionMenu();
	}

	private static JMenu newMenu(String name, String text, char mnemonic) {
		JMenu menu = new JMenu(text);
		menu.setName(name);
		menu.setMnemonic(mnemonic);
		return menu;
	}

	private static JMenuItem newItem(String text, Runnable action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> action.run());
		return item;
	}

	private void openConverter() {
		addFrame(new DataBaseConverter2(), null);
	}

	/**
	 * Ein Eintrag für jede Datei *.data im Verzeichnis der Filmsammlungen; ohne Sammlung ist das Menü
	 * aus.
	 */
	void fillMovieCollectionMenu() {
		// Cleared first so that repeated calls do not duplicate items.
		movieCollectionMenu.removeAll();
		String[] files = new File(MovieCollectionWindow.cfgMovieCollectionPath)
				.list((dir, name) -> name.endsWith(".data"));
		// list returns null when the directory does not exist or cannot be read; the menu then
		// stays empty and disabled.
		if (files != null) {
			Arrays.sort(files);
			for (String file : files) {
				// Strips the extension, so 'Classics.data' becomes the item 'Classics'.
				String name = file.substring(0, file.length() - ".data".length());
				movieCollectionMenu.add(newItem(name, () -> addFrame(new MovieCollectionWindow(name), null)));
			}
		}
		// Also disabled while the converter is active, even when collections exist.
		movieCollectionMenu.setEnabled(movieCollectionMenu.getItemCount() > 0 && !DataBaseConverter2.isConverterActive());
	}

	/**
	 * Stellt ein Fenster auf den Desktop, gegenüber seinem Elternfenster versetzt, und wählt es aus.
	 */
	public void addFrame(JInternalFrame frame, JInternalFrame parent) {
		// The frame is added before being shown and selected. With a parent it is placed 20 pixels
		// right and down from it, so a parent at (100, 50) gives (120, 70).
		desktop.add(frame);
		if (parent != null) {
			frame.setLocation(parent.getX() + 20, parent.getY() + 20);
		}
		frame.setVisible(true);
		try {
			// Selection can be vetoed; the veto is only logged and the frame stays unselected.
			frame.setSelected(true);
		} catch (java.beans.PropertyVetoException e) {
			System.out.println("PropertyVetoException in JMDBMain.addFrame");
		}
	}

	/**
	 * Order matters: the new frame reads the old one's position before the old frame is disposed.
	 */
	public void addFrameRemoveOld(JInternalFrame frame, JInternalFrame old) {
		addFrame(frame, old);
		removeFrame(old);
	}

	public void removeFrame(JInternalFrame frame) {
		desktop.remove(frame);
		frame.dispose();
		// Repaints the area the removed frame covered.
		desktop.repaint();
	}

	/**
	 * The server part of the configured URL, up to and including the last '/': 'a/b/c' gives
	 * 'a/b/'.
	 */
	public String getDburl() {
		String url = DataBaseConverter2.getCfgUrl();
		return url.substring(0, url.lastIndexOf('/') + 1);
	}

	/**
	 * The database name after the last '/': for 'a/b/c' it is 'c'. With no '/' at all it is the
	 * whole URL, and getDburl is empty.
	 */
	public String getDbname() {
		String url = DataBaseConverter2.getCfgUrl();
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * Zeigt in der Statuszeile, ob die Datenbank besteht und wie viele Filme sie hält.
	 */
	public void updateStatusMessage() {
		// Connects to the server URL without a database name, so a missing database can still be
		// reported.
		JDBCAdapter db = JDBCAdapter.connect(getDburl());
		if (!db.isConnection()) {
			statusLine.setText("No connection to the database server at " + getDburl());
			return;
		}
		String message = "Database " + getDbname() + " does not exist";
		try {
			// A movies table in information_schema counts as the database existing; only then is
			// the database selected and its movies counted.
			if (!db.query("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = 'movies'",
					getDbname()).isEmpty()) {
				db.executeCommand("use " + getDbname() + ";");
				message = "Database " + getDbname() + ": " + db.query("SELECT COUNT(*) FROM movies").get(0)[0] + " movies";
			}
		} catch (SQLException e) {
			message = "Error reading database " + getDbname() + ": " + e.getMessage();
		}
		db.closedb();
		statusLine.setText(message);
	}

	public void playSound() {
		Toolkit.getDefaultToolkit().beep();
	}

	public void newHelpWindow(String topic) {
		addFrame(new HelpWindow(topic), null);
	}

	public static void main(String[] args) {
		// Must run first, because the constructor and later windows read the static cfg fields it
		// sets.
		JMDBSetup.readConfig();
		myJMDBMain = new JMDBMain();
		myJMDBMain.setVisible(true);
		// Runs after the frame is visible, so the window appears before the database is contacted.
		myJMDBMain.updateStatusMessage();
	}
}
