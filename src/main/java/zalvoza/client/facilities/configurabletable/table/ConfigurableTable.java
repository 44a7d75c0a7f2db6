package zalvoza.client.facilities.configurabletable.table;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import tecgraf.javautils.core.filter.IFilter;

/**
 * Tabela cujas colunas visíveis e linhas vêm de {@link IConfigurableColumn}s e de uma lista de
 * objetos, opcionalmente filtrada.
 *
 * @param <T> tipo do objeto exibido em cada linha.
 */
public class ConfigurableTable<T> extends JTable {

  /** Identificador da tabela. */
  private final String id;
  /** Colunas visíveis. */
  private final List<IConfigurableColumn<T>> columns = new ArrayList<>();
  /** Todas as linhas recebidas. */
  private final List<T> allRows = new ArrayList<>();
  /** Linhas aceitas pelo filtro. */
  private final List<T> rows = new ArrayList<>();
  /** Filtro das linhas ({@code null} exibe todas). */
  private IFilter<T> filter;

  /**
   * Construtor.
   *
   * @param id identificador da tabela.
   * @param columns colunas da tabela.
   * @param filter filtro das linhas (pode ser {@code null}).
   */
  public ConfigurableTable(String id, List<IConfigurableColumn<T>> columns, IFilter<T> filter) {
    if (id == null) {
      throw new IllegalArgumentException("id não pode ser nulo");
    }
    // Columns whose isVisible is false are dropped below and never shown. If every column is
    // hidden, the table has no columns.
    if (columns == null || columns.isEmpty()) {
      throw new IllegalArgumentException("columns não pode ser nulo ou vazio");
    }
    this.id = id;
    this.filter = filter;
    for (IConfigurableColumn<T> column : columns) {
      if (column.isVisible()) {
        this.columns.add(column);
      }
    }
    // The model must be set first, because setting it builds the column model from getColumnCount.
    // The loop below relies on index i of the column model matching index i of columns.
    setModel(new Model());
    for (int i = 0; i < this.columns.size(); i++) {
      getColumnModel().getColumn(i).setCellRenderer(new Renderer(this.columns.get(i)));
    }
  }

  /**
   * @return identificador da tabela.
   */
  public String getId() {
    return id;
  }

  /**
   * Substitui as linhas da tabela; as rejeitadas pelo filtro são guardadas.
   *
   * @param newRows novas linhas.
   */
  public void updateRows(List<T> newRows) {
    allRows.clear();
    // The rows are copied into allRows, so later changes to the caller's list do not reach the
    // table. A null list throws NullPointerException.
    allRows.addAll(newRows);
    applyFilter();
  }

  /**
   * @return linhas aceitas pelo filtro, na ordem recebida.
   */
  public List<T> getRows() {
    // This returns a copy, so callers cannot change the displayed rows.
    return new ArrayList<>(rows);
  }

  /**
   * Troca o filtro e o reaplica às linhas guardadas.
   *
   * @param filter novo filtro ({@code null} exibe todas as linhas).
   */
  public void setFilter(IFilter<T> filter) {
    this.filter = filter;
    applyFilter();
  }

  /**
   * Refaz a lista de linhas exibidas.
   */
  private void applyFilter() {
    rows.clear();
    for (T row : allRows) {
      // Accepted rows keep their order in allRows; rejected ones stay in allRows for a later
      // setFilter.
      if (filter == null || filter.accept(row)) {
        rows.add(row);
      }
    }
    ((AbstractTableModel) getModel()).fireTableDataChanged();
  }

  /**
   * Modelo da tabela, lido das colunas visíveis e das linhas filtradas.
   */
  private class Model extends AbstractTableModel {

    @Override
    public int getRowCount() {
      return rows.size();
    }

    @Override
    public int getColumnCount() {
      return columns.size();
    }

    @Override
    public String getColumnName(int column) {
      return columns.get(column).getColumnName();
    }

    @Override
    public Class<?> getColumnClass(int column) {
      return columns.get(column).getColumnClass();
    }

    @Override
    public Object getValueAt(int row, int column) {
      // The row index refers to the filtered list rows, not to allRows.
      return columns.get(column).getValue(rows.get(row));
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      return columns.get(column).isEditable(rows.get(row));
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
      columns.get(column).setValue(rows.get(row), value);
      // Firing the update makes the table repaint the cell with the value the column now returns.
      fireTableCellUpdated(row, column);
    }
  }

  /**
   * Desenha as células com o alinhamento e o provedor de texto da coluna.
   */
  private class Renderer extends DefaultTableCellRenderer {

    /** Coluna desenhada. */
    private final IConfigurableColumn<T> column;

    /**
     * @param column coluna desenhada.
     */
    Renderer(IConfigurableColumn<T> column) {
      this.column = column;
      if (column.getAlign() != null) {
        // With a null align the default renderer alignment is kept.
        setHorizontalAlignment(column.getAlign());
      }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int col) {
      IStringProvider provider = column.getStringProvider();
      // Without a provider the default renderer shows the value's toString, and null shows as
      // empty text.
      Object text = provider == null ? value : provider.getString(value);
      return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, col);
    }
  }
}
