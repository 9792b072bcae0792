/*
 * Runs the base-class search once, without the quick two-step variant, and shows the sorted hits
 * as children of a node named after the category in a DraggableTree. The buttons act on the tree's
 * selection. Details opens a DetailWindow2; Cut and Copy first reorder the selection by row and
 * then hand it to expertBuffer; Paste imports from that buffer; Delete and Trim call the tree
 * directly. Because expertBuffer is static, items cut or copied in one expert window can be pasted
 * into another. Every button built through the local newButton re-evaluates which buttons are
 * enabled after its action.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jmdb.database.DataBaseConverter2;
import jmdb.database.JDBCAdapter;

/**
 * Zeigt das Ergebnis einer Suche als Kategorie-Knoten eines DraggableTree. Ausschneiden, Kopieren
 * und Einfügen gehen über einen Puffer, den alle Expertenfenster teilen.
 */
class ExpertResultWindow extends ResultWindow {

	/**
	 * One buffer for the whole application, created with the size argument 10000.
	 */
	private static final ExpertBuffer expertBuffer = new ExpertBuffer(10000);

	private DraggableTree ivjDraggableTree;
	private JLabel ivjJLabelStatus = new JLabel("Status");
	private JButton ivjJButtonDetails;
	private JButton ivjJButtonCut;
	private JButton ivjJButtonCopy;
	private JButton ivjJButtonPaste;
	private JButton ivjJButtonDelete;
	private JButton ivjJButtonTrim;

	public ExpertResultWindow(String expression, String category, boolean regexp, boolean beginWith, boolean endWith,
			boolean searchAKAs) {
		// quickSearch is always false here, so search runs as a single full pass.
		super(expression, category, regexp, false, beginWith, endWith, searchAKAs);
		setName("ExpertResultWindow");
		setTitle(category + " like " + expression);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setSize(SimpleResultWindow.cfgWindowSizeH, SimpleResultWindow.cfgWindowSizeV);

		DefaultMutableTreeNode node = new DefaultMutableTreeNode(category);
		JDBCAdapter db = JDBCAdapter.connect(DataBaseConverter2.getCfgUrl());
		if (db.isConnection()) {
			try {
				// false requests the full pattern, not just entries starting with the expression.
				List<String> names = search(db, false);
				Collections.sort(names);
				for (String name : names) {
					node.add(new DefaultMutableTreeNode(name));
				}
				ivjJLabelStatus.setText(names.size() + (names.size() == 1 ? " result" : " results"));
			} catch (SQLException e) {
				ivjJLabelStatus.setText("Error: " + e.getMessage());
			}
			db.closedb();
		} else {
			ivjJLabelStatus.setText("No connection to the database");
		}
		// The tree is built in every case, so after an error or without a connection it shows only
		// the category node.
		ivjDraggableTree = new DraggableTree(node);
		ivjDraggableTree.setName("DraggableTree");
		// This listener is registered before the buttons are assigned, which is why enableButtons
		// skips null entries.
		ivjDraggableTree.addTreeSelectionListener(e -> enableButtons());

		ivjJButtonDetails = newButton("JButtonDetails", "Details", 'd', this::openDetailWindow);
		ivjJButtonCut = newButton("JButtonCut", "Cut", 't', () -> {
			sortSelection();
			ivjDraggableTree.cutToExpertBuffer(expertBuffer);
		});
		ivjJButtonCopy = newButton("JButtonCopy", "Copy", 'o', () -> {
			sortSelection();
			ivjDraggableTree.exportExpertBuffer(expertBuffer);
		});
		ivjJButtonPaste = newButton("JButtonPaste", "Paste", 'p', () -> ivjDraggableTree.importExpertBuffer(expertBuffer));
		ivjJButtonDelete = newButton("JButtonDelete", "Delete", 'l', ivjDraggableTree::deleteSelectedItems);
		ivjJButtonTrim = newButton("JButtonTrim", "Trim", 'r', ivjDraggableTree::trimSelection);
		// The 2 x 4 grid holds the six action buttons plus Help and Close.
		JPanel buttons = new JPanel(new GridLayout(2, 4, 4, 4));
		buttons.setName("JPanelSouthTop");
		for (JButton b : Arrays.asList(ivjJButtonDetails, ivjJButtonCut, ivjJButtonCopy, ivjJButtonPaste,
				ivjJButtonDelete, ivjJButtonTrim)) {
			buttons.add(b);
		}
		buttons.add(newButton("JButtonHelp", "Help", 'h', () -> JMDBMain.myJMDBMain.newHelpWindow("ExpertResultWindow")));
		buttons.add(newButton("JButtonClose", "Close", 'c', this::closeWindow));
		JPanel south = new JPanel(new BorderLayout());
		south.add(buttons, BorderLayout.CENTER);
		ivjJLabelStatus.setName("JLabelStatus");
		south.add(ivjJLabelStatus, BorderLayout.SOUTH);
		getContentPane().add(new JScrollPane(ivjDraggableTree), BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
		enableButtons();
	}

	/**
	 * Ein Knopf, nach dessen Aktion die Knöpfe neu geschaltet werden.
	 */
	private JButton newButton(String name, String text, char mnemonic, Runnable action) {
		// Wrapping the action means selection changes made by Cut, Delete or Trim show up in the
		// buttons' state right away.
		return DetailWindow2.newButton(name, text, mnemonic, () -> {
			action.run();
			enableButtons();
		});
	}

	/**
	 * Die Knöpfe, die eine Auswahl brauchen, sind ohne eine aus.
	 */
	private void enableButtons() {
		boolean selected = ivjDraggableTree.getSelectionCount() > 0;
		// Paste is not in this list, so it stays enabled without a selection.
		for (JButton b : Arrays.asList(ivjJButtonDetails, ivjJButtonCut, ivjJButtonCopy, ivjJButtonDelete,
				ivjJButtonTrim)) {
			if (b != null) {
				b.setEnabled(selected);
			}
		}
	}

	/**
	 * Der Puffer muss sortiert sein; die Auswahl kommt in der Reihenfolge der Zeilen hinein.
	 */
	private void sortSelection() {
		// Sorting the row indexes, for example {7, 2, 5} to {2, 5, 7}, and setting them back
		// reorders the selection without changing which rows are selected.
		int[] rows = ivjDraggableTree.getSelectionRows();
		Arrays.sort(rows);
		ivjDraggableTree.setSelectionRows(rows);
	}

	/**
	 * Acts only on a path of exactly three components, taking the second as the category and the
	 * third as the name; any other selection does nothing. The new window is placed offset from
	 * this one.
	 */
	public void openDetailWindow() {
		TreePath path = ivjDraggableTree.getSelectionPath();
		if (path != null && path.getPathCount() == 3) {
			DetailWindow2 dw2 = new DetailWindow2(path.getPathComponent(1).toString(),
					path.getPathComponent(2).toString());
			JMDBMain.myJMDBMain.addFrame(dw2, this);
		}
	}
}
