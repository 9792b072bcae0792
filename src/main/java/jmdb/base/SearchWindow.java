/*
 * Builds a Swing internal frame where the user types a search expression, picks one of four
 * categories, a matching mode and option checkboxes, and then opens a result frame. Each component
 * is created lazily by its private getter, and initialize assembles them into six stacked rows
 * through the content-pane getter. It then wires one shared IvjEventHandler to them, groups the
 * radio buttons and loads the static cfg fields into the controls. The handler sends each event
 * through a connEtoC wrapper that prints any Throwable, then on to startSearch,
 * checkCheckboxBeginWithEndWith, saveSettings, showHelp or closeWindow. The static cfg fields are
 * shared by every instance: saveSettings writes them and initialize of later windows reads them.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Controls are reached both through their getters and directly through the ivj fields; the direct
 * uses depend on initialize having already built every component through the getters.
 */
class SearchWindow extends JInternalFrame {

	/**
	 * Each ivj component field stays null until its getter is first called; the getter then
	 * creates, configures and caches it, so later calls return that same instance.
	 */
	private JButton ivjJButtonStart = null;
	private JPanel ivjJInternalFrameContentPane = null;
	private JLabel ivjJLabelExpression = null;
	private JRadioButton ivjJRadioButtonActors = null;
	private JRadioButton ivjJRadioButtonMovies = null;
	private JCheckBox ivjJCheckBoxExpertResultWindow = null;
	/**
	 * One handler instance serves every wired control and tells them apart by comparing the event
	 * source with each getter's cached component.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private GridLayout ivjJInternalFrameContentPaneGridLayout = null;
	private JPanel ivjJPanelRow1 = null;
	private BorderLayout ivjJPanelRow1BorderLayout = null;
	private JPanel ivjJPanelRow1Left = null;
	private CardLayout ivjJPanelRow1LeftCardLayout = null;
	private JPanel ivjJPanelRow1Right = null;
	private JPanel ivjJPanelRow2 = null;
	private JPanel ivjJPanelRow3 = null;
	private JPanel ivjJPanelRow4 = null;
	private JTextField ivjJTextFieldExpression = null;
	private JRadioButton ivjJRadioButtonDirectors = null;
	private JRadioButton ivjJRadioButtonProducers = null;
	/**
	 * Makes the four category radio buttons mutually exclusive; it is created in initialize once
	 * the buttons exist.
	 */
	public ButtonGroup rbGroupCategories;

	private JButton ivjJButtonHelp = null;
	private JCheckBox ivjJCheckBoxEndWith = null;
	private JRadioButton ivjJRadioButtonRegularExpression = null;
	/**
	 * Holds the String Comparison and Regular Expression buttons so that only one search mode is
	 * selected at a time.
	 */
	public ButtonGroup rbGroupSearchType;
	private JRadioButton ivjJRadioButtonStringComparison = null;
	private JCheckBox ivjJCheckBoxBeginWith = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JButton ivjJButtonClose = null;
	private JCheckBox ivjJCheckBoxSearchAKAs = null;
	private JCheckBox ivjJCheckBoxQuick = null;
	private JButton ivjJButtonSaveSettings = null;

	// configuration settings - these may be changed through setup
	public static String cfgCategory = "Movies";
	/**
	 * Defaults apply until saveSettings changes them. Because these fields are static, every
	 * SearchWindow reads the same values in initialize.
	 */
	public static boolean cfgRegExp = false;
	public static boolean cfgQuick = true;
	public static boolean cfgBeginWith = false;
	public static boolean cfgEndWith = false;
	public static boolean cfgExpertResultWindow = false;
	public static boolean cfgSearchAKAs = true;

	/**
	 * Routes action events from the buttons, the Quick checkbox and both search-mode radio
	 * buttons, and key releases from the expression field, to the matching connEtoC wrapper.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Separate ifs are used rather than else-if; each control is a distinct object, so at
			// most one branch matches a given event.
			if (e.getSource() == SearchWindow.this.getJButtonStart()) {
				SearchWindow.this.connEtoC1(e);
			}
			if (e.getSource() == SearchWindow.this.getJButtonHelp()) {
				SearchWindow.this.connEtoC2(e);
			}
			if (e.getSource() == SearchWindow.this.getJRadioButtonStringComparison()) {
				SearchWindow.this.connEtoC4(e);
			}
			if (e.getSource() == SearchWindow.this.getJButtonClose()) {
				SearchWindow.this.connEtoC6(e);
			}
			if (e.getSource() == SearchWindow.this.getJButtonSaveSettings()) {
				SearchWindow.this.connEtoC8();
			}
			if (e.getSource() == SearchWindow.this.getJCheckBoxQuick()) {
				SearchWindow.this.connEtoC3(e);
			}
			if (e.getSource() == SearchWindow.this.getJRadioButtonRegularExpression()) {
				SearchWindow.this.connEtoC7(e);
			}
		}

		@Override
		public void keyPressed(java.awt.event.KeyEvent e) {
		}

		/**
		 * Key release is used because by then the typed character is already in the field, so the
		 * length check in jTextFieldExpression_KeyReleased sees the updated text.
		 */
		@Override
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getSource() == SearchWindow.this.getJTextFieldExpression()) {
				SearchWindow.this.connEtoC5(e);
			}
		}

		@Override
		public void keyTyped(java.awt.event.KeyEvent e) {
		}
	}

	/**
	 * This is the constructor that builds the UI: initialize creates every component, wires the
	 * handler, applies the cfg settings and shows the frame.
	 */
	public SearchWindow() {
		super();
		initialize();
	}

	/**
	 * Passes the title to JInternalFrame without calling initialize, so this constructor creates
	 * and wires no components; the same holds for the other titled constructors below.
	 */
	public SearchWindow(String title) {
		super(title);
	}

	public SearchWindow(String title, boolean resizable) {
		super(title, resizable);
	}

	public SearchWindow(String title, boolean resizable, boolean closable) {
		super(title, resizable, closable);
	}

	public SearchWindow(String title, boolean resizable, boolean closable, boolean maximizable) {
		super(title, resizable, closable, maximizable);
	}

	public SearchWindow(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
		super(title, resizable, closable, maximizable, iconifiable);
	}

	/**
	 * Recomputes the option checkboxes from the current mode. With Regular Expression selected,
	 * Quick, Begin With and End With are cleared and disabled, and Search AKAs ends up enabled.
	 * With String Comparison and Quick on, Begin With and End With are cleared and disabled, and
	 * Search AKAs is forced on and disabled. With String Comparison and Quick off, all four are
	 * enabled.
	 */
	public void checkCheckboxBeginWithEndWith() {
		boolean enable = !ivjJRadioButtonRegularExpression.isSelected();
		ivjJCheckBoxQuick.setEnabled(enable);
		ivjJCheckBoxBeginWith.setEnabled(enable);
		ivjJCheckBoxEndWith.setEnabled(enable);
		// Clearing Quick here must come before the Quick test below; otherwise, in
		// regular-expression mode, that block would still force Search AKAs selected.
		if (ivjJRadioButtonRegularExpression.isSelected()) {
			ivjJCheckBoxQuick.setSelected(false);
			ivjJCheckBoxBeginWith.setSelected(false);
			ivjJCheckBoxEndWith.setSelected(false);
		}
		// Quick mode overrides whatever the user chose for Begin With, End With and Search AKAs.
		if (ivjJCheckBoxQuick.isSelected()) {
			ivjJCheckBoxBeginWith.setSelected(false);
			ivjJCheckBoxEndWith.setSelected(false);
			ivjJCheckBoxSearchAKAs.setSelected(true);
			ivjJCheckBoxBeginWith.setEnabled(false);
			ivjJCheckBoxEndWith.setEnabled(false);
		}
		// Because && binds tighter than ||, Search AKAs is enabled in string mode without Quick,
		// or in regular-expression mode.
		enable = ivjJRadioButtonStringComparison.isSelected() && !ivjJCheckBoxQuick.isSelected()
				|| ivjJRadioButtonRegularExpression.isSelected();
		ivjJCheckBoxSearchAKAs.setEnabled(enable);
	}

	/**
	 * Hands this frame to JMDBMain.myJMDBMain.removeFrame. initialize turns off the frame's own
	 * close box, so the Close button is the route to this call.
	 */
	public void closeWindow() {
		JMDBMain.myJMDBMain.removeFrame(this);
	}

	/**
	 * connEtoC1: (JButtonStart.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.startSearch()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Catching Throwable keeps a failure in startSearch from escaping into the Swing event
		// dispatch thread. handleException only prints the stack trace, so nothing is shown to the
		// user.
		try {
			this.startSearch();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (JButtonHelp.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.showHelp()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.showHelp();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (JCheckBoxQuick.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.checkCheckboxBeginWithEndWith()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		// Quick, String Comparison and Regular Expression all lead to
		// checkCheckboxBeginWithEndWith, through connEtoC3, connEtoC4 and connEtoC7.
		try {
			this.checkCheckboxBeginWithEndWith();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (JRadioButtonStringComparison.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.checkCheckboxBeginWithEndWith()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.checkCheckboxBeginWithEndWith();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (JTextFieldExpression.key.keyReleased(java.awt.event.KeyEvent) --> SearchWindow.jTextFieldExpression_KeyReleased(Ljava.awt.event.KeyEvent;)V)
	 * @param arg1 java.awt.event.KeyEvent
	 */
	private void connEtoC5(java.awt.event.KeyEvent arg1) {
		// The key event is passed on so that jTextFieldExpression_KeyReleased can recognise the
		// Enter key.
		try {
			this.jTextFieldExpression_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6: (JButtonClose.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.closeWindow()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			this.closeWindow();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7: (JRadioButtonRegularExpression.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.checkCheckboxBeginWithEndWith()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			this.checkCheckboxBeginWithEndWith();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8: (JButtonSaveSettings.action.actionPerformed(java.awt.event.ActionEvent) --> SearchWindow.saveSettings()V)
	 */
	private void connEtoC8() {
		// Unlike the other wrappers this one takes no event, since saveSettings needs none.
		try {
			this.saveSettings();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * Changes only the enabled state, not the selection, and ignores the Quick and
	 * regular-expression rules that checkCheckboxBeginWithEndWith applies.
	 */
	public void disableCheckboxBeginWithEndWith() {
		ivjJCheckBoxBeginWith.setEnabled(false);
		ivjJCheckBoxEndWith.setEnabled(false);
	}

	public void enableCheckboxBeginWithEndWith() {
		ivjJCheckBoxBeginWith.setEnabled(true);
		ivjJCheckBoxEndWith.setEnabled(true);
	}

	public void focusOnTextField() {
		ivjJTextFieldExpression.grabFocus();
	}

	/**
	 * Return the JButtonClose property value.
	 * @return JButton
	 */
	private JButton getJButtonClose() {
		if (ivjJButtonClose == null) {
			try {
				ivjJButtonClose = new JButton();
				ivjJButtonClose.setName("JButtonClose");
				ivjJButtonClose.setMnemonic('c');
				ivjJButtonClose.setText("Close");
				ivjJButtonClose.setRequestFocusEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonClose;
	}

	/**
	 * Return the JButtonHelp property value.
	 * @return JButton
	 */
	private JButton getJButtonHelp() {
		if (ivjJButtonHelp == null) {
			try {
				ivjJButtonHelp = new JButton();
				ivjJButtonHelp.setName("JButtonHelp");
				ivjJButtonHelp.setMnemonic('h');
				ivjJButtonHelp.setText("Help");
				ivjJButtonHelp.setRequestFocusEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonHelp;
	}

	/**
	 * Return the JButtonSaveSettings property value.
	 * @return JButton
	 */
	private JButton getJButtonSaveSettings() {
		if (ivjJButtonSaveSettings == null) {
			try {
				ivjJButtonSaveSettings = new JButton();
				ivjJButtonSaveSettings.setName("JButtonSaveSettings");
				ivjJButtonSaveSettings.setMnemonic('v');
				ivjJButtonSaveSettings.setText("Save Settings");
				ivjJButtonSaveSettings.setRequestFocusEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonSaveSettings;
	}

	/**
	 * Return the JButtonStart property value.
	 * @return JButton
	 */
	private JButton getJButtonStart() {
		if (ivjJButtonStart == null) {
			try {
				ivjJButtonStart = new JButton();
				ivjJButtonStart.setName("JButtonStart");
				ivjJButtonStart.setMnemonic('s');
				ivjJButtonStart.setText("Start");
				ivjJButtonStart.setFocusPainted(true);
				// Start begins disabled; jTextFieldExpression_KeyReleased enables it once the
				// expression is longer than two characters.
				ivjJButtonStart.setEnabled(false);
				ivjJButtonStart.setRequestFocusEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonStart;
	}

	/**
	 * Return the JCheckBoxBeginWith property value.
	 * @return JCheckBox
	 */
	private JCheckBox getJCheckBoxBeginWith() {
		if (ivjJCheckBoxBeginWith == null) {
			try {
				ivjJCheckBoxBeginWith = new JCheckBox();
				ivjJCheckBoxBeginWith.setName("JCheckBoxBeginWith");
				ivjJCheckBoxBeginWith.setMnemonic('b');
				ivjJCheckBoxBeginWith.setText("Begin With");
				ivjJCheckBoxBeginWith.setSelected(false);
				// Disabled at creation because Quick starts selected; initialize later resets both
				// selection and enabled state from the cfg fields.
				ivjJCheckBoxBeginWith.setEnabled(false);
				ivjJCheckBoxBeginWith.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxBeginWith;
	}

	/**
	 * Return the JCheckBoxEndWith property value.
	 * @return JCheckBox
	 */
	private JCheckBox getJCheckBoxEndWith() {
		if (ivjJCheckBoxEndWith == null) {
			try {
				ivjJCheckBoxEndWith = new JCheckBox();
				ivjJCheckBoxEndWith.setName("JCheckBoxEndWith");
				ivjJCheckBoxEndWith.setMnemonic('n');
				ivjJCheckBoxEndWith.setText("End With");
				ivjJCheckBoxEndWith.setSelected(false);
				ivjJCheckBoxEndWith.setEnabled(false);
				ivjJCheckBoxEndWith.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxEndWith;
	}

	/**
	 * Return the JCheckBoxExpertResultWindow property value.
	 * @return JCheckBox
	 */
	private JCheckBox getJCheckBoxExpertResultWindow() {
		if (ivjJCheckBoxExpertResultWindow == null) {
			try {
				ivjJCheckBoxExpertResultWindow = new JCheckBox();
				ivjJCheckBoxExpertResultWindow.setName("JCheckBoxExpertResultWindow");
				ivjJCheckBoxExpertResultWindow.setMnemonic('e');
				ivjJCheckBoxExpertResultWindow.setText("Expert Result Window");
				ivjJCheckBoxExpertResultWindow.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxExpertResultWindow;
	}

	/**
	 * Return the JCheckBoxQuick property value.
	 * @return JCheckBox
	 */
	private JCheckBox getJCheckBoxQuick() {
		if (ivjJCheckBoxQuick == null) {
			try {
				ivjJCheckBoxQuick = new JCheckBox();
				ivjJCheckBoxQuick.setName("JCheckBoxQuick");
				// Selected at creation, which matches the cfgQuick default; initialize then
				// overwrites it with cfgQuick.
				ivjJCheckBoxQuick.setSelected(true);
				ivjJCheckBoxQuick.setToolTipText("do a quick search first, then search all the data");
				ivjJCheckBoxQuick.setMnemonic('q');
				ivjJCheckBoxQuick.setText("Quick");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxQuick;
	}

	/**
	 * Return the JCheckBoxSearchAKAs property value.
	 * @return JCheckBox
	 */
	private JCheckBox getJCheckBoxSearchAKAs() {
		if (ivjJCheckBoxSearchAKAs == null) {
			try {
				ivjJCheckBoxSearchAKAs = new JCheckBox();
				ivjJCheckBoxSearchAKAs.setName("JCheckBoxSearchAKAs");
				ivjJCheckBoxSearchAKAs.setMnemonic('k');
				ivjJCheckBoxSearchAKAs.setText("Search AKAs");
				// Selected and disabled at creation, which is the Quick-on state produced by
				// checkCheckboxBeginWithEndWith; initialize then applies cfgSearchAKAs and
				// cfgQuick.
				ivjJCheckBoxSearchAKAs.setSelected(true);
				ivjJCheckBoxSearchAKAs.setEnabled(false);
				ivjJCheckBoxSearchAKAs.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxSearchAKAs;
	}

	/**
	 * Return the JInternalFrameContentPane property value.
	 * @return JPanel
	 */
	private JPanel getJInternalFrameContentPane() {
		if (ivjJInternalFrameContentPane == null) {
			try {
				ivjJInternalFrameContentPane = new JPanel();
				ivjJInternalFrameContentPane.setName("JInternalFrameContentPane");
				ivjJInternalFrameContentPane.setLayout(getJInternalFrameContentPaneGridLayout());
				ivjJInternalFrameContentPane.setEnabled(true);
				// Calling the getter again here returns the pane just stored in the field.
				// GridLayout ignores the name passed as a constraint, so the add order alone fixes
				// the top-to-bottom rows: expression, categories, search mode, Quick/Begin/End,
				// AKAs/expert, and buttons.
				getJInternalFrameContentPane().add(getJPanelRow1(), getJPanelRow1().getName());
				getJInternalFrameContentPane().add(getJPanelRow2(), getJPanelRow2().getName());
				getJInternalFrameContentPane().add(getJPanel2(), getJPanel2().getName());
				getJInternalFrameContentPane().add(getJPanel1(), getJPanel1().getName());
				getJInternalFrameContentPane().add(getJPanelRow3(), getJPanelRow3().getName());
				getJInternalFrameContentPane().add(getJPanelRow4(), getJPanelRow4().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJInternalFrameContentPane;
	}

	/**
	 * Return the JInternalFrameContentPaneGridLayout property value.
	 * @return GridLayout
	 */
	private GridLayout getJInternalFrameContentPaneGridLayout() {
		// Builds a fresh GridLayout on every call; the local variable hides the field of the same
		// name.
		GridLayout ivjJInternalFrameContentPaneGridLayout = null;
		try {
			ivjJInternalFrameContentPaneGridLayout = new GridLayout();
			// With 6 rows and the default of 0 columns, the six panels added to the content pane
			// give 6 / 6 = 1 column, so each panel fills one full-width row.
			ivjJInternalFrameContentPaneGridLayout.setRows(6);
			ivjJInternalFrameContentPaneGridLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJInternalFrameContentPaneGridLayout;
	}

	/**
	 * Return the JLabelExpression property value.
	 * @return JLabel
	 */
	private JLabel getJLabelExpression() {
		if (ivjJLabelExpression == null) {
			try {
				ivjJLabelExpression = new JLabel();
				ivjJLabelExpression.setName("JLabelExpression");
				// This only underlines the x. The label has no labelFor target, so it is the text
				// field's own focus accelerator 'x' that moves focus.
				ivjJLabelExpression.setDisplayedMnemonic('x');
				ivjJLabelExpression.setText("Expression");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelExpression;
	}

	/**
	 * Return the JPanel1 property value.
	 * @return JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				// With gridx and gridy both RELATIVE, each added checkbox goes after the previous
				// one, giving Quick, Begin With and End With in one row with 4-pixel insets.
				ivjJPanel1.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJCheckBoxQuick = new GridBagConstraints();
				constraintsJCheckBoxQuick.gridx = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxQuick.gridy = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxQuick.insets = new Insets(4, 4, 4, 4);
				// getJPanel1() here returns the panel already stored in the field, so the
				// components are added to that panel and no second panel is built.
				getJPanel1().add(getJCheckBoxQuick(), constraintsJCheckBoxQuick);
				GridBagConstraints constraintsJCheckBoxBeginWith = new GridBagConstraints();
				constraintsJCheckBoxBeginWith.gridx = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxBeginWith.gridy = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxBeginWith.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getJCheckBoxBeginWith(), constraintsJCheckBoxBeginWith);
				GridBagConstraints constraintsJCheckBoxEndWith = new GridBagConstraints();
				constraintsJCheckBoxEndWith.gridx = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxEndWith.gridy = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxEndWith.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getJCheckBoxEndWith(), constraintsJCheckBoxEndWith);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel2 property value.
	 * @return JPanel
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				// Holds the two search-mode radio buttons side by side; rbGroupSearchType in
				// initialize makes them exclusive.
				ivjJPanel2.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJRadioButtonStringComparison = new GridBagConstraints();
				constraintsJRadioButtonStringComparison.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonStringComparison.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonStringComparison.insets = new Insets(4, 4, 4, 4);
				getJPanel2().add(getJRadioButtonStringComparison(), constraintsJRadioButtonStringComparison);
				GridBagConstraints constraintsJRadioButtonRegularExpression = new GridBagConstraints();
				constraintsJRadioButtonRegularExpression.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonRegularExpression.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonRegularExpression.insets = new Insets(4, 4, 4, 4);
				getJPanel2().add(getJRadioButtonRegularExpression(), constraintsJRadioButtonRegularExpression);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanelRow1 property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow1() {
		if (ivjJPanelRow1 == null) {
			try {
				ivjJPanelRow1 = new JPanel();
				ivjJPanelRow1.setName("JPanelRow1");
				// BorderLayout gives the label panel its preferred width on the West and hands the
				// rest of the row to the text-field panel in the Center.
				ivjJPanelRow1.setLayout(getJPanelRow1BorderLayout());
				getJPanelRow1().add(getJPanelRow1Left(), "West");
				getJPanelRow1().add(getJPanelRow1Right(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow1;
	}

	/**
	 * Return the JPanelRow1BorderLayout property value.
	 * @return BorderLayout
	 */
	private BorderLayout getJPanelRow1BorderLayout() {
		BorderLayout ivjJPanelRow1BorderLayout = null;
		try {
			ivjJPanelRow1BorderLayout = new BorderLayout();
			ivjJPanelRow1BorderLayout.setVgap(0);
			ivjJPanelRow1BorderLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanelRow1BorderLayout;
	}

	/**
	 * Return the JPanelRow1Left property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow1Left() {
		if (ivjJPanelRow1Left == null) {
			try {
				ivjJPanelRow1Left = new JPanel();
				ivjJPanelRow1Left.setName("JPanelRow1Left");
				// A CardLayout holding a single card simply shows the label; the 10-pixel
				// horizontal gap pads it on the left and right.
				ivjJPanelRow1Left.setLayout(getJPanelRow1LeftCardLayout());
				getJPanelRow1Left().add(getJLabelExpression(), getJLabelExpression().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow1Left;
	}

	/**
	 * Return the JPanelRow1LeftCardLayout property value.
	 * @return CardLayout
	 */
	private CardLayout getJPanelRow1LeftCardLayout() {
		CardLayout ivjJPanelRow1LeftCardLayout = null;
		try {
			ivjJPanelRow1LeftCardLayout = new CardLayout();
			ivjJPanelRow1LeftCardLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanelRow1LeftCardLayout;
	}

	/**
	 * Return the JPanelRow1Right property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow1Right() {
		if (ivjJPanelRow1Right == null) {
			try {
				ivjJPanelRow1Right = new JPanel();
				ivjJPanelRow1Right.setName("JPanelRow1Right");
				ivjJPanelRow1Right.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJTextFieldExpression = new GridBagConstraints();
				constraintsJTextFieldExpression.gridx = GridBagConstraints.RELATIVE;
				constraintsJTextFieldExpression.gridy = GridBagConstraints.RELATIVE;
				// fill HORIZONTAL together with weightx 1.0 stretches the text field across the
				// spare width. Without the weight, it would keep the narrow preferred width of an
				// empty field that has no column count.
				constraintsJTextFieldExpression.fill = GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldExpression.weightx = 1.0;
				constraintsJTextFieldExpression.insets = new Insets(4, 4, 4, 4);
				getJPanelRow1Right().add(getJTextFieldExpression(), constraintsJTextFieldExpression);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow1Right;
	}

	/**
	 * Return the JPanelRow2 property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow2() {
		if (ivjJPanelRow2 == null) {
			try {
				ivjJPanelRow2 = new JPanel();
				ivjJPanelRow2.setName("JPanelRow2");
				// The categories appear left to right in add order: Movies, Actors, Directors,
				// Producers. That order matches the if-chains in startSearch and saveSettings.
				ivjJPanelRow2.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJRadioButtonMovies = new GridBagConstraints();
				constraintsJRadioButtonMovies.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonMovies.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonMovies.insets = new Insets(4, 4, 4, 4);
				getJPanelRow2().add(getJRadioButtonMovies(), constraintsJRadioButtonMovies);
				GridBagConstraints constraintsJRadioButtonActors = new GridBagConstraints();
				constraintsJRadioButtonActors.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonActors.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonActors.insets = new Insets(4, 4, 4, 4);
				getJPanelRow2().add(getJRadioButtonActors(), constraintsJRadioButtonActors);
				GridBagConstraints constraintsJRadioButtonDirectors = new GridBagConstraints();
				constraintsJRadioButtonDirectors.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonDirectors.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonDirectors.insets = new Insets(4, 4, 4, 4);
				getJPanelRow2().add(getJRadioButtonDirectors(), constraintsJRadioButtonDirectors);
				GridBagConstraints constraintsJRadioButtonProducers = new GridBagConstraints();
				constraintsJRadioButtonProducers.gridx = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonProducers.gridy = GridBagConstraints.RELATIVE;
				constraintsJRadioButtonProducers.insets = new Insets(4, 4, 4, 4);
				getJPanelRow2().add(getJRadioButtonProducers(), constraintsJRadioButtonProducers);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow2;
	}

	/**
	 * Return the JPanelRow3 property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow3() {
		if (ivjJPanelRow3 == null) {
			try {
				ivjJPanelRow3 = new JPanel();
				ivjJPanelRow3.setName("JPanelRow3");
				// Search AKAs and Expert Result Window share this row; neither has a listener, so
				// their states are read only when startSearch or saveSettings runs.
				ivjJPanelRow3.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJCheckBoxSearchAKAs = new GridBagConstraints();
				constraintsJCheckBoxSearchAKAs.gridx = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxSearchAKAs.gridy = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxSearchAKAs.insets = new Insets(4, 4, 4, 4);
				getJPanelRow3().add(getJCheckBoxSearchAKAs(), constraintsJCheckBoxSearchAKAs);
				GridBagConstraints constraintsJCheckBoxExpertResultWindow = new GridBagConstraints();
				constraintsJCheckBoxExpertResultWindow.gridx = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxExpertResultWindow.gridy = GridBagConstraints.RELATIVE;
				constraintsJCheckBoxExpertResultWindow.insets = new Insets(4, 4, 4, 4);
				getJPanelRow3().add(getJCheckBoxExpertResultWindow(), constraintsJCheckBoxExpertResultWindow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow3;
	}

	/**
	 * Return the JPanelRow4 property value.
	 * @return JPanel
	 */
	private JPanel getJPanelRow4() {
		if (ivjJPanelRow4 == null) {
			try {
				ivjJPanelRow4 = new JPanel();
				ivjJPanelRow4.setName("JPanelRow4");
				ivjJPanelRow4.setLayout(new GridBagLayout());
				ivjJPanelRow4.setMinimumSize(new java.awt.Dimension(395, 33));
				GridBagConstraints constraintsJButtonStart = new GridBagConstraints();
				constraintsJButtonStart.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonStart.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonStart.insets = new Insets(4, 4, 4, 4);
				// The buttons appear left to right in add order: Start, Save Settings, Help,
				// Close.
				getJPanelRow4().add(getJButtonStart(), constraintsJButtonStart);
				GridBagConstraints constraintsJButtonSaveSettings = new GridBagConstraints();
				constraintsJButtonSaveSettings.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonSaveSettings.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonSaveSettings.insets = new Insets(4, 4, 4, 4);
				getJPanelRow4().add(getJButtonSaveSettings(), constraintsJButtonSaveSettings);
				GridBagConstraints constraintsJButtonHelp = new GridBagConstraints();
				constraintsJButtonHelp.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonHelp.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonHelp.insets = new Insets(4, 4, 4, 4);
				getJPanelRow4().add(getJButtonHelp(), constraintsJButtonHelp);
				GridBagConstraints constraintsJButtonClose = new GridBagConstraints();
				constraintsJButtonClose.gridx = GridBagConstraints.RELATIVE;
				constraintsJButtonClose.gridy = GridBagConstraints.RELATIVE;
				constraintsJButtonClose.insets = new Insets(4, 4, 4, 4);
				getJPanelRow4().add(getJButtonClose(), constraintsJButtonClose);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelRow4;
	}

	/**
	 * Return the JRadioButtonActors property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonActors() {
		if (ivjJRadioButtonActors == null) {
			try {
				ivjJRadioButtonActors = new JRadioButton();
				ivjJRadioButtonActors.setName("JRadioButtonActors");
				ivjJRadioButtonActors.setToolTipText("Search Expression in Table Actors");
				ivjJRadioButtonActors.setMnemonic('a');
				ivjJRadioButtonActors.setText("Actors");
				ivjJRadioButtonActors.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonActors;
	}

	/**
	 * Return the JRadioButtonDirectors property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonDirectors() {
		if (ivjJRadioButtonDirectors == null) {
			try {
				ivjJRadioButtonDirectors = new JRadioButton();
				ivjJRadioButtonDirectors.setName("JRadioButtonDirectors");
				ivjJRadioButtonDirectors.setToolTipText("Search Expression in Table Directors");
				ivjJRadioButtonDirectors.setMnemonic('d');
				ivjJRadioButtonDirectors.setText("Directors");
				ivjJRadioButtonDirectors.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonDirectors;
	}

	/**
	 * Return the JRadioButtonMovies property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonMovies() {
		if (ivjJRadioButtonMovies == null) {
			try {
				ivjJRadioButtonMovies = new JRadioButton();
				ivjJRadioButtonMovies.setName("JRadioButtonMovies");
				ivjJRadioButtonMovies.setToolTipText("Search Expression in Table Movies");
				ivjJRadioButtonMovies.setMnemonic('m');
				ivjJRadioButtonMovies.setText("Movies");
				// Selected at creation so that a category is chosen even before initialize applies
				// cfgCategory; once the ButtonGroup exists, selecting another category clears this
				// one.
				ivjJRadioButtonMovies.setSelected(true);
				ivjJRadioButtonMovies.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonMovies;
	}

	/**
	 * Return the JRadioButtonProducers property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonProducers() {
		if (ivjJRadioButtonProducers == null) {
			try {
				ivjJRadioButtonProducers = new JRadioButton();
				ivjJRadioButtonProducers.setName("JRadioButtonProducers");
				ivjJRadioButtonProducers.setToolTipText("Search Expression in Table Producers");
				ivjJRadioButtonProducers.setMnemonic('p');
				ivjJRadioButtonProducers.setText("Producers");
				ivjJRadioButtonProducers.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonProducers;
	}

	/**
	 * Return the JRadioButtonRegularExpression property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonRegularExpression() {
		if (ivjJRadioButtonRegularExpression == null) {
			try {
				ivjJRadioButtonRegularExpression = new JRadioButton();
				ivjJRadioButtonRegularExpression.setName("JRadioButtonRegularExpression");
				ivjJRadioButtonRegularExpression.setMnemonic('r');
				ivjJRadioButtonRegularExpression.setText("Regular Expression");
				ivjJRadioButtonRegularExpression.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonRegularExpression;
	}

	/**
	 * Return the JRadioButtonStringComparison property value.
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonStringComparison() {
		if (ivjJRadioButtonStringComparison == null) {
			try {
				ivjJRadioButtonStringComparison = new JRadioButton();
				ivjJRadioButtonStringComparison.setName("JRadioButtonStringComparison");
				// Selected at creation so that one search mode is always chosen; if initialize
				// selects Regular Expression, the group clears this button.
				ivjJRadioButtonStringComparison.setSelected(true);
				ivjJRadioButtonStringComparison.setMnemonic('t');
				ivjJRadioButtonStringComparison.setText("String Comparison");
				ivjJRadioButtonStringComparison.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonStringComparison;
	}

	/**
	 * Return the JTextFieldExpression property value.
	 * @return JTextField
	 */
	private JTextField getJTextFieldExpression() {
		if (ivjJTextFieldExpression == null) {
			try {
				ivjJTextFieldExpression = new JTextField();
				ivjJTextFieldExpression.setName("JTextFieldExpression");
				// With focus accelerator 'x', the look-and-feel's focus modifier plus x moves
				// focus here, matching the underlined x on the Expression label.
				ivjJTextFieldExpression.setFocusAccelerator('x');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldExpression;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Prints to standard output and returns normally, so a getter whose construction failed
		// carries on and may return null.
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// These eight registrations are all the wiring. Begin With, End With, Search AKAs, Expert
		// Result Window and the category buttons get no listener, so their changes are only read
		// later.
		getJButtonStart().addActionListener(ivjEventHandler);
		getJButtonHelp().addActionListener(ivjEventHandler);
		getJRadioButtonStringComparison().addActionListener(ivjEventHandler);
		getJTextFieldExpression().addKeyListener(ivjEventHandler);
		getJButtonClose().addActionListener(ivjEventHandler);
		getJButtonSaveSettings().addActionListener(ivjEventHandler);
		getJCheckBoxQuick().addActionListener(ivjEventHandler);
		getJRadioButtonRegularExpression().addActionListener(ivjEventHandler);
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			setName("SearchWindow");
			// With this setting and setClosable(false), the frame has no working close box, so the
			// Close button and closeWindow are the way out.
			setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
			setTitle("New Search");
			setClosable(false);
			setIconifiable(true);
			// setMaximum is declared to throw PropertyVetoException, which this try block also
			// covers.
			setMaximum(false);
			setSize(346, 202);
			setMaximizable(false);
			setEnabled(true);
			setResizable(false);
			// Building the content pane runs every getter through the row panels, so after this
			// call each ivj component field is set, which the direct field uses below rely on.
			setContentPane(getJInternalFrameContentPane());
			// Wiring runs after the pane is built, so each getter returns the component that is
			// already in the layout rather than creating a new one.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The groups are built after the try, from the fields the getters filled in. They must
		// exist before the setSelected calls below so that choosing Actors or Regular Expression
		// clears the default Movies or String Comparison selection.
		rbGroupCategories = new ButtonGroup();
		rbGroupCategories.add(ivjJRadioButtonMovies);
		rbGroupCategories.add(ivjJRadioButtonActors);
		rbGroupCategories.add(ivjJRadioButtonDirectors);
		rbGroupCategories.add(ivjJRadioButtonProducers);
		rbGroupSearchType = new ButtonGroup();
		rbGroupSearchType.add(ivjJRadioButtonStringComparison);
		rbGroupSearchType.add(ivjJRadioButtonRegularExpression);
		// Any cfgCategory other than Actors, Directors or Producers, Movies included, selects
		// Movies.
		if (cfgCategory.equals("Actors")) {
			ivjJRadioButtonActors.setSelected(true);
		} else if (cfgCategory.equals("Directors")) {
			ivjJRadioButtonDirectors.setSelected(true);
		} else if (cfgCategory.equals("Producers")) {
			ivjJRadioButtonProducers.setSelected(true);
		} else {
			ivjJRadioButtonMovies.setSelected(true);
		}
		// When cfgRegExp is false nothing changes and String Comparison keeps its default
		// selection; when it is true, the group deselects String Comparison.
		ivjJRadioButtonRegularExpression.setSelected(cfgRegExp);
		// setSelected fires no ActionEvent, so neither the handler nor
		// checkCheckboxBeginWithEndWith runs here; the enabled states are set explicitly below
		// instead.
		ivjJCheckBoxQuick.setSelected(cfgQuick);
		ivjJCheckBoxBeginWith.setSelected(cfgBeginWith);
		ivjJCheckBoxEndWith.setSelected(cfgEndWith);
		ivjJCheckBoxExpertResultWindow.setSelected(cfgExpertResultWindow);
		ivjJCheckBoxSearchAKAs.setSelected(cfgSearchAKAs);
		// Begin With and End With are enabled only when neither Quick nor regular-expression mode
		// was saved. For example, cfgQuick false and cfgRegExp false give !(false || false) =
		// true. Search AKAs depends only on cfgQuick.
		ivjJCheckBoxBeginWith.setEnabled(!(cfgQuick || cfgRegExp));
		ivjJCheckBoxEndWith.setEnabled(!(cfgQuick || cfgRegExp));
		ivjJCheckBoxSearchAKAs.setEnabled(!cfgQuick);
		// The frame is shown only after its controls reflect the saved settings.
		setVisible(true);
	}

	/**
	 * Enables Begin With and End With only when Quick is off. This is a subset of
	 * checkCheckboxBeginWithEndWith: it leaves selections and Search AKAs unchanged.
	 */
	public void jCheckBoxQuick_ActionEvents() {
		boolean enable = !ivjJCheckBoxQuick.isSelected();
		ivjJCheckBoxBeginWith.setEnabled(enable);
		ivjJCheckBoxEndWith.setEnabled(enable);
	}

	public void jTextFieldExpression_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// Start is updated only when its state must change; it is enabled when the text is longer
		// than two characters. For example, "ab" has length 2, so Start stays disabled, and typing
		// "c" gives length 3 and enables it.
		if (ivjJButtonStart.isEnabled() != ivjJTextFieldExpression.getText().length() > 2) {
			ivjJButtonStart.setEnabled(ivjJTextFieldExpression.getText().length() > 2);
		}
		// Focus is pulled back into the field after each key release.
		ivjJTextFieldExpression.grabFocus();
		// Enter starts the search only when Start is enabled, so the three-character minimum
		// applies to both the keyboard and the button.
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && ivjJButtonStart.isEnabled()) {
			startSearch();
		}
	}
	
	/**
	 * Starting point of the application.
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame aJFrame;
			// Runs the frame on its own: the internal frame becomes the content pane of a plain
			// JFrame sized to it, and closing that window ends the JVM.
			aJFrame = new JFrame();
			SearchWindow aSearchWindow;
			aSearchWindow = new SearchWindow();
			aJFrame.setContentPane(aSearchWindow);
			aJFrame.setSize(aSearchWindow.getSize());
			aJFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aJFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JInternalFrame");
			exception.printStackTrace(System.out);
		}
	}

	public void saveSettings() {
		// Uses the same category mapping as startSearch; if none of the first three buttons is
		// selected, the category becomes Producers.
		if (ivjJRadioButtonMovies.isSelected()) {
			cfgCategory = "Movies";
		} else if (ivjJRadioButtonActors.isSelected()) {
			cfgCategory = "Actors";
		} else if (ivjJRadioButtonDirectors.isSelected()) {
			cfgCategory = "Directors";
		} else {
			cfgCategory = "Producers";
		}
		// Selection states are copied even from disabled controls, so a Search AKAs box forced on
		// by Quick is saved as true.
		cfgRegExp = ivjJRadioButtonRegularExpression.isSelected();
		cfgQuick = ivjJCheckBoxQuick.isSelected();
		cfgBeginWith = ivjJCheckBoxBeginWith.isSelected();
		cfgEndWith = ivjJCheckBoxEndWith.isSelected();
		cfgExpertResultWindow = ivjJCheckBoxExpertResultWindow.isSelected();
		cfgSearchAKAs = ivjJCheckBoxSearchAKAs.isSelected();
		// Called after every cfg field has been assigned, so the write runs after the values are
		// copied; windows opened later pick the values up in initialize.
		JMDBSetup.writeConfig();
	}

	public void showHelp() {
		// Passes the string SearchWindow to newHelpWindow, which is the same text initialize gives
		// this frame as its name.
		JMDBMain.myJMDBMain.newHelpWindow("SearchWindow");
	}

	public void startSearch() {
		String category;
		// The category falls back to Producers when none of the first three buttons is selected;
		// rbGroupCategories keeps at most one selected.
		if (ivjJRadioButtonMovies.isSelected()) {
			category = "Movies";
		} else if (ivjJRadioButtonActors.isSelected()) {
			category = "Actors";
		} else if (ivjJRadioButtonDirectors.isSelected()) {
			category = "Directors";
		} else {
			category = "Producers";
		}
		// The expert window receives the regular-expression, Begin With, End With and Search AKAs
		// flags but not Quick; the simple window also gets Quick, placed between
		// regular-expression and Begin With.
		if (ivjJCheckBoxExpertResultWindow.isSelected()) {
			ExpertResultWindow erw;
			erw = new ExpertResultWindow(ivjJTextFieldExpression.getText(), category,
					ivjJRadioButtonRegularExpression.isSelected(), ivjJCheckBoxBeginWith.isSelected(),
					ivjJCheckBoxEndWith.isSelected(), ivjJCheckBoxSearchAKAs.isSelected());
			// This search window is passed to addFrame along with the new result frame.
			JMDBMain.myJMDBMain.addFrame(erw, this);
		} else {
			SimpleResultWindow srw;
			srw = new SimpleResultWindow(ivjJTextFieldExpression.getText(), category,
					ivjJRadioButtonRegularExpression.isSelected(), ivjJCheckBoxQuick.isSelected(),
					ivjJCheckBoxBeginWith.isSelected(), ivjJCheckBoxEndWith.isSelected(),
					ivjJCheckBoxSearchAKAs.isSelected());
			JMDBMain.myJMDBMain.addFrame(srw, this);
		}
	}
}
