/*
 * Shows a Swing internal window that loads import data into a MySQL database through a background
 * worker, builds an index on it, or deletes the database. Each of the four action buttons passes a
 * command string to startWorking, which locks the main window's menus, hides its toolbar, disables
 * this window's buttons and starts a DataBaseConverter2Thread that writes into the result pane,
 * status label and progress bar. When the worker reports back through threadHasFinished, the main
 * window is restored and the buttons are enabled again according to what changeButtonState finds
 * in the database. Connection settings and the window size are static, so every instance and the
 * configuration code share them.
 */
package jmdb.database;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import jmdb.base.JMDBMain;
import jmdb.base.JMDBSetup;

/**
 * Diese Klasse stellt einen Dialog bereit, mit dem man die Import-Daten in die Datenbank
 * konvertieren kann.
 */

public class DataBaseConverter2 extends javax.swing.JInternalFrame {

    // components of the window
    private javax.swing.JButton ivjJButtonClose = null;
    /**
     * Each component field starts null and is filled by its getter on the first call; later calls
     * return the same instance.
     */
    private javax.swing.JButton ivjJButtonHelp = null;
    private javax.swing.JButton ivjJButtonSaveSize = null;
    private javax.swing.JPanel ivjJInternalFrameContentPane = null;
    private javax.swing.JLabel ivjJLabelStatus = null;
    private javax.swing.JPanel ivjJPanelCenter = null;
    private java.awt.CardLayout ivjJPanelCenterCardLayout = null;
    private javax.swing.JPanel ivjJPanelSouth = null;
    private javax.swing.JPanel ivjJPanelSouthBottom = null;
    private java.awt.GridLayout ivjJPanelSouthBottomGridLayout = null;
    private javax.swing.JPanel ivjJPanelSouthBottomLeft = null;
    private java.awt.FlowLayout ivjJPanelSouthBottomLeftFlowLayout = null;
    private javax.swing.JPanel ivjJPanelSouthBottomRight = null;
    private java.awt.CardLayout ivjJPanelSouthBottomRightCardLayout = null;
    private javax.swing.JPanel ivjJPanelSouthTop = null;
    private javax.swing.JProgressBar ivjJProgressBar = null;
    private javax.swing.JScrollPane ivjJScrollPane = null;
    private javax.swing.JTextPane ivjJTextPaneResult = null;

    /**
     * Replaced on every startWorking call, so it always refers to the most recently started
     * worker.
     */
    public DataBaseConverter2Thread myThread; // reference to the converter process that handles the conversion
    /**
     * One listener instance is registered on all seven buttons; it tells them apart by the event
     * source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Applied to the frame in initialize, replacing the 425 x 400 set there, and overwritten by
     * saveSize with the current frame size.
     */
    public static int cfgWindowSizeH = 450;   // Horizontale Grösse des Fensters
    public static int cfgWindowSizeV = 400;   // Vertikale Grösse des Fensters

    private javax.swing.JButton ivjJButtonConvertWithIndex = null;
    private javax.swing.JButton ivjJButtonConvertWithoutIndex = null;
    private javax.swing.JButton ivjJButtonCreateIndex = null;
    private javax.swing.JButton ivjJButtonKillDatabase = null;
    private javax.swing.JPanel ivjJPanel1 = null;

    /**
     * Connection and import settings shared by all instances; the setters below let configuration
     * code replace them at run time.
     */
    private static String cfgImportPath = "c:\\imdb\\";
    private static String cfgUrl = "jdbc:mysql://localhost:3306/jmdb";
    private static String cfgJdbcDriver = "org.gjt.mm.mysql.Driver";
    private static String cfgUserID = "root";
    /**
     * Kept as a char array; getCfgPassword builds a new String from it on every call, and
     * setCfgPassword replaces the whole array.
     */
    private static char[] cfgPassword = {
        'C',
        'H',
        'A',
        'N',
        'G',
        'E',
        '_',
        'M',
        'E'
    };

    /**
     * Static flag for whether a conversion is running; only changeConverterStatus flips it, once
     * when work starts and once when it ends.
     */
    private static boolean converterActive = false;

    /**
     * Each button's getter returns the cached instance, so the identity comparisons match the
     * buttons that initConnections registered. The checks are not chained with else, but only one
     * source can match.
     */
    class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Save Size goes to saveSize through connEtoC1.
            if (e.getSource() == DataBaseConverter2.this.getJButtonSaveSize())
                connEtoC1();
            // Close, the three conversion buttons, Kill Database and Help each go to their own
            // connEtoC wrapper.
            if (e.getSource() == DataBaseConverter2.this.getJButtonClose())
                connEtoC2(e);
            if (e.getSource() == DataBaseConverter2.this.getJButtonConvertWithIndex())
                connEtoC3(e);
            if (e.getSource() == DataBaseConverter2.this.getJButtonConvertWithoutIndex())
                connEtoC4(e);
            if (e.getSource() == DataBaseConverter2.this.getJButtonCreateIndex())
                connEtoC5(e);
            if (e.getSource() == DataBaseConverter2.this.getJButtonKillDatabase())
                connEtoC6(e);
            if (e.getSource() == DataBaseConverter2.this.getJButtonHelp())
                connEtoC7();
        };
    };

    /**
     * The whole setup happens in initialize, which also queries the database and makes the frame
     * visible. A new instance therefore appears on screen at once.
     */
    public DataBaseConverter2() {
        super();
        initialize();
    }

    /**
     * Überprüft zuerst ob die Datenbank vorhanden ist. Ist dies nicht der Fall so werden die
     * Buttons 'Convert + Index' und 'Convert' aktiviert. Der 'Index' Button bleibt deaktiviert.
     * 
     * Ist die Datenbank hingegen vorhanden so wird der 'Kill Database' Button aktiviert. Der
     * 'Index' Button wird nur aktiviert, wenn die Tabelle 'movies2actors' existiert und noch
     * keinen Index besitzt.
     */
    private void changeButtonState() {
        // The database name and URL come from the main window, while the driver, user and password
        // come from this class's static settings.
        String dbname = JMDBMain.myJMDBMain.getDbname();
        String url = JMDBMain.myJMDBMain.getDburl();
        boolean Database_exists = false, Table_exists = false, Index_exists = false;
        JDBCAdapter dataBase;

        // A fresh connection is opened for each check and closed at the end. If it cannot connect,
        // none of the buttons is changed and they keep their current enabled state.
        dataBase = new JDBCAdapter(url, getCfgJdbcDriver(), getCfgUserID(), getCfgPassword());

        if (dataBase != null && dataBase.isConnection()) {
            // check if database exists
            dataBase.executeQuery("SHOW DATABASES;");
            // Any SQLException during a scan is only printed. The flag for that scan stays false,
            // so the later checks are skipped.
            try {
                // Moves the cursor before the first row so that next() visits every row of the
                // result.
                dataBase.resultSet.beforeFirst();
                while (dataBase.resultSet.next()) {
                    // Column 1 holds the name. The comparison is exact and case-sensitive, and the
                    // scan stops at the first match.
                    if (dataBase.resultSet.getString(1).equals(dbname)) {
                        Database_exists = true;
                        break;
                    }
                }
            } catch (SQLException e) {
                System.out.println("SQLException in DataBaseConverter2.changeButtonState() - Database_exists: " + e);
            }
            // check if table exists
            if (Database_exists) {
                // Switches to the named database first, so that SHOW TABLES lists its tables and
                // not those of the connection's default.
                dataBase.executeCommand("use " + dbname + ";");
                dataBase.executeQuery("SHOW TABLES;");
                try {
                    dataBase.resultSet.beforeFirst();
                    while (dataBase.resultSet.next()) {
                        if (dataBase.resultSet.getString(1).equals("movies2actors")) {
                            Table_exists = true;
                            break;
                        }
                    }
                } catch (SQLException e) {
                    System.out.println("SQLException in DataBaseConverter2.changeButtonState() - Table_exists: " + e);
                }
                // check if index exists
                if (Table_exists) {
                    // Any row returned by SHOW INDEX counts as an existing index, whatever the
                    // index is.
                    dataBase.executeQuery("SHOW INDEX FROM movies2actors;");
                    try {
                        dataBase.resultSet.beforeFirst();
                        if (dataBase.resultSet.next()) {
                            Index_exists = true;
                        }
                    } catch (SQLException e) {
                        System.out.println("SQLException in DataBaseConverter2.changeButtonState() - Index_exists: " + e);
                    }
                }
                // The database exists: converting is blocked and only killing it is offered. The
                // Index button depends on the table and index checks below.
                ivjJButtonKillDatabase.setEnabled(true);
                ivjJButtonConvertWithIndex.setEnabled(false);
                ivjJButtonConvertWithoutIndex.setEnabled(false);
                // Index is enabled only when movies2actors exists and has no index rows. For
                // example, table present with no index gives enabled; table present with an index,
                // or table missing, gives disabled.
                if (Index_exists) {
                    ivjJButtonCreateIndex.setEnabled(false);
                } else {
                    if (Table_exists) {
                        ivjJButtonCreateIndex.setEnabled(true);
                    } else {
                        ivjJButtonCreateIndex.setEnabled(false);
                    }
                }
                ivjJButtonClose.setEnabled(true);
                ivjJButtonHelp.setEnabled(true);
                ivjJButtonSaveSize.setEnabled(true);
            } else {
                // No database of that name exists yet: both convert buttons are enabled, and Kill
                // Database and Index are disabled.
                ivjJButtonKillDatabase.setEnabled(false);
                ivjJButtonConvertWithIndex.setEnabled(true);
                ivjJButtonConvertWithoutIndex.setEnabled(true);
                ivjJButtonCreateIndex.setEnabled(false);
                ivjJButtonClose.setEnabled(true);
                ivjJButtonHelp.setEnabled(true);
                ivjJButtonSaveSize.setEnabled(true);
            }
        }
        // Closes the connection opened above, but only when it is actually open.
        if (dataBase.isConnection())
            dataBase.closedb();
    }

    /**
     * This method makes modifications to the application
     * -) deactivate all menu entries except the help menu when converter is active
     * -) toggle the visibility of the toolbar
     * -) activate menu entries when converter is deactivated
     *
     */
    private void changeConverterStatus() {
        // Flips the shared flag first. The branch below then reads the new value: true means work
        // is starting, false means it has ended.
        if (isConverterActive())
            setConverterActive(false);
        else
            setConverterActive(true);

        // Works on the main window's menu bar components, matching them by their component names.
        Component[] jmdbJMenuBarComponents = JMDBMain.myJMDBMain.getJMenuBar().getComponents();

        if (isConverterActive()) {
            for (int counter = 0; counter < jmdbJMenuBarComponents.length; counter++) {
                // While a conversion runs, every menu except the one named HelpMenu is disabled.
                if (!jmdbJMenuBarComponents[counter].getName().equalsIgnoreCase("HelpMenu")) {
                    if (jmdbJMenuBarComponents[counter].isEnabled()) {
                        jmdbJMenuBarComponents[counter].setEnabled(false);
                    }
                }
            }
        } else {
            for (int counter = 0; counter < jmdbJMenuBarComponents.length; counter++) {
                if (!jmdbJMenuBarComponents[counter].getName().equalsIgnoreCase("HelpMenu")) {
                    // On the way back, JMenuMovieCollection is re-enabled only when it holds at
                    // least one item, so an empty collection menu stays disabled. All other menus
                    // except Help are enabled.
                    if (jmdbJMenuBarComponents[counter].getName().equalsIgnoreCase("JMenuMovieCollection")) {
                        int i = ((javax.swing.JMenu)jmdbJMenuBarComponents[counter]).getItemCount();
                        if (i>0) {
                            jmdbJMenuBarComponents[counter].setEnabled(true);
                        }
                    } else {
                        if (!jmdbJMenuBarComponents[counter].isEnabled()) {
                            jmdbJMenuBarComponents[counter].setEnabled(true);
                        }
                    }
                }
            }
        }

        // The component named ToolBarPane has its visibility toggled rather than set. This relies
        // on startWorking and threadHasFinished calling this method in strict pairs, hiding the
        // toolbar at the start and showing it at the end.
        Component[] jmdbContentPaneComponents = JMDBMain.myJMDBMain.getContentPane().getComponents();
        for (int counter = 0; counter < jmdbContentPaneComponents.length; counter++) {
            if (jmdbContentPaneComponents[counter].getName().equalsIgnoreCase("ToolBarPane")) {
                if (jmdbContentPaneComponents[counter].isVisible()) {
                    jmdbContentPaneComponents[counter].setVisible(false);
                } else {
                    jmdbContentPaneComponents[counter].setVisible(true);
                }
                // Pushes the counter to the array length so the loop ends after the first toolbar
                // match.
                counter = jmdbContentPaneComponents.length;
            }
        }
    }

    /**
     * Asks the main window to remove this frame. It always returns 0.
     */
    public int closeWindow() {
        JMDBMain.myJMDBMain.removeFrame(this);
        return 0;
    }

    /**
     * Each connEtoC wrapper runs one button action and sends any Throwable to handleException.
     */
    private void connEtoC1() {
        try {
            this.saveSize();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ActionEvent event) {
        try {
            this.closeWindow();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(ActionEvent event) {
        try {
            this.convertWithIndex();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(ActionEvent event) {
        try {
            this.convertWithoutIndex();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(ActionEvent event) {
        try {
            this.createIndex();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(ActionEvent event) {
        try {
            this.killDatabase();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC7() {
        try {
            this.showHelp();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * The four action methods differ only in the command string they pass to startWorking:
     * IMPORT_INDEX, IMPORT, CREATE_INDEX or KILL_DB. The worker thread interprets that string.
     */
    public void convertWithIndex() {
        startWorking("IMPORT_INDEX");
    }

    public void convertWithoutIndex() {
        startWorking("IMPORT");
    }

    public void createIndex() {
        startWorking("CREATE_INDEX");
    }

    /**
     * Diese statische Methode schreibt die übergebenen int und String Arrays zeilenweise
     * über ein PreparedStatement in die Datenbank.
     * @param db JDBCAdapter-Objekt mit dem die Datenbankfunktionen ausgeführt werden
     * @param prepStat Preparedstatement, dass ausgeführt werden soll
     * @param movieIds Werte für den zweiten int-Parameter
     * @param personIds Werte für den ersten int-Parameter
     * @param stringValues Werte für den dritten String-Parameter
     * @param max höchster Index (einschliesslich) der zu schreibenden Zeilen
     */
    public static void flushLinks(JDBCAdapter db, String prepStat, int[] movieIds, int[] personIds, String[] stringValues, int max) {
        // Both arrays are reused for every row, and only the slots set in the loop change. String
        // slots 0 and 1 stay null, and int slot 2 stays 0.
        String[] queryLinkString = new String[3];
        int[] queryLinkInt = new int[3];

        // Prepares the statement once; every row then runs through executePreparedCommand.
        db.setPreparedStatement(prepStat);
        // The bound max is inclusive, so each input array needs at least max + 1 entries. For
        // example, max = 2 writes rows 0, 1 and 2, and max = -1 writes nothing.
        for (int i=0; i<=max; i++) {
            // The int inputs are placed in crossed slots: movieIds goes into slot 1 and
            // personIds into slot 0. This matches the parameter notes above.
            queryLinkInt[1] = movieIds[i];
            queryLinkInt[0] = personIds[i];
            queryLinkString[2] = stringValues[i];
            db.executePreparedCommand(queryLinkString, queryLinkInt);
        }
    }

    public static String getCfgImportPath() {
        return cfgImportPath;
    }

    public static String getCfgJdbcDriver() {
        return cfgJdbcDriver;
    }

    /**
     * Returns a new String built from the stored char array on each call.
     */
    public static String getCfgPassword() {
        return new String(cfgPassword);
    }

    public static String getCfgUrl() {
        return cfgUrl;
    }

    public static String getCfgUserID() {
        return cfgUserID;
    }

    /**
     * The button getters share one pattern: build the button on first use, set its component name,
     * text and, for some, a keyboard mnemonic, and cache it. Any failure goes to handleException
     * and leaves the field null.
     */
    private javax.swing.JButton getJButtonClose() {
        if (ivjJButtonClose == null) {
            try {
                ivjJButtonClose = new javax.swing.JButton();
                ivjJButtonClose.setName("JButtonClose");
                ivjJButtonClose.setMnemonic('c');
                ivjJButtonClose.setText("Close");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonClose;
    }

    private javax.swing.JButton getJButtonConvertWithIndex() {
        if (ivjJButtonConvertWithIndex == null) {
            try {
                ivjJButtonConvertWithIndex = new javax.swing.JButton();
                ivjJButtonConvertWithIndex.setName("JButtonConvertWithIndex");
                ivjJButtonConvertWithIndex.setText("Convert + Index");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonConvertWithIndex;
    }

    private javax.swing.JButton getJButtonConvertWithoutIndex() {
        if (ivjJButtonConvertWithoutIndex == null) {
            try {
                ivjJButtonConvertWithoutIndex = new javax.swing.JButton();
                ivjJButtonConvertWithoutIndex.setName("JButtonConvertWithoutIndex");
                ivjJButtonConvertWithoutIndex.setText("Convert");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonConvertWithoutIndex;
    }

    private javax.swing.JButton getJButtonCreateIndex() {
        if (ivjJButtonCreateIndex == null) {
            try {
                ivjJButtonCreateIndex = new javax.swing.JButton();
                ivjJButtonCreateIndex.setName("JButtonCreateIndex");
                ivjJButtonCreateIndex.setText("Index");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonCreateIndex;
    }

    private javax.swing.JButton getJButtonHelp() {
        if (ivjJButtonHelp == null) {
            try {
                ivjJButtonHelp = new javax.swing.JButton();
                ivjJButtonHelp.setName("JButtonHelp");
                ivjJButtonHelp.setMnemonic('h');
                ivjJButtonHelp.setText("Help");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonHelp;
    }

    private javax.swing.JButton getJButtonKillDatabase() {
        if (ivjJButtonKillDatabase == null) {
            try {
                ivjJButtonKillDatabase = new javax.swing.JButton();
                ivjJButtonKillDatabase.setName("JButtonKillDatabase");
                ivjJButtonKillDatabase.setText("Kill Database");
                // Red text sets the destructive action apart from the others.
                ivjJButtonKillDatabase.setForeground(java.awt.Color.red);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonKillDatabase;
    }

    private javax.swing.JButton getJButtonSaveSize() {
        if (ivjJButtonSaveSize == null) {
            try {
                ivjJButtonSaveSize = new javax.swing.JButton();
                ivjJButtonSaveSize.setName("JButtonSaveSize");
                ivjJButtonSaveSize.setMnemonic('v');
                ivjJButtonSaveSize.setText("Save Size");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJButtonSaveSize;
    }

    /**
     * The content pane has two parts: the result pane in the centre, which takes the spare space
     * when the frame is resized, and the button and status area at the bottom.
     */
    private javax.swing.JPanel getJInternalFrameContentPane() {
        if (ivjJInternalFrameContentPane == null) {
            try {
                ivjJInternalFrameContentPane = new javax.swing.JPanel();
                ivjJInternalFrameContentPane.setName("JInternalFrameContentPane");
                ivjJInternalFrameContentPane.setLayout(new java.awt.BorderLayout());
                this.getJInternalFrameContentPane().add(getJPanelCenter(), "Center");
                this.getJInternalFrameContentPane().add(getJPanelSouth(), "South");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJInternalFrameContentPane;
    }

    private javax.swing.JLabel getJLabelStatus() {
        if (ivjJLabelStatus == null) {
            try {
                ivjJLabelStatus = new javax.swing.JLabel();
                ivjJLabelStatus.setName("JLabelStatus");
                ivjJLabelStatus.setText("Status");
                // Caps the status label at 400 x 14 pixels.
                ivjJLabelStatus.setMaximumSize(new java.awt.Dimension(400, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJLabelStatus;
    }

    /**
     * Holds the four action buttons in one row.
     */
    private javax.swing.JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsJButtonConvertWithIndex = new java.awt.GridBagConstraints();
                // Each button is placed right after the previous one in the order added, with a
                // 4-pixel margin on all sides.
                constraintsJButtonConvertWithIndex.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonConvertWithIndex.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonConvertWithIndex.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJButtonConvertWithIndex(), constraintsJButtonConvertWithIndex);

                java.awt.GridBagConstraints constraintsJButtonConvertWithoutIndex = new java.awt.GridBagConstraints();
                constraintsJButtonConvertWithoutIndex.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonConvertWithoutIndex.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonConvertWithoutIndex.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJButtonConvertWithoutIndex(), constraintsJButtonConvertWithoutIndex);

                java.awt.GridBagConstraints constraintsJButtonCreateIndex = new java.awt.GridBagConstraints();
                constraintsJButtonCreateIndex.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonCreateIndex.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonCreateIndex.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJButtonCreateIndex(), constraintsJButtonCreateIndex);

                java.awt.GridBagConstraints constraintsJButtonKillDatabase = new java.awt.GridBagConstraints();
                constraintsJButtonKillDatabase.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonKillDatabase.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonKillDatabase.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJButtonKillDatabase(), constraintsJButtonKillDatabase);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanel1;
    }

    private javax.swing.JPanel getJPanelCenter() {
        if (ivjJPanelCenter == null) {
            try {
                ivjJPanelCenter = new javax.swing.JPanel();
                ivjJPanelCenter.setName("JPanelCenter");
                ivjJPanelCenter.setLayout(getJPanelCenterCardLayout());
                // A CardLayout with a single card, keyed by the scroll pane's component name, so
                // the scroll pane fills the panel.
                getJPanelCenter().add(getJScrollPane(), getJScrollPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelCenter;
    }

    /**
     * Unlike the component getters, this builds a new CardLayout with 5-pixel gaps on every call
     * and keeps it only in the local variable. The field of the same name is not assigned.
     */
    private java.awt.CardLayout getJPanelCenterCardLayout() {
        java.awt.CardLayout ivjJPanelCenterCardLayout = null;
        try {
            ivjJPanelCenterCardLayout = new java.awt.CardLayout();
            ivjJPanelCenterCardLayout.setVgap(5);
            ivjJPanelCenterCardLayout.setHgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanelCenterCardLayout;
    }

    private javax.swing.JPanel getJPanelSouth() {
        if (ivjJPanelSouth == null) {
            try {
                ivjJPanelSouth = new javax.swing.JPanel();
                ivjJPanelSouth.setName("JPanelSouth");
                ivjJPanelSouth.setLayout(new java.awt.BorderLayout());
                // Stacks three rows at the bottom: action buttons at the top, Save Size/Help/Close
                // in the middle, and the status label and progress bar at the bottom.
                getJPanelSouth().add(getJPanel1(), "North");
                getJPanelSouth().add(getJPanelSouthTop(), "Center");
                getJPanelSouth().add(getJPanelSouthBottom(), "South");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelSouth;
    }

    private javax.swing.JPanel getJPanelSouthBottom() {
        if (ivjJPanelSouthBottom == null) {
            try {
                ivjJPanelSouthBottom = new javax.swing.JPanel();
                ivjJPanelSouthBottom.setName("JPanelSouthBottom");
                // A two-column grid splits the bottom row into two equal halves: status label on
                // the left, progress bar on the right.
                ivjJPanelSouthBottom.setLayout(getJPanelSouthBottomGridLayout());
                getJPanelSouthBottom().add(getJPanelSouthBottomLeft(), getJPanelSouthBottomLeft().getName());
                getJPanelSouthBottom().add(getJPanelSouthBottomRight(), getJPanelSouthBottomRight().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelSouthBottom;
    }

    private java.awt.GridLayout getJPanelSouthBottomGridLayout() {
        java.awt.GridLayout ivjJPanelSouthBottomGridLayout = null;
        try {
            ivjJPanelSouthBottomGridLayout = new java.awt.GridLayout();
            // With the default single row, setting two columns yields exactly two side-by-side
            // cells.
            ivjJPanelSouthBottomGridLayout.setColumns(2);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanelSouthBottomGridLayout;
    }

    private javax.swing.JPanel getJPanelSouthBottomLeft() {
        if (ivjJPanelSouthBottomLeft == null) {
            try {
                ivjJPanelSouthBottomLeft = new javax.swing.JPanel();
                ivjJPanelSouthBottomLeft.setName("JPanelSouthBottomLeft");
                ivjJPanelSouthBottomLeft.setLayout(getJPanelSouthBottomLeftFlowLayout());
                getJPanelSouthBottomLeft().add(getJLabelStatus(), getJLabelStatus().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelSouthBottomLeft;
    }

    private java.awt.FlowLayout getJPanelSouthBottomLeftFlowLayout() {
        java.awt.FlowLayout ivjJPanelSouthBottomLeftFlowLayout = null;
        try {
            ivjJPanelSouthBottomLeftFlowLayout = new java.awt.FlowLayout();
            ivjJPanelSouthBottomLeftFlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanelSouthBottomLeftFlowLayout;
    }

    private javax.swing.JPanel getJPanelSouthBottomRight() {
        if (ivjJPanelSouthBottomRight == null) {
            try {
                ivjJPanelSouthBottomRight = new javax.swing.JPanel();
                ivjJPanelSouthBottomRight.setName("JPanelSouthBottomRight");
                ivjJPanelSouthBottomRight.setLayout(getJPanelSouthBottomRightCardLayout());
                // The progress bar is the single card of this panel, so it stretches across the
                // right half.
                getJPanelSouthBottomRight().add(getJProgressBar(), getJProgressBar().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelSouthBottomRight;
    }

    private java.awt.CardLayout getJPanelSouthBottomRightCardLayout() {
        java.awt.CardLayout ivjJPanelSouthBottomRightCardLayout = null;
        try {
            ivjJPanelSouthBottomRightCardLayout = new java.awt.CardLayout();
            ivjJPanelSouthBottomRightCardLayout.setVgap(5);
            ivjJPanelSouthBottomRightCardLayout.setHgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        };
        return ivjJPanelSouthBottomRightCardLayout;
    }

    private javax.swing.JPanel getJPanelSouthTop() {
        if (ivjJPanelSouthTop == null) {
            try {
                ivjJPanelSouthTop = new javax.swing.JPanel();
                ivjJPanelSouthTop.setName("JPanelSouthTop");
                ivjJPanelSouthTop.setLayout(new java.awt.GridBagLayout());

                // Save Size, Help and Close are laid out left to right with the same relative
                // placement and 4-pixel margins as the action buttons.
                java.awt.GridBagConstraints constraintsJButtonSaveSize = new java.awt.GridBagConstraints();
                constraintsJButtonSaveSize.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonSaveSize.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonSaveSize.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelSouthTop().add(getJButtonSaveSize(), constraintsJButtonSaveSize);

                java.awt.GridBagConstraints constraintsJButtonHelp = new java.awt.GridBagConstraints();
                constraintsJButtonHelp.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonHelp.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonHelp.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelSouthTop().add(getJButtonHelp(), constraintsJButtonHelp);

                java.awt.GridBagConstraints constraintsJButtonClose = new java.awt.GridBagConstraints();
                constraintsJButtonClose.gridx = java.awt.GridBagConstraints.RELATIVE; constraintsJButtonClose.gridy = java.awt.GridBagConstraints.RELATIVE;
                constraintsJButtonClose.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelSouthTop().add(getJButtonClose(), constraintsJButtonClose);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanelSouthTop;
    }

    private javax.swing.JProgressBar getJProgressBar() {
        if (ivjJProgressBar == null) {
            try {
                ivjJProgressBar = new javax.swing.JProgressBar();
                ivjJProgressBar.setName("JProgressBar");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJProgressBar;
    }

    private javax.swing.JScrollPane getJScrollPane() {
        if (ivjJScrollPane == null) {
            try {
                ivjJScrollPane = new javax.swing.JScrollPane();
                ivjJScrollPane.setName("JScrollPane");
                // The result pane is shown through this scroll pane, so long output can be
                // scrolled.
                ivjJScrollPane.setAutoscrolls(true);
                getJScrollPane().setViewportView(getJTextPaneResult());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJScrollPane;
    }

    private javax.swing.JTextPane getJTextPaneResult() {
        if (ivjJTextPaneResult == null) {
            try {
                ivjJTextPaneResult = new javax.swing.JTextPane();
                ivjJTextPaneResult.setName("JTextPaneResult");
                // The pane is read-only for the user; only code writes into it.
                ivjJTextPaneResult.setBounds(0, 0, 547, 348);
                ivjJTextPaneResult.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJTextPaneResult;
    }

    /**
        * Exception Handler: prints the exception's stack trace
        * @param exception java.lang.Throwable
    */
    private void handleException(java.lang.Throwable exception) {
        exception.printStackTrace(System.out);
    }

    /**
     * Registers the one shared handler on each button. It must run after the content pane is
     * built, but the getters would create any missing button anyway.
     */
    private void initConnections() throws java.lang.Exception {
        getJButtonSaveSize().addActionListener(ivjEventHandler);
        getJButtonClose().addActionListener(ivjEventHandler);
        getJButtonConvertWithIndex().addActionListener(ivjEventHandler);
        getJButtonConvertWithoutIndex().addActionListener(ivjEventHandler);
        getJButtonCreateIndex().addActionListener(ivjEventHandler);
        getJButtonKillDatabase().addActionListener(ivjEventHandler);
        getJButtonHelp().addActionListener(ivjEventHandler);
    }

    /**
     * The order matters: components are created before the styles are added to the result pane,
     * and before changeButtonState, which uses the button fields directly rather than their
     * getters.
     */
    private void initialize() {
        try {
            setName("DataBaseConverter2");
            // With closing disabled and no close box, the Close button through closeWindow is the
            // only way this window removes itself.
            setDefaultCloseOperation(javax.swing.JInternalFrame.DO_NOTHING_ON_CLOSE);
            setTitle("DataBase Converter");
            setClosable(false);
            setIconifiable(true);
            setClosed(false);
            // These 425 x 400 values are only the first size. Further down in this method the
            // frame is resized to the saved cfgWindowSizeH x cfgWindowSizeV.
            setPreferredSize(new java.awt.Dimension(425, 400));
            setSize(425, 400);
            setMaximizable(true);
            setMinimumSize(new java.awt.Dimension(425, 180));
            setResizable(true);
            setContentPane(getJInternalFrameContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Style for the result textpane
        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
        // Adds three named styles to the result pane: regular (SansSerif), text (regular at 11 pt)
        // and heading (regular at 15 pt, bold). Code that writes to the pane can look them up by
        // name.
        Style regular = ivjJTextPaneResult.addStyle("regular", def);
        StyleConstants.setFontFamily(regular, "SansSerif");
        Style newstyle = ivjJTextPaneResult.addStyle("text", regular);
        StyleConstants.setFontSize(newstyle, 11);
        newstyle = ivjJTextPaneResult.addStyle("heading", regular);
        StyleConstants.setFontSize(newstyle, 15);
        StyleConstants.setBold(newstyle, true);

        // loads the size of the window that was saved, into the window
        this.setSize(cfgWindowSizeH, cfgWindowSizeV);
        // enable or disable the buttons depending on whether the database already exists
        changeButtonState();
        // The frame is shown only after it has been sized and its buttons set from the database
        // state.
        this.setVisible(true);
    }

    /**
     * Returns the converterActive.
     * @return boolean
     */
    public static boolean isConverterActive() {
        // Static, so it reports whether a conversion is running in any instance.
        return converterActive;
    }

    public void jMenuItem1_ActionEvents() {
        // This and the following jMenu methods only print fixed text, plus the icon or item where
        // one is passed, to standard output.
        System.out.println("Action");
    }

    public void jMenuQuickNavigate_Icon(javax.swing.Icon icon) {
        System.out.println("Icon");
        System.out.println(icon.toString());
    }

    public void jMenuQuickNavigate_ItemEvent() {
        System.out.println("Item event");
    }

    public void jMenuQuickNavigate_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        System.out.println("Item state changed");
        System.out.println(itemEvent.getItem());
    }

    public void jMenuQuickNavigate_MenuSelected(javax.swing.event.MenuEvent menuEvent) {
        System.out.println("Menu selected.");
    }

    public void killDatabase() {
        startWorking("KILL_DB");
    }

    /**
    * Starts the application.
    * @param args an array of command-line arguments
    */
    public static void main(java.lang.String[] args) {
        // Builds a plain JFrame around a jmdb.base.DetailWindow2 panel and sizes the frame to
        // match the panel.
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            jmdb.base.DetailWindow2 aDetailWindow2;
            aDetailWindow2 = new jmdb.base.DetailWindow2();
            frame.setContentPane(aDetailWindow2);
            frame.setSize(aDetailWindow2.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing this frame ends the whole JVM.
                    System.exit(0);
                };
            });
            frame.show();
            // The insets are only known once the frame has been shown. The frame is then enlarged
            // by them so the content area keeps the panel's full size.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JInternalFrame");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Diese Methode ermittelt die aktuelle Grösse des Fensters, speichert diese
     * in den Variablen 'cfgWindowSizeV' für die Vertikale Grösse und 'cfgWindowSizeH'
     * für die Horizontale Grösse und schreibt die Konfiguration.
     */
    public void saveSize() {
        // Stores the current frame size in the shared static fields and then asks JMDBSetup to
        // write the configuration. The next instance therefore opens at this size.
        cfgWindowSizeH = this.getWidth();
        cfgWindowSizeV = this.getHeight();
        JMDBSetup.writeConfig();
    }

    public static void setCfgImportPath(String newCfgImportPath) {
        cfgImportPath = newCfgImportPath;
    }

    public static void setCfgJdbcDriver(String newCfgJdbcDriver) {
        cfgJdbcDriver = newCfgJdbcDriver;
    }

    public static void setCfgPassword(String newCfgPassword) {
        // Keeps the password as a char array; a null argument throws a NullPointerException.
        cfgPassword = newCfgPassword.toCharArray();
    }

    public static void setCfgUrl(String newCfgUrl) {
        cfgUrl = newCfgUrl;
    }

    public static void setCfgUserID(String newCfgUserID) {
        cfgUserID = newCfgUserID;
    }

    /**
     * Sets the converterActive.
     * @param newConverterActive The converterActive to set
     */
    public static void setConverterActive(boolean newConverterActive) {
        // Also called from changeConverterStatus, which sets the opposite of the current value.
        converterActive = newConverterActive;
    }

    /**
    * Diese Methode erstellt und öffnet ein Fenster mit der Hilfe zum DataBase-Converter Fenster.
    */
    public void showHelp() {
        // Opens the help window for the topic DataBaseConverter through the main window.
        JMDBMain.myJMDBMain.newHelpWindow("DataBaseConverter");
    }

    public void startWorking(String commando) {
        // The first of a pair of calls: it sets the converter flag, locks the menus and hides the
        // toolbar. threadHasFinished makes the matching second call that undoes these changes.
        changeConverterStatus();

        // clear the status textpane
        ivjJTextPaneResult.setText("");

        // deactivate DataBaseConverter2 buttons
        ivjJButtonClose.setEnabled(false);
        // All seven buttons, Close and Help included, stay disabled while the worker runs. Only
        // threadHasFinished re-enables them, through changeButtonState.
        ivjJButtonConvertWithIndex.setEnabled(false);
        ivjJButtonConvertWithoutIndex.setEnabled(false);
        ivjJButtonCreateIndex.setEnabled(false);
        ivjJButtonHelp.setEnabled(false);
        ivjJButtonKillDatabase.setEnabled(false);
        ivjJButtonSaveSize.setEnabled(false);

        // The worker receives this window, for the callback, along with the result pane, status
        // label, progress bar and command string. It runs on its own thread, so the method returns
        // at once.
        myThread = new DataBaseConverter2Thread(this, ivjJTextPaneResult, ivjJLabelStatus, ivjJProgressBar, commando);
        myThread.start();
    }

    public void threadHasFinished() {
        // The second toggle resets the converter flag, re-enables the menus and shows the toolbar
        // again. changeButtonState then re-reads the database, because the work may have created,
        // indexed or deleted it.
        changeConverterStatus();

        changeButtonState();

        // call updateStatusMessage
        JMDBMain.myJMDBMain.updateStatusMessage();

        // The main window updates its status message and then plays its notification sound.
        JMDBMain.myJMDBMain.playSound();
    }
}
