/*
 * A tree node that can also act as a drag or clipboard payload holding a string array. It offers
 * exactly one flavor, STRINGS_FLAVOR, which is built once in the static initializer.
 * getTransferData returns the data array itself for that flavor and throws
 * UnsupportedFlavorException for any other.
 */
package jmdb.base;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

public class TransferableStrings extends DefaultMutableTreeNode
  implements Transferable
{
  public String[] data;
  public static final DataFlavor STRINGS_FLAVOR;

  /**
   * Leaves data null; callers set the public field directly.
   */
  public TransferableStrings()
  {
  }

  protected TransferableStrings(String[] strings)
  {
    this.data = strings;
  }

  public Object getTransferData(DataFlavor flavor)
    throws IOException, UnsupportedFlavorException
  {
    if(flavor.equals(STRINGS_FLAVOR))
    {
      return data;
    }
    else
    {
      throw new UnsupportedFlavorException(flavor);
    }
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    DataFlavor[] flavors = new DataFlavor[1];
    flavors[0] = STRINGS_FLAVOR;
    return flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return(flavor.equals(STRINGS_FLAVOR));
  }

  static {
    // The flavor's representation class is TransferableStrings, with the display name "Strings".
    STRINGS_FLAVOR = new DataFlavor(TransferableStrings.class, "Strings");
  }
}
