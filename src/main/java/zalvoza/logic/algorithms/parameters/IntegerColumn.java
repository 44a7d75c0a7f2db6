package zalvoza.logic.algorithms.parameters;

/**
 * Coluna de valores inteiros, com limites opcionais.
 */
public final class IntegerColumn extends TableColumn<Integer> {

  /** Valor máximo (pode ser {@code null}). */
  private final Integer maximum;
  /** Valor mínimo (pode ser {@code null}). */
  private final Integer minimum;

  /**
   * @param id identificador da coluna.
   * @param label rótulo da coluna.
   * @param defaultValue valor padrão.
   * @param isOptional indica se a coluna é opcional.
   * @param isEditable indica se a coluna é editável.
   * @param maximum valor máximo (pode ser {@code null}).
   * @param minimum valor mínimo (pode ser {@code null}).
   */
  public IntegerColumn(String id, String label, Integer defaultValue, boolean isOptional,
    boolean isEditable, Integer maximum, Integer minimum) {
    // The superclass runs first, so a null id or label is reported before any bound check.
    super(id, label, defaultValue, isOptional, isEditable);
    // A null bound means no limit on that side; equal bounds, such as 5 and 5, are allowed.
    if (maximum != null && minimum != null && minimum > maximum) {
      throw new IllegalArgumentException("O mínimo não pode ser maior do que o máximo");
    }
    this.maximum = maximum;
    this.minimum = minimum;
  }

  public Integer getMaximum() {
    return maximum;
  }

  public Integer getMinimum() {
    return minimum;
  }
}
