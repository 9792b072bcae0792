package jmdb.sortabletable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Ein Tabellenmodell, dessen Zeilen sich selbst nach einer Spalte sortieren (die Zeile der
 * Ansicht ist die Zeile des Modells). Die Zellen sind nicht editierbar; ein Klick auf den
 * Spaltenkopf sortiert, ein zweiter Klick auf denselben Kopf kehrt die Reihenfolge um.
 */
public class SortableTableModel extends DefaultTableModel {

	private int sortColumn = -1;
	private boolean ascending = true;

	public SortableTableModel(Object[] columnNames) {
		super(columnNames, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void sortByColumn(int column, boolean ascending) {
		sortColumn = column;
		this.ascending = ascending;
		Comparator<Vector> c = Comparator.comparing(row -> (Comparable) row.get(column),
				Comparator.nullsLast(Comparator.naturalOrder()));
		getDataVector().sort(ascending ? c : c.reversed());
		fireTableDataChanged();
	}

	public void addMouseListenerToHeaderInTable(JTable table) {
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
				if (column >= 0) {
					sortByColumn(column, column != sortColumn || !ascending);
				}
			}
		});
	}
}
