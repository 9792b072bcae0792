/*
 * A search-result window that lists matches in a table, lets the user open a detail window for a
 * selected row, append it to a bookmark file, save the window size or open help. Each widget is
 * built lazily by its own getter, cached in an ivj field and nested by the panel getters under the
 * content pane. The constructor's initialize call assembles the tree, wires one shared
 * IvjEventHandler to the buttons and table, and then starts a SimpleResultWindowThread that is
 * handed the table, status label and progress bar. Button and mouse events go through small
 * connEtoC wrappers that catch any Throwable and print it.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class SimpleResultWindow extends ResultWindow
{
  private JPanel ivjGeneralResultWindowContentPane = null;
  /**
   * One handler object serves all five buttons and the table, so dispatch is done by comparing the
   * event source against the cached widgets.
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
   * Set to true on the first click into the table, and never reset here.
   */
  public boolean userEnteredTable;

  /**
   * Static configuration values shared by every window instance; only the window size and table
   * colour values are read or written in this class.
   */
  public static boolean cfgMovieRatingColumn = true;

  public static boolean cfgMovieDirectorsColumn = false;
  public static boolean cfgMovieActorsColumn = false;

  public static int cfgMovieActorsColumnCount = 3;

  public static boolean cfgAutoSort = true;

  public static boolean cfgMovieYearColumn = true;

  public static int cfgMovieNoActorsCount = 50;

  public SimpleResultWindowThread myThread;
  /**
   * Width and height applied at the end of initialize, overriding the fixed 430x425 set earlier;
   * saveSize copies the current size back into them.
   */
  public static int cfgWindowSizeH = 400;
  public static int cfgWindowSizeV = 400;
  private JButton ivjJButtonBookmark = null;

  class IvjEventHandler
    implements ActionListener, MouseListener
  {
    /**
     * The tests are independent ifs rather than else-ifs, but an event has only one source, so at
     * most one wrapper runs. Save Size goes to connEtoC3, which takes no event.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == SimpleResultWindow.this.getJButtonDetails())
        SimpleResultWindow.this.connEtoC1(e);
      if (e.getSource() == SimpleResultWindow.this.getJButtonHelp())
        SimpleResultWindow.this.connEtoC2(e);
      if (e.getSource() == SimpleResultWindow.this.getJButtonClose())
        SimpleResultWindow.this.connEtoC5(e);
      if (e.getSource() == SimpleResultWindow.this.getJButtonSaveWindowSize())
        SimpleResultWindow.this.connEtoC3();
      if (e.getSource() == SimpleResultWindow.this.getJButtonBookmark())
        SimpleResultWindow.this.connEtoC6(e);
    }
    /**
     * Only clicks are handled; the other MouseListener methods are empty because the interface
     * requires them.
     */
    public void mouseClicked(MouseEvent mouseEvent) {
      if (mouseEvent.getSource() == SimpleResultWindow.this.getScrollPaneTable())
        SimpleResultWindow.this.connEtoC4(mouseEvent);
    }

    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }
    public void mousePressed(MouseEvent e)
    {
    }
    public void mouseReleased(MouseEvent e)
    {
    }
  }

  /**
   * Parsed with Color.decode in initialize, so it must be a number string that decode accepts; the
   * result replaces the background set in getScrollPaneTable.
   */
  public static String cfgTableBackgroundColor = "0xFFFFE0";

  public SimpleResultWindow()
  {
    initialize();
  }

  public SimpleResultWindow(String expression, String category, boolean regexpSearch, boolean quickSearch, boolean expBeginWith, boolean expEndWith, boolean AKASearch)
  {
    // The superclass must store the category before initialize runs, because initialize reads
    // this.category to decide whether the Bookmark button is shown.
    super(expression, category, regexpSearch, quickSearch, expBeginWith, expEndWith, AKASearch);
    initialize();
    // Built after initialize, so the worker thread is already running when the title is assigned;
    // for category "Movies" and expression "alien" it reads "Movies like alien".
    this.title = category + " like " + expression;
  }

  /**
   * Each connEtoC wrapper calls one action and sends any Throwable to handleException, so a
   * failing action prints a stack trace instead of propagating into the event dispatch thread.
   */
  private void connEtoC1(ActionEvent event) {
    try {
      openDetailWindow();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC2(ActionEvent event)
  {
    try {
      showHelp();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC3()
  {
    try {
      saveSize();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC4(MouseEvent mouseEvent)
  {
    try
    {
      scrollPaneTable_MouseClicked(mouseEvent);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC5(ActionEvent event)
  {
    try {
      closeWindow();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC6(ActionEvent event)
  {
    try
    {
      saveBookmark();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Empty override; detail windows are created in openDetailWindow and
   * scrollPaneTable_MouseClicked instead.
   */
  public void createDetailWindow()
  {
  }

  /**
   * Content pane layout: the result table fills the centre and the south panel holds the button
   * row above the status line.
   */
  private JPanel getGeneralResultWindowContentPane()
  {
    if (this.ivjGeneralResultWindowContentPane == null)
      try {
        this.ivjGeneralResultWindowContentPane = new JPanel();
        this.ivjGeneralResultWindowContentPane.setName("GeneralResultWindowContentPane");
        this.ivjGeneralResultWindowContentPane.setLayout(new BorderLayout());
        getGeneralResultWindowContentPane().add(getJPanelCenter(), "Center");
        getGeneralResultWindowContentPane().add(getJPanelSouth(), "South");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjGeneralResultWindowContentPane;
  }

  /**
   * Lazy getter pattern used by every widget below: create on first call, cache in the field, and
   * on failure print the error and return whatever the field holds, possibly null. Bookmark and
   * Details start disabled until a row is selected.
   */
  private JButton getJButtonBookmark() {
    if (this.ivjJButtonBookmark == null)
      try {
        this.ivjJButtonBookmark = new JButton();
        this.ivjJButtonBookmark.setName("JButtonBookmark");
        this.ivjJButtonBookmark.setMnemonic('b');
        this.ivjJButtonBookmark.setText("Bookmark");
        this.ivjJButtonBookmark.setEnabled(false);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJButtonBookmark;
  }

  private JButton getJButtonClose()
  {
    if (this.ivjJButtonClose == null)
      try {
        this.ivjJButtonClose = new JButton();
        this.ivjJButtonClose.setName("JButtonClose");
        this.ivjJButtonClose.setMnemonic('c');
        this.ivjJButtonClose.setText("Close");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJButtonClose;
  }

  private JButton getJButtonDetails()
  {
    if (this.ivjJButtonDetails == null)
      try {
        this.ivjJButtonDetails = new JButton();
        this.ivjJButtonDetails.setName("JButtonDetails");
        this.ivjJButtonDetails.setMnemonic('d');
        this.ivjJButtonDetails.setText("Details");
        this.ivjJButtonDetails.setEnabled(false);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJButtonDetails;
  }

  private JButton getJButtonHelp()
  {
    if (this.ivjJButtonHelp == null)
      try {
        this.ivjJButtonHelp = new JButton();
        this.ivjJButtonHelp.setName("JButtonHelp");
        this.ivjJButtonHelp.setMnemonic('h');
        this.ivjJButtonHelp.setText("Help");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJButtonHelp;
  }

  private JButton getJButtonSaveWindowSize()
  {
    if (this.ivjJButtonSaveWindowSize == null)
      try {
        this.ivjJButtonSaveWindowSize = new JButton();
        this.ivjJButtonSaveWindowSize.setName("JButtonSaveWindowSize");
        this.ivjJButtonSaveWindowSize.setMnemonic('v');
        this.ivjJButtonSaveWindowSize.setText("Save Size");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJButtonSaveWindowSize;
  }

  private JLabel getJLabelStatus()
  {
    if (this.ivjJLabelStatus == null)
      try {
        this.ivjJLabelStatus = new JLabel();
        this.ivjJLabelStatus.setName("JLabelStatus");
        this.ivjJLabelStatus.setText("Status");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJLabelStatus;
  }

  private JPanel getJPanel1()
  {
    if (this.ivjJPanel1 == null)
      try {
        this.ivjJPanel1 = new JPanel();
        this.ivjJPanel1.setName("JPanel1");
        this.ivjJPanel1.setLayout(getJPanel1FlowLayout());
        getJPanel1().add(getJLabelStatus(), getJLabelStatus().getName());
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanel1;
  }

  /**
   * The local variable shadows the field of the same name, so a new layout is made on every call
   * and the field stays null; the same holds for the other layout getters.
   */
  private FlowLayout getJPanel1FlowLayout()
  {
    FlowLayout ivjJPanel1FlowLayout = null;
    try {
      ivjJPanel1FlowLayout = new FlowLayout();
      ivjJPanel1FlowLayout.setAlignment(FlowLayout.LEFT);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanel1FlowLayout;
  }

  private JPanel getJPanel2()
  {
    if (this.ivjJPanel2 == null)
      try {
        this.ivjJPanel2 = new JPanel();
        this.ivjJPanel2.setName("JPanel2");
        this.ivjJPanel2.setLayout(getJPanel2CardLayout());
        getJPanel2().add(getJProgressBar(), getJProgressBar().getName());
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanel2;
  }

  private CardLayout getJPanel2CardLayout()
  {
    CardLayout ivjJPanel2CardLayout = null;
    try {
      ivjJPanel2CardLayout = new CardLayout();
      ivjJPanel2CardLayout.setVgap(5);
      ivjJPanel2CardLayout.setHgap(5);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanel2CardLayout;
  }

  private JPanel getJPanelCenter()
  {
    if (this.ivjJPanelCenter == null)
      try {
        this.ivjJPanelCenter = new JPanel();
        this.ivjJPanelCenter.setName("JPanelCenter");
        this.ivjJPanelCenter.setLayout(getJPanelCenterCardLayout());
        getJPanelCenter().add(getJScrollPaneResult(), getJScrollPaneResult().getName());
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanelCenter;
  }

  private CardLayout getJPanelCenterCardLayout()
  {
    CardLayout ivjJPanelCenterCardLayout = null;
    try {
      ivjJPanelCenterCardLayout = new CardLayout();
      ivjJPanelCenterCardLayout.setVgap(5);
      ivjJPanelCenterCardLayout.setHgap(5);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelCenterCardLayout;
  }

  private JPanel getJPanelSouth()
  {
    if (this.ivjJPanelSouth == null)
      try {
        this.ivjJPanelSouth = new JPanel();
        this.ivjJPanelSouth.setName("JPanelSouth");
        this.ivjJPanelSouth.setLayout(new BorderLayout());
        getJPanelSouth().add(getJPanelSouthTop(), "North");
        getJPanelSouth().add(getJPanelSouthBottom(), "South");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanelSouth;
  }

  private JPanel getJPanelSouthBottom()
  {
    if (this.ivjJPanelSouthBottom == null)
      try {
        this.ivjJPanelSouthBottom = new JPanel();
        this.ivjJPanelSouthBottom.setName("JPanelSouthBottom");
        this.ivjJPanelSouthBottom.setLayout(getJPanelSouthBottomGridLayout());
        getJPanelSouthBottom().add(getJPanel1(), getJPanel1().getName());
        getJPanelSouthBottom().add(getJPanel2(), getJPanel2().getName());
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanelSouthBottom;
  }

  /**
   * GridLayout's no-argument form has one row, so with rows non-zero the column setting is ignored
   * and the cells come from the component count; here that gives two equal cells for the status
   * label and the progress bar.
   */
  private GridLayout getJPanelSouthBottomGridLayout()
  {
    GridLayout ivjJPanelSouthBottomGridLayout = null;
    try {
      ivjJPanelSouthBottomGridLayout = new GridLayout();
      ivjJPanelSouthBottomGridLayout.setColumns(2);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelSouthBottomGridLayout;
  }

  private JPanel getJPanelSouthTop()
  {
    if (this.ivjJPanelSouthTop == null)
      try {
        this.ivjJPanelSouthTop = new JPanel();
        this.ivjJPanelSouthTop.setName("JPanelSouthTop");
        this.ivjJPanelSouthTop.setLayout(new GridBagLayout());

        // Details is pinned at column 0, row 0, and each later button uses RELATIVE for both
        // coordinates, so it goes right of the previous one. The row reads Details, Bookmark, Save
        // Size, Help, Close, each with a 4-pixel margin.
        GridBagConstraints constraintsJButtonDetails = new GridBagConstraints();
        constraintsJButtonDetails.gridx = 0; constraintsJButtonDetails.gridy = 0;
        constraintsJButtonDetails.insets = new Insets(4, 4, 4, 4);
        getJPanelSouthTop().add(getJButtonDetails(), constraintsJButtonDetails);

        GridBagConstraints constraintsJButtonBookmark = new GridBagConstraints();
        constraintsJButtonBookmark.gridx = GridBagConstraints.RELATIVE; constraintsJButtonBookmark.gridy = GridBagConstraints.RELATIVE;
        constraintsJButtonBookmark.insets = new Insets(4, 4, 4, 4);
        getJPanelSouthTop().add(getJButtonBookmark(), constraintsJButtonBookmark);

        GridBagConstraints constraintsJButtonSaveWindowSize = new GridBagConstraints();
        constraintsJButtonSaveWindowSize.gridx = GridBagConstraints.RELATIVE; constraintsJButtonSaveWindowSize.gridy = GridBagConstraints.RELATIVE;
        constraintsJButtonSaveWindowSize.insets = new Insets(4, 4, 4, 4);
        getJPanelSouthTop().add(getJButtonSaveWindowSize(), constraintsJButtonSaveWindowSize);

        GridBagConstraints constraintsJButtonHelp = new GridBagConstraints();
        constraintsJButtonHelp.gridx = GridBagConstraints.RELATIVE; constraintsJButtonHelp.gridy = GridBagConstraints.RELATIVE;
        constraintsJButtonHelp.insets = new Insets(4, 4, 4, 4);
        getJPanelSouthTop().add(getJButtonHelp(), constraintsJButtonHelp);

        GridBagConstraints constraintsJButtonClose = new GridBagConstraints();
        constraintsJButtonClose.gridx = GridBagConstraints.RELATIVE; constraintsJButtonClose.gridy = GridBagConstraints.RELATIVE;
        constraintsJButtonClose.insets = new Insets(4, 4, 4, 4);
        getJPanelSouthTop().add(getJButtonClose(), constraintsJButtonClose);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJPanelSouthTop;
  }

  private JProgressBar getJProgressBar()
  {
    if (this.ivjJProgressBar == null)
      try {
        this.ivjJProgressBar = new JProgressBar();
        this.ivjJProgressBar.setName("JProgressBar");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJProgressBar;
  }
  private JScrollPane getJScrollPaneResult() {
    if (this.ivjJScrollPaneResult == null)
      try {
        this.ivjJScrollPaneResult = new JScrollPane();
        this.ivjJScrollPaneResult.setName("JScrollPaneResult");
        // The vertical bar is always shown and the horizontal one never, so table columns are
        // fitted to the viewport width rather than scrolling sideways.
        this.ivjJScrollPaneResult.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        this.ivjJScrollPaneResult.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        getJScrollPaneResult().setViewportView(getScrollPaneTable());
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjJScrollPaneResult;
  }

  /**
   * Reads the field directly, so it needs initialize to have run. It reports 0 until the scroll
   * pane has been laid out.
   */
  public int getMaxTableWidth() {
    return this.ivjJScrollPaneResult.getSize().width;
  }

  private JTable getScrollPaneTable()
  {
    if (this.ivjScrollPaneTable == null)
      try {
        this.ivjScrollPaneTable = new JTable();
        this.ivjScrollPaneTable.setName("ScrollPaneTable");
        // Installed by hand as the column header because the table is set as the viewport view,
        // not added through the JScrollPane constructor.
        getJScrollPaneResult().setColumnHeaderView(this.ivjScrollPaneTable.getTableHeader());
        getJScrollPaneResult().getViewport().setBackingStoreEnabled(true);

        this.ivjScrollPaneTable.setIntercellSpacing(new Dimension(1, 0));
        // This colour is only the initial one; initialize replaces it with
        // cfgTableBackgroundColor.
        this.ivjScrollPaneTable.setBackground(new Color(255, 255, 235));
        this.ivjScrollPaneTable.setBounds(0, 0, 200, 200);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return this.ivjScrollPaneTable;
  }

  /**
   * Errors are only printed to standard output; callers carry on with whatever state they had
   * reached.
   */
  private void handleException(Throwable exception)
  {
    exception.printStackTrace(System.out);
  }

  /**
   * Must run after the getters have created the widgets; calling the getters here also creates any
   * that are still missing.
   */
  private void initConnections() throws Exception
  {
    getJButtonDetails().addActionListener(this.ivjEventHandler);
    getJButtonHelp().addActionListener(this.ivjEventHandler);
    getJButtonClose().addActionListener(this.ivjEventHandler);
    getJButtonSaveWindowSize().addActionListener(this.ivjEventHandler);
    getScrollPaneTable().addMouseListener(this.ivjEventHandler);
    getJButtonBookmark().addActionListener(this.ivjEventHandler);
  }

  private void initialize()
  {
    try
    {
      setName("SimpleResultWindow");
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setClosable(false);
      setIconifiable(true);

      setPreferredSize(new Dimension(430, 400));
      setMaximum(false);
      setSize(430, 425);
      setMaximizable(true);
      setMinimumSize(new Dimension(430, 180));
      setResizable(true);
      setContentPane(getGeneralResultWindowContentPane());

      initConnections();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    // Runs even if the try block failed, so the configured size and hidden state are always
    // applied; from here on the fields are read directly and rely on the getters having succeeded.
    setSize(cfgWindowSizeH, cfgWindowSizeV);
    setVisible(false);

    // Bookmarks are only offered for the "Movies" category; in other categories the button stays
    // hidden even when a row is selected.
    this.ivjJButtonBookmark.setVisible(this.category.equals("Movies"));

    this.ivjScrollPaneTable.setBackground(Color.decode(cfgTableBackgroundColor));

    // The thread is started last, after the table, label and progress bar exist, because it
    // receives those objects directly.
    this.myThread = new SimpleResultWindowThread(this, this.ivjScrollPaneTable, this.ivjJLabelStatus, this.ivjJProgressBar);
    this.myThread.start();
  }

  /**
   * Standalone harness that puts a window built by the no-argument constructor into a plain JFrame
   * and exits the JVM when that frame is closed.
   */
  public static void main(String[] args)
  {
    try
    {
      JFrame frame = new JFrame();

      SimpleResultWindow aSimpleResultWindow = new SimpleResultWindow();
      frame.setContentPane(aSimpleResultWindow);
      aSimpleResultWindow.setVisible(true);
      frame.setSize(aSimpleResultWindow.getSize());
      frame.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }
      });
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println("Exception occurred in main() of GeneralResultWindow");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * Opens a DetailWindow2 for the text in column 0 of the selected row. The Details button that
   * triggers it is only enabled after a click that left at least one row selected.
   */
  public void openDetailWindow()
  {
    String exp = (String)this.ivjScrollPaneTable.getValueAt(this.ivjScrollPaneTable.getSelectedRow(), 0);
    DetailWindow2 dw2 = new DetailWindow2(this.category, exp);
    JMDBMain.myJMDBMain.addFrame(dw2, this);
  }

  /**
   * Builds a "year-month-day hour:minute" stamp, zero-padding each one-digit part. Calendar months
   * start at 0, so a raw 2 becomes "3" and then "-03". Minute 7 becomes ":07".
   */
  public void saveBookmark() {
    Calendar c = new GregorianCalendar();
    String dateString = "" + c.get(Calendar.YEAR);
    String s = "" + (c.get(Calendar.MONTH) + 1);
    dateString = dateString + (s.length() == 1 ? "-0" + s : "-" + s);
    s = "" + c.get(Calendar.DAY_OF_MONTH);
    dateString = dateString + (s.length() == 1 ? "-0" + s : "-" + s);
    s = "" + c.get(Calendar.HOUR_OF_DAY);
    dateString = dateString + (s.length() == 1 ? " 0" + s : " " + s);
    s = "" + c.get(Calendar.MINUTE);
    dateString = dateString + (s.length() == 1 ? ":0" + s : ":" + s);
    // The file is opened in append mode, so each bookmark adds one line "title;title;stamp" under
    // cfgMovieCollectionPath. After the write the movie-collection menu is rebuilt so it shows the
    // new entry.
    try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(MovieCollectionWindow.cfgMovieCollectionPath + "Bookmarks.data", true)))) {

      String item = (String)this.ivjScrollPaneTable.getValueAt(this.ivjScrollPaneTable.getSelectedRow(), 0);
      bw.write(item + ";" + item + ";" + dateString);

      bw.newLine();
      bw.close();
      JMDBMain.myJMDBMain.fillMovieCollectionMenu();
    } catch (IOException e) {
      System.out.println("IOException in SimpleResultWindow.saveBookmark: error writing Bookmarks.data");
    }
  }
  /**
   * Stores the current size in the static fields and then persists them through
   * JMDBSetup.writeConfig, so later windows open at this size.
   */
  public void saveSize() {
    cfgWindowSizeH = getWidth();
    cfgWindowSizeV = getHeight();
    JMDBSetup.writeConfig();
  }

  /**
   * Every click re-evaluates the selection and enables or disables Details and Bookmark together.
   * A double click opens the row's detail window directly. With Alt held it goes through
   * addFrameRemoveOld instead of addFrame.
   */
  public void scrollPaneTable_MouseClicked(MouseEvent mouseEvent)
  {
    this.userEnteredTable = true;
    boolean enable = this.ivjScrollPaneTable.getSelectedRowCount() > 0;
    this.ivjJButtonDetails.setEnabled(enable);
    this.ivjJButtonBookmark.setEnabled(enable);


    if (mouseEvent.getClickCount() == 2) {
      String exp = (String)this.ivjScrollPaneTable.getValueAt(this.ivjScrollPaneTable.getSelectedRow(), 0);
      DetailWindow2 dw2 = new DetailWindow2(this.category, exp);
      if (mouseEvent.isAltDown())
        JMDBMain.myJMDBMain.addFrameRemoveOld(dw2, this);
      else
        JMDBMain.myJMDBMain.addFrame(dw2, this);
    }
  }

  /**
   * The key "SimpleResultWindow" picks which help page newHelpWindow opens.
   */
  public void showHelp()
  {
    JMDBMain.myJMDBMain.newHelpWindow("SimpleResultWindow");
  }
}
