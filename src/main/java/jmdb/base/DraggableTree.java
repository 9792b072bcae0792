package jmdb.base;

import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DraggableTree extends JTree implements DragGestureListener, DropTargetListener {

	class JTreeDragSourceListener implements DragSourceListener {
		
	    public JTreeDragSourceListener() {
	        super();
	    }
	
	    public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
	    }
	
	    public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
	    }
	
	    public void dragExit(DragSourceEvent dragSourceEvent) {
	    }
	
	    public void dragOver(DragSourceDragEvent dragSourceDragEvent) {
	    }
	
		public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent) {
	    }
	}

	DragSource dragSource = DragSource.getDefaultDragSource();
	DragSourceListener dragSourceListener = new JTreeDragSourceListener();
	DropTarget dropTarget;
	
	public DefaultMutableTreeNode nodeMovies, nodeActors, nodeDirectors, nodeProducers;
	public DefaultTreeModel treeModel;
	public DefaultMutableTreeNode rootNode;

	/**
	 * Constructor for a root Node, if just one category is added.
	 */
	public DraggableTree(DefaultMutableTreeNode rootNode) {
		super(rootNode);
		
		// Initialisieren für Kopieren
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		// Damit Objekt ein DropTarget ist
		dropTarget = new DropTarget(this, this);

		// replace the tree by an empty, hidden root node
		clearTree();
		treeModel.insertNodeInto(rootNode, this.rootNode,0);
		expandPath(new TreePath(rootNode.getPath()));
		System.out.println("Node is " + rootNode.toString());

		if (rootNode.toString().equals("Movies")) {
			nodeMovies = rootNode;
		} else if (rootNode.toString().equals("Actors")) {
			nodeActors = rootNode;
		} else if (rootNode.toString().equals("Directors")) {
			nodeDirectors = rootNode;
		} else {
			nodeProducers = rootNode;
		}
	}

	/**
	 * Constructor takes a 4-tuple. Every node can be null or not null.
	 */
	public DraggableTree(DefaultMutableTreeNode nodeMovies, DefaultMutableTreeNode nodeActors, DefaultMutableTreeNode nodeDirectors, DefaultMutableTreeNode nodeProducers) {
		super(nodeMovies);
		
		// Initialisieren für Kopieren
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		// Damit Objekt ein DropTarget ist
		dropTarget = new DropTarget(this, this);

		// replace the tree by an empty, hidden root node
		clearTree();

		if (nodeMovies != null) {
			this.nodeMovies = nodeMovies;
			rootNode.add(this.nodeMovies);
   			expandPath(new TreePath(this.nodeMovies.getPath()));
		}
		if (nodeActors != null) {
			this.nodeActors = nodeActors;
			rootNode.add(this.nodeActors);
   			expandPath(new TreePath(this.nodeActors.getPath()));
		}
		if (nodeDirectors != null) {
			this.nodeDirectors = nodeDirectors;
			rootNode.add(this.nodeDirectors);
   			expandPath(new TreePath(this.nodeDirectors.getPath()));
		}
		if (nodeProducers != null) {
			this.nodeProducers = nodeProducers;
			rootNode.add(this.nodeProducers);
   			expandPath(new TreePath(this.nodeProducers.getPath()));
		}
		refreshView();
	}

	/**
	 * Replaces the category node of the same name with the given node.
	 */
	private void changeCategoryNode(DefaultMutableTreeNode nodeCat) {
		
		if (nodeMovies != null) rootNode.remove(nodeMovies);
		if (nodeActors != null) rootNode.remove(nodeActors);
		if (nodeDirectors != null) rootNode.remove(nodeDirectors);
		if (nodeProducers != null) rootNode.remove(nodeProducers);

		if (nodeCat.toString().equals("Movies")) {
			this.nodeMovies = nodeCat;
		} else if (nodeCat.toString().equals("Actors")) {
			this.nodeActors = nodeCat;
		} else if (nodeCat.toString().equals("Directors")) {
			this.nodeDirectors = nodeCat;
		} else if (nodeCat.toString().equals("Producers")) {
			this.nodeProducers = nodeCat;
		}

		if (nodeMovies != null) rootNode.add(nodeMovies);
		if (nodeActors != null) rootNode.add(nodeActors);
		if (nodeDirectors != null) rootNode.add(nodeDirectors);
		if (nodeProducers != null) rootNode.add(nodeProducers);
	}

	private void clearTree() {
		rootNode = new DefaultMutableTreeNode("rootNode");
   		treeModel = new DefaultTreeModel(rootNode);
   		setModel(treeModel);
   		setRootVisible(false);
	}

	/*
	 * cut the selected items
	 * so every member is removed from the tree and copied to the expertBuffer.
	 */
	public void cutToExpertBuffer(ExpertBuffer eb) {

		// get the selected items; without any there is nothing to do
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return;
		}

		eb.clear();
		
		for (int i=0; i<paths.length; i++) {
			if (paths[i].getPathCount() == 3) {  // only members of categories, no categories itself
				if (paths[i].getPathComponent(1).toString().equals("Actors")) {
					eb.addActor(paths[i].getPathComponent(2).toString());
				} else if (paths[i].getPathComponent(1).toString().equals("Movies")) {
					eb.addMovie(paths[i].getPathComponent(2).toString());
				} else if (paths[i].getPathComponent(1).toString().equals("Directors")) {
		    		eb.addDirector(paths[i].getPathComponent(2).toString());
				} else {
		    		eb.addProducer(paths[i].getPathComponent(2).toString());
		    	}
				// remove selected items
				((DefaultMutableTreeNode)paths[i].getPathComponent(1)).remove((DefaultMutableTreeNode)paths[i].getPathComponent(2));
			}
		}
		deleteEmptyCategoryNodes();
		refreshView();
	}

	/*
	 * after a delete or cut operation some category nodes may be empty. These will be removed from the tree.
	 */
	private void deleteEmptyCategoryNodes() {
		if (nodeMovies != null && nodeMovies.getChildCount() == 0) {
			rootNode.remove(nodeMovies);
			nodeMovies = null;
		}
		if (nodeActors != null && nodeActors.getChildCount() == 0) {
			rootNode.remove(nodeActors);
			nodeActors = null;
		}
		if (nodeDirectors != null && nodeDirectors.getChildCount() == 0) {
			rootNode.remove(nodeDirectors);
			nodeDirectors = null;
		}
		if (nodeProducers != null && nodeProducers.getChildCount() == 0) {
			rootNode.remove(nodeProducers);
			nodeProducers = null;
		}
	}
	
	/**
	 * deletes the selected items form DraggableTree Object
	 */
	public void deleteSelectedItems() {

		// get the selected items; without any there is nothing to do
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return;
		}

		for (int i=0; i<paths.length; i++) {
			if (paths[i].getPathCount() == 3) {  // only members of categories, no categories itself
				// remove selected items
				((DefaultMutableTreeNode)paths[i].getPathComponent(1)).remove((DefaultMutableTreeNode)paths[i].getPathComponent(2));
			}
		}
		deleteEmptyCategoryNodes();
		refreshView();
	}

    public void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
        System.out.println("INSIDE dragEnter");
        dropTargetDragEvent.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
    }

    public void dragExit(DropTargetEvent dropTargetEvent) {
        System.out.println("INSIDE dragExit");
    }

    public void dragGestureRecognized(DragGestureEvent dragGestureEvent) {

        // Get the selected Tree Nodes:
        TreePath path = getSelectionPath();
        if (path != null) {
            // Gather the Path Strings:
            TreePath[] selection = getSelectionPaths();
            String[] strings = new String[selection.length];
            
            for (int i = 0; i < selection.length; i++) {
                strings[i] = selection[i].getLastPathComponent().toString();
            }
            
            // Create a transferable for these Strings:
            TransferableStrings transferableStrings = new TransferableStrings(strings);
            // Start the DragGesture:
            System.out.println("startDrag now...");
            getToolkit().beep();
            dragSource.startDrag(dragGestureEvent, DragSource.DefaultCopyDrop, transferableStrings, dragSourceListener);
            System.out.println("...startDrag ended");
            getToolkit().beep();

        } else {
            System.out.println("Nothing selected - beep");
            getToolkit().beep();
        }
    }

    public void dragOver(DropTargetDragEvent dropTargetDragEvent) {
        System.out.println("INSIDE dragOver of Object" + this.toString());
    }

    public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) {
        System.out.println("Inside Drop-Method!");
        getToolkit().beep();

        try {
            Transferable tr = dropTargetDropEvent.getTransferable();
            
            if (tr.isDataFlavorSupported(TransferableStrings.STRINGS_FLAVOR)) {
                dropTargetDropEvent.acceptDrop (DnDConstants.ACTION_COPY_OR_MOVE);
                
                // Get the transfered String Array:
                String[] strings = (String[])tr.getTransferData(TransferableStrings.STRINGS_FLAVOR);

                // print the dropped strings
                for (int i = 0; i < strings.length; i++) {
                    System.out.println(strings[i]);
                }
                dropTargetDropEvent.dropComplete(true);
                return;
            }
            dropTargetDropEvent.rejectDrop();
        }
        catch (UnsupportedFlavorException ufe) {
            ufe.printStackTrace();
            dropTargetDropEvent.rejectDrop();
        }
        catch (IOException e) {
            System.out.println("IOException in DroppableList.");
            dropTargetDropEvent.rejectDrop();
        }
    }

    public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
        System.out.println("INSIDE dropActionChanged");
    }

	/*
	 * exports the selected objects
	 * so every member is only copied to the expertBuffer (no delete at all).
	 */
	public void exportExpertBuffer(ExpertBuffer eb) {

		// get the selected items; without any there is nothing to do
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return;
		}

		eb.clear();
		
		for (int i=0; i<paths.length; i++) {
			if (paths[i].getPathCount() == 3) {  // only members of categories, no categories itself
				if (paths[i].getPathComponent(1).toString().equals("Actors")) {
					eb.addActor(paths[i].getPathComponent(2).toString());
				} else if (paths[i].getPathComponent(1).toString().equals("Movies")) {
					eb.addMovie(paths[i].getPathComponent(2).toString());
				} else if (paths[i].getPathComponent(1).toString().equals("Directors")) {
		    		eb.addDirector(paths[i].getPathComponent(2).toString());
				} else {
		    		eb.addProducer(paths[i].getPathComponent(2).toString());
		    	}
			}
		}
	}

	/*
	 * inserts entries of the expertBuffer to the affected category node in the tree.
	 * @precondition: category nodes and buffer entries are sorted alphabetically.
	 * @postcondition: category nodes are sorted alphabetically.
	 */
	public void importExpertBuffer(ExpertBuffer eb) {

		int i, oldCnt, oldMax, insertCnt, insertMax, cmpResult;
		DefaultMutableTreeNode nodeTemp;

		// if buffer contains movies -------------------------------------------------
		if (eb.getMoviesCount() > 0) {
			nodeTemp = new DefaultMutableTreeNode("Movies");
			insertMax = eb.getMoviesCount();
			
			if (nodeMovies == null) {
				// if no category exists insert all items from buffer
				for (i=0; i < insertMax; i++) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getMovie(i)));
				}
				
			} else {
				oldMax = nodeMovies.getChildCount();

				oldCnt = 1;
				insertCnt = 1;

				// mischen der Mengen
				do {
					cmpResult = nodeMovies.getChildAt(oldCnt-1).toString().compareTo(eb.getMovie(insertCnt-1));
					if (cmpResult < 0) {  // older node is smaller
						nodeTemp.add(new DefaultMutableTreeNode(nodeMovies.getChildAt(oldCnt-1).toString()));
						oldCnt++;
					} else {
						nodeTemp.add(new DefaultMutableTreeNode(eb.getMovie(insertCnt-1)));
						insertCnt++;
					}
				} while ((oldCnt <= oldMax) & (insertCnt <= insertMax));

				// ablauf von quelle 1
				while (oldCnt <= oldMax) {
					nodeTemp.add(new DefaultMutableTreeNode(nodeMovies.getChildAt(oldCnt-1).toString()));
					oldCnt++;
				}

				// ablauf von quelle 2
				while (insertCnt <= insertMax) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getMovie(insertCnt-1)));
					insertCnt++;
				}
			} // end if nodeMovies != null
			changeCategoryNode(nodeTemp); // alten Knoten wegwerfen
		}
		// end movies -----------------------------------------------------------------

		// if buffer contains actors --------------------------------------------------
		if (eb.getActorsCount() > 0) {
			nodeTemp = new DefaultMutableTreeNode("Actors");
			insertMax = eb.getActorsCount();
			
			if (nodeActors == null) {
				// if no category exists insert all items from buffer
				for (i=0; i < insertMax; i++) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getActor(i)));
				}
				
			} else {
				oldMax = nodeActors.getChildCount();

				oldCnt = 1;
				insertCnt = 1;

				// mischen der Mengen
				do {
					cmpResult = nodeActors.getChildAt(oldCnt-1).toString().compareTo(eb.getActor(insertCnt-1));
					if (cmpResult < 0) {  // older node is smaller
						nodeTemp.add(new DefaultMutableTreeNode(nodeActors.getChildAt(oldCnt-1).toString()));
						oldCnt++;
					} else {
						nodeTemp.add(new DefaultMutableTreeNode(eb.getActor(insertCnt-1)));
						insertCnt++;
					}
				} while ((oldCnt <= oldMax) & (insertCnt <= insertMax));

				// ablauf von quelle 1
				while (oldCnt <= oldMax) {
					nodeTemp.add(new DefaultMutableTreeNode(nodeActors.getChildAt(oldCnt-1).toString()));
					oldCnt++;
				}

				// ablauf von quelle 2
				while (insertCnt <= insertMax) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getActor(insertCnt-1)));
					insertCnt++;
				}
			} // end if nodeActors != null
			changeCategoryNode(nodeTemp); // alten Knoten wegwerfen
		}
		// end actors -----------------------------------------------------------------

		// if buffer contains directors ------------------------------------------------
		if (eb.getDirectorsCount() > 0) {
			nodeTemp = new DefaultMutableTreeNode("Directors");
			insertMax = eb.getDirectorsCount();
			
			if (nodeDirectors == null) {
				// if no category exists insert all items from buffer
				for (i=0; i < insertMax; i++) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getDirector(i)));
				}
				
			} else {
				oldMax = nodeDirectors.getChildCount();

				oldCnt = 1;
				insertCnt = 1;

				// mischen der Mengen
				do {
					cmpResult = nodeDirectors.getChildAt(oldCnt-1).toString().compareTo(eb.getDirector(insertCnt-1));
					if (cmpResult < 0) {  // older node is smaller
						nodeTemp.add(new DefaultMutableTreeNode(nodeDirectors.getChildAt(oldCnt-1).toString()));
						oldCnt++;
					} else {
						nodeTemp.add(new DefaultMutableTreeNode(eb.getDirector(insertCnt-1)));
						insertCnt++;
					}
				} while ((oldCnt <= oldMax) & (insertCnt <= insertMax));

				// ablauf von quelle 1
				while (oldCnt <= oldMax) {
					nodeTemp.add(new DefaultMutableTreeNode(nodeDirectors.getChildAt(oldCnt-1).toString()));
					oldCnt++;
				}

				// ablauf von quelle 2
				while (insertCnt <= insertMax) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getDirector(insertCnt-1)));
					insertCnt++;
				}
			} // end if nodeDirectors != null
			changeCategoryNode(nodeTemp); // alten Knoten wegwerfen
		}
		// end directors ---------------------------------------------------------------

		// if buffer contains producers ------------------------------------------------
		if (eb.getProducersCount() > 0) {
			nodeTemp = new DefaultMutableTreeNode("Producers");
			insertMax = eb.getProducersCount();
			
			if (nodeProducers == null) {
				// if no category exists insert all items from buffer
				for (i=0; i < insertMax; i++) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getProducer(i)));
				}
				
			} else {
				oldMax = nodeProducers.getChildCount();

				oldCnt = 1;
				insertCnt = 1;

				// mischen der Mengen
				do {
					cmpResult = nodeProducers.getChildAt(oldCnt-1).toString().compareTo(eb.getProducer(insertCnt-1));
					if (cmpResult < 0) {  // older node is smaller
						nodeTemp.add(new DefaultMutableTreeNode(nodeProducers.getChildAt(oldCnt-1).toString()));
						oldCnt++;
					} else {
						nodeTemp.add(new DefaultMutableTreeNode(eb.getProducer(insertCnt-1)));
						insertCnt++;
					}
				} while ((oldCnt <= oldMax) & (insertCnt <= insertMax));

				// ablauf von quelle 1
				while (oldCnt <= oldMax) {
					nodeTemp.add(new DefaultMutableTreeNode(nodeProducers.getChildAt(oldCnt-1).toString()));
					oldCnt++;
				}

				// ablauf von quelle 2
				while (insertCnt <= insertMax) {
					nodeTemp.add(new DefaultMutableTreeNode(eb.getProducer(insertCnt-1)));
					insertCnt++;
				}
			} // end if nodeProducers != null
			changeCategoryNode(nodeTemp); // alten Knoten wegwerfen
		}
		// end producers -------------------------------------------------------------

		refreshView();
	}

	private void refreshView() {
		treeModel.nodeStructureChanged(rootNode);
   		if (nodeMovies != null && nodeMovies.getChildCount() > 0) {
			expandPath(new TreePath(nodeMovies.getPath()));
			makeVisible(new TreePath(((DefaultMutableTreeNode)nodeMovies.getChildAt(0)).getPath()));
		}
		if (nodeActors != null && nodeActors.getChildCount() > 0) {
			expandPath(new TreePath(nodeActors.getPath()));
			makeVisible(new TreePath(((DefaultMutableTreeNode)nodeActors.getChildAt(0)).getPath()));
		}
		if (nodeDirectors != null && nodeDirectors.getChildCount() > 0) {
			expandPath(new TreePath(nodeDirectors.getPath()));
			makeVisible(new TreePath(((DefaultMutableTreeNode)nodeDirectors.getChildAt(0)).getPath()));
		}
		if (nodeProducers != null && nodeProducers.getChildCount() > 0) {
			expandPath(new TreePath(nodeProducers.getPath()));
			makeVisible(new TreePath(((DefaultMutableTreeNode)nodeProducers.getChildAt(0)).getPath()));
		}
	}

	/*
	 * creates a new submodel with every selected item.
	 * so the original model is getting smaller.
	 */
	public void trimSelection() {

        DefaultMutableTreeNode newNodeMovies = new DefaultMutableTreeNode("Movies");
        DefaultMutableTreeNode newNodeActors = new DefaultMutableTreeNode("Actors");
        DefaultMutableTreeNode newNodeDirectors = new DefaultMutableTreeNode("Directors");
        DefaultMutableTreeNode newNodeProducers = new DefaultMutableTreeNode("Producers");

		// get the selected items; without any there is nothing to do
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return;
		}

		for (int i=0; i<paths.length; i++) {
			if (paths[i].getPathCount() == 3) {  // only members of categories, no categories itself
				if (paths[i].getPathComponent(1).toString().equals("Actors")) {
					newNodeActors.add(new DefaultMutableTreeNode(paths[i].getPathComponent(2).toString()));
				} else if (paths[i].getPathComponent(1).toString().equals("Movies")) {
					newNodeMovies.add(new DefaultMutableTreeNode(paths[i].getPathComponent(2).toString()));
					System.out.println("Adding to nodeMovies: " +paths[i].getPathComponent(2).toString());
				} else if (paths[i].getPathComponent(1).toString().equals("Directors")) {
					newNodeDirectors.add(new DefaultMutableTreeNode(paths[i].getPathComponent(2).toString()));
				} else {
					newNodeProducers.add(new DefaultMutableTreeNode(paths[i].getPathComponent(2).toString()));
		    	}
			}
		}
		clearTree();
		if (newNodeMovies.getChildCount() > 0) {
			nodeMovies = newNodeMovies;
			rootNode.add(nodeMovies);
		} else {
			nodeMovies = null;
		}
		if (newNodeActors.getChildCount() > 0) {
			nodeActors = newNodeActors;
			rootNode.add(nodeActors);
		} else {
			nodeActors = null;
		}
		if (newNodeDirectors.getChildCount() > 0) {
			nodeDirectors = newNodeDirectors;
			rootNode.add(nodeDirectors);
		} else {
			nodeDirectors = null;
		}
		if (newNodeProducers.getChildCount() > 0) {
			nodeProducers = newNodeProducers;
			rootNode.add(nodeProducers);
		} else {
			nodeProducers = null;
		}

		refreshView();
	}

}
