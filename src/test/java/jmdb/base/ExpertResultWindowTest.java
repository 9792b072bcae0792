/*
 * Drives the expert result window's tree through its buttons and DraggableTree methods, reading
 * the tree back as text after each step. A movies window and an actors window exchange entries
 * through copy, cut and paste. Delete, trim and details are then checked in the movies window.
 */
package jmdb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExpertResultWindowTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.convert();
	}

	static DraggableTree tree(ExpertResultWindow w) {
		return (DraggableTree) TestDatabase.find(w, "DraggableTree");
	}

	static void click(ExpertResultWindow w, String button) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((JButton) TestDatabase.find(w, button)).doClick());
	}

	/** The tree as text: each category with its members. */
	static String content(ExpertResultWindow w) {
		TreeModel m = tree(w).getModel();
		StringBuilder s = new StringBuilder();
		// Only two levels are read: categories under the root and their direct children.
		for (int i = 0; i < m.getChildCount(m.getRoot()); i++) {
			Object category = m.getChild(m.getRoot(), i);
			s.append(category).append(':');
			for (int j = 0; j < m.getChildCount(category); j++) {
				s.append(' ').append(m.getChild(category, j)).append(';');
			}
		}
		return s.toString();
	}

	@Test
	public void copyCutPasteDeleteTrim() throws Exception {
		ExpertResultWindow movies = new ExpertResultWindow("a", "Movies", false, false, false, false);
		assertEquals("Movies: Das Boot (1981); Heaven's Gate (1980); The Shawshank Redemption (1994); Titanic (1997);",
				content(movies));
		assertFalse(TestDatabase.find(movies, "JButtonCopy").isEnabled());
		// the tree's own actions with nothing selected leave the tree as it is
		String all = content(movies);
		ExpertBuffer eb = new ExpertBuffer(10);
		// With nothing selected, these four calls must leave the tree unchanged.
		tree(movies).cutToExpertBuffer(eb);
		tree(movies).exportExpertBuffer(eb);
		tree(movies).deleteSelectedItems();
		tree(movies).trimSelection();
		assertEquals(all, content(movies));
		ExpertResultWindow actors = new ExpertResultWindow("i", "Actors", false, false, false, false);
		assertEquals("Actors: DiCaprio, Leonardo; O'Brien, Pat; Robbins, Tim; Winslet, Kate; Zane, Billy;", content(actors));

		// copy two actors, chosen in reverse order, into the movies window
		tree(actors).setSelectionRows(new int[] { 4, 1 });
		// Row 0 is the Actors category, so rows 4 and 1 are Winslet and DiCaprio, which arrive in
		// sorted order.
		assertTrue(TestDatabase.find(actors, "JButtonCopy").isEnabled());
		click(actors, "JButtonCopy");
		click(movies, "JButtonPaste");
		assertTrue(content(movies), content(movies).endsWith("Actors: DiCaprio, Leonardo; Winslet, Kate;"));
		// cut merges into an existing category in sorted order
		tree(actors).setSelectionRows(new int[] { 3 });
		click(actors, "JButtonCut");
		assertEquals("Actors: DiCaprio, Leonardo; O'Brien, Pat; Winslet, Kate; Zane, Billy;", content(actors));
		click(movies, "JButtonPaste");
		assertTrue(content(movies).endsWith("Actors: DiCaprio, Leonardo; Robbins, Tim; Winslet, Kate;"));

		// delete the movies: the emptied category goes
		tree(movies).setSelectionInterval(1, 4);
		click(movies, "JButtonDelete");
		assertEquals("Actors: DiCaprio, Leonardo; Robbins, Tim; Winslet, Kate;", content(movies));
		// The tree is now Actors at row 0 with DiCaprio, Robbins and Winslet below it, so row 2 is
		// Robbins and trim keeps only him.
		tree(movies).setSelectionRows(new int[] { 2 });
		click(movies, "JButtonTrim");
		assertEquals("Actors: Robbins, Tim;", content(movies));

		tree(movies).setSelectionRows(new int[] { 1 });
		// Row 1 is Robbins, Tim. The frame opened for him is read back through
		// SimpleResultWindowTest.
		click(movies, "JButtonDetails");
		JInternalFrame details = SimpleResultWindowTest.selectedFrame();
		assertEquals("Actors: Robbins, Tim", details.getTitle());
	}
}
