/*
 * Opens detail windows on the shared test database and checks their text for a movie, for one
 * person of each kind and for a name that has no entry.
 */
package jmdb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JTextPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class DetailWindow2Test {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.convert();
	}

	static String text(DetailWindow2 w) {
		return ((JTextPane) TestDatabase.find(w, "JTextPaneResult")).getText();
	}

	@Test
	public void movieWithActorsInBillingOrder() throws Exception {
		DetailWindow2 w = new DetailWindow2("Movies", "Titanic (1997)");
		String text = text(w);
		assertTrue(text, text.contains("Year: 1997") && text.contains("Rating: 7.8 (900000 votes)"));
		assertTrue(text.contains("Titanic - Der Untergang (1997)"));
		assertTrue(text.contains("Cameron, James") && text.contains("Landau, Jon  (producer)"));
		int dicaprio = text.indexOf("DiCaprio"), winslet = text.indexOf("Winslet"), zane = text.indexOf("Zane"),
				bates = text.indexOf("Bates");
		// Each name must be found, and their positions must rise strictly, so the cast appears in
		// exactly this order.
		assertTrue(text, 0 < dicaprio && dicaprio < winslet && winslet < zane && zane < bates);

		JMenu menu = w.getJMenuBar().getMenu(0);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getItemCount(); i++) {
			items.add(menu.getItem(i).getText());
		}
		assertEquals("[AKA Titles, Actors, Directors, Producers]", items.toString());
		// Item 1 is Actors; clicking it must put the caret where the Actors section begins.
		menu.getItem(1).doClick();
		JTextPane pane = (JTextPane) TestDatabase.find(w, "JTextPaneResult");
		assertTrue(text.substring(pane.getCaretPosition()).trim().startsWith("Actors"));
	}

	@Test
	public void personsAndUnknownNames() throws Exception {
		assertTrue(text(new DetailWindow2("Actors", "O'Brien, Pat")).contains("Heaven's Gate (1980)  [Extra]"));
		assertTrue(text(new DetailWindow2("Directors", "Darabont, Frank")).contains("Heaven's Gate (1980)  (co-director)"));
		assertTrue(text(new DetailWindow2("Producers", "Landau, Jon")).contains("Titanic (1997)"));
		assertTrue(text(new DetailWindow2("Movies", "Heaven's Gate (1980)")).contains("Year: 1980"));
		// An unknown name still opens a window, which says the name is missing.
		assertTrue(text(new DetailWindow2("Actors", "Nobody, Mister")).contains("is not in the database"));
	}
}
