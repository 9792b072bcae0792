/*
 * Shows one named movie collection in an internal frame: a table in the centre, a row of buttons
 * below it, and a bottom strip with a status label next to a card panel holding a progress bar and
 * a search field. initialize builds the widgets through lazy getters chained from the content
 * pane, then registers one shared handler whose methods pass each event to a connEtoC wrapper,
 * which calls a public action method and prints any Throwable. Last, initialize starts a
 * MovieCollectionWindowThread that is given the table, the status label, the progress bar and the
 * search field. The window size comes from static fields shared by all windows, which saveSize
 * overwrites. Delete rewrites Bookmarks.data in the collection directory through a temporary file
 * and then removes the selected table row.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jmdb.sortabletable.SortableTableModel;

/**
 * Internal frame for one collection; it is fully built and its thread is started by the end of
 * either constructor, and it stays hidden until some other code shows it.
 */
class MovieCollectionWindow extends JInternalFrame {
	private JPanel ivjGeneralResultWindowContentPane = null;

	/**
	 * One handler instance serves every listener kind; each of its methods checks the event source
	 * against the cached components the getters return.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JButton ivjJButtonClose = null;

	private JButton ivjJButtonDetails = null;

	private JPanel ivjJPanelSouth = null;

	private JScrollPane ivjJScrollPaneResult = null;

	private JButton ivjJButtonHelp = null;

	private JPanel ivjJPanelCenter = null;

	private CardLayout ivjJPanelCenterCardLayout = null;

	private JButton ivjJButtonSaveWindowSize = null;

	private JPanel ivjJPanelSouthBottom = null;

	private JPanel ivjJPanelSouthTop = null;

	private JTable ivjScrollPaneTable = null;

	private JProgressBar ivjJProgressBar = null;

	private JLabel ivjJLabelStatus = null;

	private JPanel ivjJPanel1 = null;

	private FlowLayout ivjJPanel1FlowLayout = null;

	private JPanel ivjJPanel2 = null;

	private CardLayout ivjJPanel2CardLayout = null;

	private GridLayout ivjJPanelSouthBottomGridLayout = null;

	/**
	 * Set to true by any click on the table and never cleared in this class.
	 */
	public boolean userEnteredTable; // has the table been clicked

	/**
	 * Created and started as the last step of initialize, with direct references to this window
	 * and four of its widgets.
	 */
	public MovieCollectionWindowThread myThread;

	//These variables static so that window layout also applies to existing
	//windows

	public static int cfgWindowSizeH = 410;

	/**
	 * Used together with cfgWindowSizeH in initialize, where it overrides the fixed 410 x 400 size
	 * set earlier; saveSize replaces both with the current frame size.
	 */
	public static int cfgWindowSizeV = 400;

	/**
	 * Used as a prefix with plain string concatenation, so it must end with a path separator;
	 * deleteRow, for example, opens cfgMovieCollectionPath + "Bookmarks.data".
	 */
	public static String cfgMovieCollectionPath = "c:\\jmdb\\moviecollection\\";

	/**
	 * myName: name of the collection shown; "Bookmarks" makes the delete
	 * button visible.
	 */
	public String myName;

	/**
	 * Built disabled and shown only when myName is "Bookmarks"; a table click that leaves a row
	 * selected enables it along with Details.
	 */
	private JButton ivjJButtonDelete = null;

	/**
	 * Second card of the bottom card panel and hidden at start; its placeholder text is removed on
	 * focus gain or by clearTextField.
	 */
	private JTextField ivjJTextFieldSearch = null;

	/**
	 * Leaves myName null, so initialize hides the Delete button.
	 */
	public MovieCollectionWindow() {
		super();
		initialize();
	}

	/**
	 * @param name
	 */
	public MovieCollectionWindow(String name) {
		super();
		// Sets the title field inherited from JInternalFrame directly; initialize does not change
		// it afterwards.
		title = "Movie Collection " + name;
		myName = name;
		// myName has to be assigned before initialize runs, because initialize decides the Delete
		// button's visibility from it.
		initialize();
	}

	/**
	 * Clears only the exact placeholder text, so anything the user typed stays.
	 */
	public void clearTextField() {
		if (ivjJTextFieldSearch.getText().equals("type word to search and 'enter'")) {
			ivjJTextFieldSearch.setText("");
		}
	}

	/**
	 * Closing hands this frame to the main application's removeFrame; the default close operation
	 * set in initialize does nothing by itself.
	 */
	public void closeWindow() {
		JMDBMain.myJMDBMain.removeFrame(this);
	}

	/**
	 * connEtoC1: (JButtonDetails.action.actionPerformed(java.awt.event.ActionEvent)) -->
	 * MovieCollectionWindow.showDetailWindow()V
	 * 
	 * @param arg1
	 *                  java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// The connEtoC wrappers catch every Throwable, so an error in an action never reaches the
		// Swing event thread; handleException only prints it.
		try {
			this.showDetailWindow();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (JButtonHelp.action.actionPerformed(java.awt.event.ActionEvent)) -->
	 * MovieCollectionWindow.showHelp()V
	 * 
	 * @param arg1
	 *                  java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.showHelp();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (JButtonSaveWindowSize.action.actionPerformed(java.awt.event.ActionEvent))
	 * --> MovieCollectionWindow.saveSize()V
	 */
	private void connEtoC3() {
		try {
			this.saveSize();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (ScrollPaneTable.mouse.mouseClicked(java.awt.event.MouseEvent)) -->
	 * MovieCollectionWindow.scrollPaneTable_MouseClicked1(Ljava.awt.event.MouseEvent;)V
	 * 
	 * @param arg1
	 *                  java.awt.event.MouseEvent
	 */
	private void connEtoC4(java.awt.event.MouseEvent arg1) {
		try {
			this.scrollPaneTable_MouseClicked1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (JButtonClose.action.actionPerformed(java.awt.event.ActionEvent)) -->
	 * MovieCollectionWindow.closeWindow()V
	 * 
	 * @param arg1
	 *                  java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.closeWindow();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6: (JButtonDelete.action.actionPerformed(java.awt.event.ActionEvent)) -->
	 * MovieCollectionWindow.deleteRow()V
	 * 
	 * @param arg1
	 *                  java.awt.event.ActionEvent
	 */
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			this.deleteRow();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7: (JTextFieldSearch.key.keyPressed(java.awt.event.KeyEvent)) -->
	 * MovieCollectionWindow.jTextFieldSearch_KeyPressed(Ljava.awt.event.KeyEvent;)V
	 * 
	 * @param arg1
	 *                  java.awt.event.KeyEvent
	 */
	private void connEtoC7(java.awt.event.KeyEvent arg1) {
		try {
			this.jTextFieldSearch_KeyPressed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8: (JTextFieldSearch.focus.focusLost(java.awt.event.FocusEvent)) -->
	 * MovieCollectionWindow.jTextFieldSearch_FocusLost()V
	 * 
	 * @param arg1
	 *                  java.awt.event.FocusEvent
	 */
	private void connEtoC8(java.awt.event.FocusEvent arg1) {
		try {
			this.jTextFieldSearch_FocusLost();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9: (JTextFieldSearch.focus.focusGained(java.awt.event.FocusEvent)) -->
	 * MovieCollectionWindow.jTextFieldSearch_FocusGained()V
	 * 
	 * @param arg1
	 *                  java.awt.event.FocusEvent
	 */
	private void connEtoC9(java.awt.event.FocusEvent arg1) {
		try {
			this.jTextFieldSearch_FocusGained();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	public void createDetailWindow() {
	}

	/**
	 * Removes the selected entry from Bookmarks.data and from the table.
	 */
	public void deleteRow() {
		// Uses the first column of the selected row as the key; lines in Bookmarks.data whose text
		// before the first ';' equals it are dropped.
		String item = (String) ivjScrollPaneTable.getValueAt(ivjScrollPaneTable.getSelectedRow(), 0);

		try {
			// create temp file for bookmarks
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(
					cfgMovieCollectionPath + "Bookmarks.data")));
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					cfgMovieCollectionPath + "Bookmarks.data-tmp")));

			// Copies line by line while the reader still reports buffered input, writing kept
			// lines to the temporary file.
			while (br.ready()) {
				String line = br.readLine();
				// A line is kept if it has no ';' or if its text before the first ';' differs from
				// item; for item "Alien" the line "Alien;x" is dropped, "Aliens;y" is kept, ";z"
				// is dropped because its ';' is at index 0, and "note" is kept.
				if (line.indexOf(";") == -1 || (line.indexOf(";") > 0 && !line.substring(0, line.indexOf(";")).equals(item))) {
					bw.write(line);
					bw.newLine();
				}
			}

			// Both streams are closed before the move, so the temporary file is fully written when
			// it replaces the original.
			br.close();
			bw.close();

			// rename temp Bookmark file to Bookmark file; on failure both stay and the row too
			File f = new File(cfgMovieCollectionPath + "Bookmarks.data");

			File g = new File(cfgMovieCollectionPath + "Bookmarks.data-tmp");
			// REPLACE_EXISTING lets the move overwrite the existing Bookmarks.data in one step.
			Files.move(g.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);

			// remove it also from the actual table
			((SortableTableModel) ivjScrollPaneTable.getModel()).removeRow(ivjScrollPaneTable.getSelectedRow());
		} catch (IOException e) {
			// Catches any IOException from opening, reading, writing or moving; it is only
			// reported on the console.
			System.out.println("IOException in SimpleResultWindow.saveBookmark: error writing Bookmarks.data");
		}
	}

	/**
	 * Return the GeneralResultWindowContentPane property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getGeneralResultWindowContentPane() {
		// Lazy getter pattern used throughout: the component is built on the first call and
		// cached, and later calls return the same instance.
		if (ivjGeneralResultWindowContentPane == null) {
			try {
				ivjGeneralResultWindowContentPane = new JPanel();
				ivjGeneralResultWindowContentPane.setName("GeneralResultWindowContentPane");
				ivjGeneralResultWindowContentPane.setLayout(new BorderLayout());
				// The recursive getter call returns the panel just assigned, because the field is
				// set before these lines run; this adds the table area in the centre and the
				// controls at the south.
				getGeneralResultWindowContentPane().add(getJPanelCenter(), "Center");
				getGeneralResultWindowContentPane().add(getJPanelSouth(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGeneralResultWindowContentPane;
	}

	/**
	 * Return the JButtonClose property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonClose() {
		if (ivjJButtonClose == null) {
			try {
				ivjJButtonClose = new JButton();
				ivjJButtonClose.setName("JButtonClose");
				ivjJButtonClose.setMnemonic('c');
				ivjJButtonClose.setText("Close");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonClose;
	}

	/**
	 * Return the JButtonDelete property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonDelete() {
		if (ivjJButtonDelete == null) {
			try {
				ivjJButtonDelete = new JButton();
				ivjJButtonDelete.setName("JButtonDelete");
				ivjJButtonDelete.setMnemonic('l');
				ivjJButtonDelete.setText("Delete");
				// Starts disabled until a table click leaves a row selected.
				ivjJButtonDelete.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonDelete;
	}

	/**
	 * Return the JButtonDetails property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonDetails() {
		if (ivjJButtonDetails == null) {
			try {
				ivjJButtonDetails = new JButton();
				ivjJButtonDetails.setName("JButtonDetails");
				ivjJButtonDetails.setMnemonic('d');
				ivjJButtonDetails.setText("Details");
				// Starts disabled for the same reason as Delete; showDetailWindow reads the
				// selected row.
				ivjJButtonDetails.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonDetails;
	}

	/**
	 * Return the JButtonHelp property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonHelp() {
		if (ivjJButtonHelp == null) {
			try {
				ivjJButtonHelp = new JButton();
				ivjJButtonHelp.setName("JButtonHelp");
				ivjJButtonHelp.setMnemonic('h');
				ivjJButtonHelp.setText("Help");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonHelp;
	}

	/**
	 * Return the JButtonSaveWindowSize property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonSaveWindowSize() {
		if (ivjJButtonSaveWindowSize == null) {
			try {
				ivjJButtonSaveWindowSize = new JButton();
				ivjJButtonSaveWindowSize.setName("JButtonSaveWindowSize");
				ivjJButtonSaveWindowSize.setMnemonic('v');
				ivjJButtonSaveWindowSize.setText("Save Size");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonSaveWindowSize;
	}

	/**
	 * Return the JLabelStatus property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabelStatus() {
		if (ivjJLabelStatus == null) {
			try {
				ivjJLabelStatus = new JLabel();
				ivjJLabelStatus.setName("JLabelStatus");
				ivjJLabelStatus.setText("Status");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelStatus;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				// A left-aligned FlowLayout keeps the status label at the left edge of its cell.
				ivjJPanel1.setLayout(getJPanel1FlowLayout());
				getJPanel1().add(getJLabelStatus(), getJLabelStatus().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel1FlowLayout property value.
	 * 
	 * @return FlowLayout
	 */
	private FlowLayout getJPanel1FlowLayout() {
		// Unlike the panel getters, this returns a new layout on every call; the local variable
		// has the field's name, so the field itself is not assigned here.
		FlowLayout ivjJPanel1FlowLayout = null;
		try {
			ivjJPanel1FlowLayout = new FlowLayout();
			ivjJPanel1FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel1FlowLayout;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2CardLayout());
				// The component names set by setName act as card keys: "JProgressBar" is added
				// first and so is the card shown at start, and "JTextFieldSearch" is the second
				// card.
				getJPanel2().add(getJProgressBar(), getJProgressBar().getName());
				getJPanel2().add(getJTextFieldSearch(), getJTextFieldSearch().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel2CardLayout property value.
	 * 
	 * @return CardLayout
	 */
	private CardLayout getJPanel2CardLayout() {
		CardLayout ivjJPanel2CardLayout = null;
		try {
			ivjJPanel2CardLayout = new CardLayout();
			ivjJPanel2CardLayout.setVgap(5);
			ivjJPanel2CardLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2CardLayout;
	}

	/**
	 * Return the JPanelCenter property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelCenter() {
		if (ivjJPanelCenter == null) {
			try {
				ivjJPanelCenter = new JPanel();
				ivjJPanelCenter.setName("JPanelCenter");
				ivjJPanelCenter.setLayout(getJPanelCenterCardLayout());
				// The scroll pane is the only card, so it is always the one shown.
				getJPanelCenter().add(getJScrollPaneResult(), getJScrollPaneResult().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelCenter;
	}

	/**
	 * Return the JPanelCenterCardLayout property value.
	 * 
	 * @return CardLayout
	 */
	private CardLayout getJPanelCenterCardLayout() {
		CardLayout ivjJPanelCenterCardLayout = null;
		try {
			ivjJPanelCenterCardLayout = new CardLayout();
			ivjJPanelCenterCardLayout.setVgap(5);
			ivjJPanelCenterCardLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanelCenterCardLayout;
	}

	/**
	 * Return the JPanelSouth property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelSouth() {
		if (ivjJPanelSouth == null) {
			try {
				ivjJPanelSouth = new JPanel();
				ivjJPanelSouth.setName("JPanelSouth");
				ivjJPanelSouth.setLayout(new BorderLayout());
				getJPanelSouth().add(getJPanelSouthTop(), "North");
				getJPanelSouth().add(getJPanelSouthBottom(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelSouth;
	}

	/**
	 * Return the JPanelSouthBottom property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelSouthBottom() {
		if (ivjJPanelSouthBottom == null) {
			try {
				ivjJPanelSouthBottom = new JPanel();
				ivjJPanelSouthBottom.setName("JPanelSouthBottom");
				ivjJPanelSouthBottom.setLayout(getJPanelSouthBottomGridLayout());
				getJPanelSouthBottom().add(getJPanel1(), getJPanel1().getName());
				getJPanelSouthBottom().add(getJPanel2(), getJPanel2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelSouthBottom;
	}

	/**
	 * Return the JPanelSouthBottomGridLayout property value.
	 * 
	 * @return GridLayout
	 */
	private GridLayout getJPanelSouthBottomGridLayout() {
		GridLayout ivjJPanelSouthBottomGridLayout = null;
		try {
			ivjJPanelSouthBottomGridLayout = new GridLayout();
			// The status panel and the progress/search card panel share the bottom strip in
			// equal-width cells.
			ivjJPanelSouthBottomGridLayout.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanelSouthBottomGridLayout;
	}

	/**
	 * Return the JPanelSouthTop property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelSouthTop() {
		if (ivjJPanelSouthTop == null) {
			try {
				ivjJPanelSouthTop = new JPanel();
				ivjJPanelSouthTop.setName("JPanelSouthTop");
				ivjJPanelSouthTop.setLayout(new GridBagLayout());
				// Details sits at cell 0,0; each later button uses RELATIVE, so it follows the
				// previous one in the same row: Details, Delete, Save Size, Help, Close, each with
				// 4 pixels of padding on every side.
				GridBagConstraints constraintsJButtonDetails = new GridBagConstraints();
				constraintsJButtonDetails.gridx = 0;
				constraintsJButtonDetails.gridy = 0;
				constraintsJButtonDetails.insets = new Insets(4, 4, 4, 4);
				getJPanelSouthTop().add(getJButtonDetails(), constraintsJButtonDetails);
				GridBagConstraints constraintsJButtonDelete = new GridBagConstraints();
				constraintsJButtonDelete.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonDelete.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonDelete.insets = new Insets(4, 4, 4, 4);
				getJPanelSouthTop().add(getJButtonDelete(), constraintsJButtonDelete);
				GridBagConstraints constraintsJButtonSaveWindowSize = new GridBagConstraints();
				constraintsJButtonSaveWindowSize.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonSaveWindowSize.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonSaveWindowSize.insets = new Insets(4, 4, 4, 4);
				getJPanelSouthTop().add(getJButtonSaveWindowSize(), constraintsJButtonSaveWindowSize);
				GridBagConstraints constraintsJButtonHelp = new GridBagConstraints();
				constraintsJButtonHelp.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonHelp.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonHelp.insets = new Insets(4, 4, 4, 4);
				getJPanelSouthTop().add(getJButtonHelp(), constraintsJButtonHelp);
				GridBagConstraints constraintsJButtonClose = new GridBagConstraints();
				constraintsJButtonClose.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonClose.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonClose.insets = new Insets(4, 4, 4, 4);
				getJPanelSouthTop().add(getJButtonClose(), constraintsJButtonClose);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelSouthTop;
	}

	/**
	 * Return the JProgressBar property value.
	 * 
	 * @return JProgressBar
	 */
	private JProgressBar getJProgressBar() {
		if (ivjJProgressBar == null) {
			try {
				ivjJProgressBar = new JProgressBar();
				ivjJProgressBar.setName("JProgressBar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJProgressBar;
	}

	/**
	 * Return the JScrollPaneResult property value.
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPaneResult() {
		if (ivjJScrollPaneResult == null) {
			try {
				ivjJScrollPaneResult = new JScrollPane();
				ivjJScrollPaneResult.setName("JScrollPaneResult");
				// Scroll bars appear only when the table is larger than the viewport.
				ivjJScrollPaneResult.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPaneResult.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				getJScrollPaneResult().setViewportView(getScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneResult;
	}

	/**
	 * Return the JTextFieldSearch property value.
	 * 
	 * @return JTextField
	 */
	private JTextField getJTextFieldSearch() {
		if (ivjJTextFieldSearch == null) {
			try {
				ivjJTextFieldSearch = new JTextField();
				ivjJTextFieldSearch.setName("JTextFieldSearch");
				ivjJTextFieldSearch.setText("type word to search and 'enter'");
				ivjJTextFieldSearch.setBackground(new Color(232, 232, 215));
				ivjJTextFieldSearch.setVisible(false);
				ivjJTextFieldSearch.setForeground(Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldSearch;
	}

	/**
	 * Gets the maxTableWidth property (int) value.
	 * 
	 * @return The maxTableWidth property value.
	 */
	public int getMaxTableWidth() {
		// Reads the scroll pane's current width, which is 0 until the frame has been laid out.
		return ivjJScrollPaneResult.getSize().width;
	}

	/**
	 * Return the ScrollPaneTable property value.
	 * 
	 * @return JTable
	 */
	private JTable getScrollPaneTable() {
		if (ivjScrollPaneTable == null) {
			try {
				ivjScrollPaneTable = new JTable();
				ivjScrollPaneTable.setName("ScrollPaneTable");
				// Installs the table header as the scroll pane's column header, so it stays fixed
				// while the rows scroll.
				getJScrollPaneResult().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
				getJScrollPaneResult().getViewport().setBackingStoreEnabled(true);
				// Resizing one column adjusts only the columns to its right, so the total width
				// stays the same.
				ivjScrollPaneTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				// startSearch selects a single row and a single column, and cell selection makes
				// that highlight exactly one cell.
				ivjScrollPaneTable.setCellSelectionEnabled(true);
				ivjScrollPaneTable.setBounds(0, 0, 200, 200);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPaneTable;
	}

	/**
	 * Called whenever the part throws an exception; prints its stack trace.
	 * 
	 * @param exception
	 *                  java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Every try/catch in the getters and wrappers ends here; the stack trace goes to standard
		// output and execution continues, so a getter whose construction failed can return null.
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// Registers the one shared handler on each widget; calling the getters builds any widget
		// that does not exist yet.
		getJButtonDetails().addActionListener(ivjEventHandler);
		getJButtonHelp().addActionListener(ivjEventHandler);
		getJButtonSaveWindowSize().addActionListener(ivjEventHandler);
		getScrollPaneTable().addMouseListener(ivjEventHandler);
		getJButtonDelete().addActionListener(ivjEventHandler);
		getJButtonClose().addActionListener(ivjEventHandler);
		getJTextFieldSearch().addKeyListener(ivjEventHandler);
		getJTextFieldSearch().addFocusListener(ivjEventHandler);
	}

	/**
	 * Initializes the object.
	 */
	private void initialize() {
		try {
			setName("MovieCollectionWindow");
			// The title-bar close icon does nothing by default; the Close button removes the frame
			// through closeWindow.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setClosable(true);
			setIconifiable(true);
			// A fixed 410 x 400 size is applied first and replaced further down by the shared cfg
			// sizes; the minimum height is 180.
			setPreferredSize(new Dimension(410, 400));
			setMaximum(false);
			setSize(410, 400);
			setMaximizable(true);
			setMinimumSize(new Dimension(410, 180));
			setResizable(true);
			setContentPane(getGeneralResultWindowContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Runs outside the try block, so the shared size is applied even if an exception occurred
		// during setup.
		setSize(cfgWindowSizeH, cfgWindowSizeV);
		setVisible(false);

		// JButtonDelete is only visible when called from
		// Bookmarks browse
		ivjJButtonDelete.setVisible("Bookmarks".equals(myName));

		// The thread gets direct references to the widgets, so it works on the same instances this
		// window shows; it is started only after the widgets and listeners exist.
		myThread = new MovieCollectionWindowThread(this, ivjScrollPaneTable, ivjJLabelStatus, ivjJProgressBar,
				ivjJTextFieldSearch);
		myThread.start();
	}

	public void jTextFieldSearch_FocusGained() {
		// The placeholder is removed on focus, and the field switches to a yellow highlight
		// background.
		if (ivjJTextFieldSearch.getText().equals("type word to search and 'enter'")) {
			ivjJTextFieldSearch.setText("");
		}
		ivjJTextFieldSearch.setBackground(Color.decode("0xFFFF80"));
	}

	public void jTextFieldSearch_FocusLost() {
		// 0xE8E8D7 is RGB 232,232,215, the same background the field is given when it is built.
		ivjJTextFieldSearch.setBackground(Color.decode("0xE8E8D7"));
	}

	public void jTextFieldSearch_KeyPressed(java.awt.event.KeyEvent keyEvent) {
		// Only Enter starts a search; every other key is left to normal text editing.
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			startSearch();
		}
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *                  an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Launches a plain JFrame showing a SimpleResultWindow sized to that window; closing
			// the frame ends the process with exit code 0.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			SimpleResultWindow aSimpleResultWindow;
			aSimpleResultWindow = new jmdb.base.SimpleResultWindow();
			frame.setContentPane(aSimpleResultWindow);
			aSimpleResultWindow.setVisible(true);
			frame.setSize(aSimpleResultWindow.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of GeneralResultWindow");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Save size button.
	 * 
	 * Saves the size of the window to be used next time a window is
	 * opened.
	 */

	public void saveSize() {
		// The sizes are stored in static fields, so every window built afterwards opens at this
		// size through initialize; JMDBSetup.writeConfig is then called.
		cfgWindowSizeH = getWidth();
		cfgWindowSizeV = getHeight();

		JMDBSetup.writeConfig();
	}

	public void scrollPaneTable_MouseClicked1(java.awt.event.MouseEvent mouseEvent) {
		userEnteredTable = true;

		// Details and Delete are enabled only while at least one row is selected; Delete is still
		// hidden for any collection other than Bookmarks.
		boolean enable = ivjScrollPaneTable.getSelectedRowCount() > 0;

		ivjJButtonDetails.setEnabled(enable);
		ivjJButtonDelete.setEnabled(enable);

		// if a double click occurs, the detail window gets opened
		if (mouseEvent.getClickCount() == 2) {
			// The first click of a double-click has already updated the buttons; the second click
			// opens the details for the selected row.
			showDetailWindow();
		}
	}

	public void showDetailWindow() {
		// The first column of the selected row is passed with "Movies" to DetailWindow2, and the
		// new frame is registered through addFrame together with this window.
		String exp = (String) ivjScrollPaneTable.getValueAt(ivjScrollPaneTable.getSelectedRow(), 0);

		DetailWindow2 dw2 = new DetailWindow2("Movies", exp);

		JMDBMain.myJMDBMain.addFrame(dw2, this);
	}

	public void showHelp() {
		JMDBMain.myJMDBMain.newHelpWindow("MovieCollectionWindow");
	}

	public void startSearch() {
		// get searchtext
		String word = ivjJTextFieldSearch.getText().toLowerCase();
		int columnCount = ivjScrollPaneTable.getModel().getColumnCount();
		int rowCount = ivjScrollPaneTable.getModel().getRowCount();
		int startRow;
		int activeRow;
		int startColumn;
		int activeColumn;
		String s;
		// upper bound on visited cells, so a search that never returns to its start cell ends
		int cellsLeft = rowCount * columnCount;

		// nothing selected: start search at 0/0
		if (ivjScrollPaneTable.getSelectedColumnCount() == 0 && ivjScrollPaneTable.getSelectedRowCount() == 0) {
			// With no selection, the scan starts from cell 0/0; its first step moves to row 0,
			// column 1.
			startRow = 0;
			activeRow = 0;
			startColumn = 0;
			activeColumn = 0;
		}
		//	otherwise start search at current table pos
		else {
			// getSelectedRow and getSelectedColumn give the lowest selected indices, so the scan
			// starts just after the top-left selected cell; pressing Enter again moves on to the
			// next match after the one last found.
			startRow = ivjScrollPaneTable.getSelectedRow();
			activeRow = startRow;
			startColumn = ivjScrollPaneTable.getSelectedColumn();
			activeColumn = startColumn;
		}

		// table scan
		do {
			//	get next table cell
			activeColumn++;
			// At the end of a row the scan wraps to column 1 of the next row, and every scan's
			// first step moves past column 0, so the first column is never compared.
			if (activeColumn >= columnCount) { // end of row?
				activeColumn = 1;
				activeRow++;
				// Past the last row, the scan wraps to row 0, column 1; with 2 rows and 3 columns
				// starting at 0/0, the cells visited are 0/1, 0/2, 1/1, 1/2, 0/1, 0/2, after which
				// cellsLeft reaches 0 and the loop ends.
				if (activeRow >= ivjScrollPaneTable.getRowCount()) {
					// end of table?
					activeRow = 0; //start again
					activeColumn = 1;
				}
			}
			// Substring test on lowercased text: the word "war" matches "Star Wars", and an empty
			// word matches the very next cell, since indexOf("") is 0.
			s = ((String) ivjScrollPaneTable.getModel().getValueAt(activeRow, activeColumn)).toLowerCase();
			if (s.indexOf(word) >= 0) { // case-insensitive match
				// scroll the cell visible and highlight it
				ivjScrollPaneTable.grabFocus();
				// The row and the column are selected separately; with cell selection on, this
				// highlights one cell, which also becomes the starting point of the next search.
				ivjScrollPaneTable.getSelectionModel().setSelectionInterval(activeRow, activeRow);
				ivjScrollPaneTable.getColumnModel().getSelectionModel().setSelectionInterval(activeColumn, activeColumn);
				System.out.println("found at " + activeColumn + "/" + activeRow);

				// Scrolls until the matched cell, including its spacing, is visible; if nothing
				// matches, the selection and the scroll position stay as they were.
				ivjScrollPaneTable
						.scrollRectToVisible(ivjScrollPaneTable.getCellRect(activeRow, activeColumn, true));
				break;
			}
		} while ((activeRow != startRow || activeColumn != startColumn) && --cellsLeft > 0);
	}

	/**
	 * Dispatches each event by comparing its source with the cached components; every getter
	 * returns the same instance after initialize, so these comparisons never create new widgets.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener,
			java.awt.event.FocusListener,
			java.awt.event.MouseListener,
			java.awt.event.KeyListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Separate if statements rather than else-if; each getter returns a different button,
			// so at most one branch runs for any event.
			if (e.getSource() == MovieCollectionWindow.this.getJButtonDetails())
				connEtoC1(e);
			if (e.getSource() == MovieCollectionWindow.this.getJButtonHelp())
				connEtoC2(e);
			if (e.getSource() == MovieCollectionWindow.this.getJButtonSaveWindowSize())
				connEtoC3();
			if (e.getSource() == MovieCollectionWindow.this.getJButtonDelete())
				connEtoC6(e);
			if (e.getSource() == MovieCollectionWindow.this.getJButtonClose())
				connEtoC5(e);
		};

		public void focusGained(java.awt.event.FocusEvent e) {
			if (e.getSource() == MovieCollectionWindow.this.getJTextFieldSearch())
				connEtoC9(e);
		};

		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == MovieCollectionWindow.this.getJTextFieldSearch())
				connEtoC8(e);
		};

		public void keyPressed(java.awt.event.KeyEvent e) {
			if (e.getSource() == MovieCollectionWindow.this.getJTextFieldSearch())
				connEtoC7(e);
		};

		/**
		 * Events this window does not use are left empty.
		 */
		public void keyReleased(java.awt.event.KeyEvent e) {
		};

		public void keyTyped(java.awt.event.KeyEvent e) {
		};

		public void mouseClicked(java.awt.event.MouseEvent e) {
			if (e.getSource() == MovieCollectionWindow.this.getScrollPaneTable())
				connEtoC4(e);
		};

		/**
		 * Mouse events other than clicks are ignored; only mouseClicked on the table is forwarded.
		 */
		public void mouseEntered(java.awt.event.MouseEvent e) {
		};

		public void mouseExited(java.awt.event.MouseEvent e) {
		};

		public void mousePressed(java.awt.event.MouseEvent e) {
		};

		public void mouseReleased(java.awt.event.MouseEvent e) {
		};
	};
}
