// Stand-in for the runtime library's TableViewWrapper: each row is an Object[], one cell a column.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object>> {
	public void SetColumns(List names) {
		getObject().getColumns().clear();
		for (int i = 0; i < names.getSize(); i++) {
			int column = i;
			TableColumn<Object, Object> c = new TableColumn<>(String.valueOf(names.Get(i)));
			c.setCellValueFactory(row -> new ReadOnlyObjectWrapper<>(((Object[]) row.getValue())[column]));
			getObject().getColumns().add(c);
		}
	}

	public void SetColumnWidth(int column, double width) {
		getObject().getColumns().get(column).setPrefWidth(width);
	}

	public void SetColumnVisible(int column, boolean visible) {
		getObject().getColumns().get(column).setVisible(visible);
	}

	public List getItems() {
		List items = new List();
		items.setObject(getObject().getItems());
		return items;
	}

	public int getSelectedRow() {
		return getObject().getSelectionModel().getSelectedIndex();
	}

	public double getWidth() {
		return getObject().getWidth();
	}
}
