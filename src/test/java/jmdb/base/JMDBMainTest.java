/*
 * Checks the main window against the test database. It covers the status line for a working
 * database, a missing database and an unreachable server, then the saving and reloading of search
 * settings, then the opening and closing of each help page.
 */
package jmdb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import jmdb.database.DataBaseConverter2;

public class JMDBMainTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.convert();
	}

	static String statusLine() {
		return ((JLabel) TestDatabase.find(JMDBMain.myJMDBMain.getContentPane(), "StatusLine")).getText();
	}

	@Test
	public void statusLineTellsTheStateOfTheDatabase() throws Exception {
		assertEquals("jmdbtest", JMDBMain.myJMDBMain.getDbname());
		assertEquals("jdbc:mysql://localhost:3306/", JMDBMain.myJMDBMain.getDburl());
		JMDBMain.myJMDBMain.updateStatusMessage();
		assertEquals("Database jmdbtest: 6 movies", statusLine());
		// Another database name and an unused port each change the message; the URL is set back at
		// the end for the other tests.
		DataBaseConverter2.setCfgUrl("jdbc:mysql://localhost:3306/nosuchdb");
		JMDBMain.myJMDBMain.updateStatusMessage();
		assertEquals("Database nosuchdb does not exist", statusLine());
		DataBaseConverter2.setCfgUrl("jdbc:mysql://localhost:1/jmdbtest");
		JMDBMain.myJMDBMain.updateStatusMessage();
		assertTrue(statusLine().startsWith("No connection"));
		DataBaseConverter2.setCfgUrl(TestDatabase.URL);
	}

	@Test
	public void searchSettingsAreSavedAndReadBack() throws Exception {
		// Settings are saved through the window's button. The statics are then overwritten so that
		// readConfig must restore the saved values.
		SearchWindow s = new SearchWindow();
		((JRadioButton) TestDatabase.find(s, "JRadioButtonDirectors")).setSelected(true);
		((JCheckBox) TestDatabase.find(s, "JCheckBoxQuick")).setSelected(false);
		((JButton) TestDatabase.find(s, "JButtonSaveSettings")).doClick();
		SearchWindow.cfgCategory = "Movies";
		SearchWindow.cfgQuick = true;
		JMDBSetup.readConfig();
		assertEquals("Directors", SearchWindow.cfgCategory);
		assertFalse(SearchWindow.cfgQuick);
		assertEquals(TestDatabase.URL, DataBaseConverter2.getCfgUrl());
		assertTrue(((JRadioButton) TestDatabase.find(new SearchWindow(), "JRadioButtonDirectors")).isSelected());
		// Restored so that later SearchWindows open with Movies and quick search.
		SearchWindow.cfgCategory = "Movies";
		SearchWindow.cfgQuick = true;
	}

	@Test
	public void helpPagesAndClose() throws Exception {
		JDesktopPane desktop = (JDesktopPane) TestDatabase.find(JMDBMain.myJMDBMain.getContentPane(), "Desktop");
		for (String topic : new String[] { "JMDBMain", "DataBaseConverter", "SearchWindow", "SimpleResultWindow",
				"ExpertResultWindow", "DetailWindow2", "MovieCollectionWindow" }) {
			SwingUtilities.invokeAndWait(() -> JMDBMain.myJMDBMain.newHelpWindow(topic));
			// invokeAndWait has finished opening the frame, so the selected frame is the new help
			// page.
			JInternalFrame help = desktop.getSelectedFrame();
			String page = ((JEditorPane) TestDatabase.find(help, "HelpPage")).getText();
			assertFalse(topic, page.contains("There is no help"));
			SwingUtilities.invokeAndWait(() -> ((JButton) TestDatabase.find(help, "JButtonClose")).doClick());
			// After Close, the frame must no longer be a child of the desktop.
			assertFalse(help.getParent() == desktop);
		}
	}
}
