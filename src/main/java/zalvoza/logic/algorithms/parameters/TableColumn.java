package zalvoza.logic.algorithms.parameters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Coluna de um parâmetro do tipo tabela: identificador, rótulo, valor padrão (com valores
 * padrão próprios de algumas linhas), obrigatoriedade e edição.
 *
 * @param <T> tipo dos valores da coluna.
 */
public abstract class TableColumn<T> implements Serializable {

  /** Identificador da coluna. */
  private final String id;
  /** Rótulo da coluna. */
  private final String label;
  /** Valor padrão das linhas sem valor padrão próprio. */
  private final T defaultValue;
  /** Valores padrão próprios de algumas linhas, pelo índice da linha. */
  private final Map<Integer, T> rowDefaultValues = new HashMap<Integer, T>();
  /** Indica se a coluna é opcional. */
  private final boolean isOptional;
  /** Indica se a coluna é editável. */
  private final boolean isEditable;

  /**
   * @param id identificador da coluna.
   * @param label rótulo da coluna.
   * @param defaultValue valor padrão.
   * @param isOptional indica se a coluna é opcional.
   * @param isEditable indica se a coluna é editável.
   */
  protected TableColumn(String id, String label, T defaultValue, boolean isOptional,
    boolean isEditable) {
    // id and label are required; the default value may be null.
    if (id == null) {
      throw new IllegalArgumentException("O identificador da coluna não pode ser nulo");
    }
    if (label == null) {
      throw new IllegalArgumentException("O rótulo da coluna não pode ser nulo");
    }
    this.id = id;
    this.label = label;
    this.defaultValue = defaultValue;
    this.isOptional = isOptional;
    this.isEditable = isEditable;
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Define o valor padrão de uma linha.
   *
   * @param row índice da linha.
   * @param value valor padrão da linha.
   */
  public void addDefaultValue(int row, T value) {
    // A later call for the same row replaces the earlier default; the row index is not range
    // checked. Because the class is Serializable, stored values must be serializable too for
    // serialization to succeed.
    rowDefaultValues.put(row, value);
  }

  /**
   * @param row índice da linha.
   * @return o valor padrão da linha, ou o da coluna se a linha não tiver um próprio.
   */
  public T getDefaultValue(int row) {
    // containsKey, not a null test, so a row given a null default returns null instead of the
    // column default.
    return rowDefaultValues.containsKey(row) ? rowDefaultValues.get(row) : defaultValue;
  }

  public boolean isOptional() {
    return isOptional;
  }

  public boolean isEditable() {
    return isEditable;
  }
}
