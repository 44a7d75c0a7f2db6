package zalvoza.client.facilities.configurabletable.UI;

import zalvoza.client.facilities.configurabletable.table.ConfigurableTable;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Painel que dispõe {@link ConfigurableTable}s lado a lado ou uma acima da outra, cada uma sob o
 * seu rótulo.
 */
public class Panel4Tables extends JPanel {

  /** Identificador do painel. */
  private final String id;
  /** Tabelas do painel, na ordem em que foram adicionadas. */
  private final List<ConfigurableTable<?>> tables = new ArrayList<>();
  /** Tipo de dado de cada tabela, no mesmo índice de {@link #tables}. */
  private final List<Class<?>> dataTypes = new ArrayList<>();

  /**
   * Construtor.
   *
   * @param id identificador do painel.
   * @param orientation disposição das tabelas.
   */
  public Panel4Tables(String id, ORIENTATION orientation) {
    if (id == null) {
      throw new IllegalArgumentException("id não pode ser nulo");
    }
    if (orientation == null) {
      throw new IllegalArgumentException("orientation não pode ser nulo");
    }
    this.id = id;
    // GridLayout(1, 0) is one row with any number of columns, so the tables sit side by side.
    // GridLayout(0, 1) stacks them. Each table gets an equal share of the space.
    setLayout(orientation == ORIENTATION.horizontal ? new GridLayout(1, 0) : new GridLayout(0, 1));
  }

  /**
   * @return identificador do painel.
   */
  public String getId() {
    return id;
  }

  /**
   * Adiciona uma tabela ao painel.
   *
   * @param table tabela.
   * @param label rótulo exibido acima da tabela.
   * @param dataType tipo dos objetos das linhas da tabela.
   */
  public void addTable(ConfigurableTable<?> table, String label, Class<?> dataType) {
    if (table == null || label == null || dataType == null) {
      throw new IllegalArgumentException("table, label e dataType não podem ser nulos");
    }
    // tables and dataTypes are always added together, so index i of one matches index i of the
    // other. Any removal must update both lists.
    tables.add(table);
    dataTypes.add(dataType);
    JPanel tablePanel = new JPanel(new BorderLayout());
    tablePanel.add(new JLabel(label), BorderLayout.NORTH);
    // The scroll pane shows the table header and lets long tables scroll.
    tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
    add(tablePanel);
    // revalidate lays the panel out again, so a table added after the panel is shown appears.
    revalidate();
  }

  /**
   * @param tableId identificador da tabela.
   * @return a tabela com o identificador, ou {@code null} se não houver.
   */
  public ConfigurableTable<?> getTableById(String tableId) {
    for (ConfigurableTable<?> table : tables) {
      // The first match wins. Duplicate ids are not rejected, so a later table with the same id
      // cannot be reached. A null tableId matches nothing.
      if (table.getId().equals(tableId)) {
        return table;
      }
    }
    return null;
  }

  /**
   * @param <T> tipo dos objetos das linhas.
   * @param tableId identificador da tabela.
   * @param dataType tipo com que a tabela foi adicionada.
   * @return a tabela com o identificador e o tipo, ou {@code null} se não houver.
   */
  @SuppressWarnings("unchecked")
  public <T> ConfigurableTable<T> getTableById(String tableId, Class<T> dataType) {
    for (int i = 0; i < tables.size(); i++) {
      // This matches only the exact class given to addTable; a subclass or superclass gives null.
      // The cast is unchecked and relies on that class being the real row type.
      if (tables.get(i).getId().equals(tableId) && dataTypes.get(i).equals(dataType)) {
        return (ConfigurableTable<T>) tables.get(i);
      }
    }
    return null;
  }

  /**
   * @return todas as tabelas do painel.
   */
  public List<ConfigurableTable<?>> getAllTables() {
    // The list is copied, so callers cannot change the panel's tables through it.
    return new ArrayList<>(tables);
  }

  /**
   * @param <T> tipo dos objetos das linhas.
   * @param dataType tipo com que as tabelas foram adicionadas.
   * @return as tabelas adicionadas com o tipo.
   */
  @SuppressWarnings("unchecked")
  public <T> List<ConfigurableTable<T>> getAllTables(Class<T> dataType) {
    List<ConfigurableTable<T>> result = new ArrayList<>();
    for (int i = 0; i < tables.size(); i++) {
      if (dataTypes.get(i).equals(dataType)) {
        result.add((ConfigurableTable<T>) tables.get(i));
      }
    }
    return result;
  }
}
