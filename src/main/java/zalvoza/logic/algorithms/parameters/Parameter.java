package zalvoza.logic.algorithms.parameters;

/**
 * Parâmetro de um algoritmo: nome, rótulo e descrição.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public abstract class Parameter<T> {

  /** Nome do parâmetro. */
  private final String name;
  /** Rótulo do parâmetro. */
  private final String label;
  /** Descrição do parâmetro. */
  private final String description;

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   */
  protected Parameter(String name, String label, String description) {
    // All three are checked before any field is set, so the getters never return null; the first
    // null, in name, label, description order, decides the message.
    if (name == null) {
      throw new IllegalArgumentException("O nome do parâmetro não pode ser nulo");
    }
    if (label == null) {
      throw new IllegalArgumentException("O rótulo do parâmetro não pode ser nulo");
    }
    if (description == null) {
      throw new IllegalArgumentException("A descrição do parâmetro não pode ser nula");
    }
    this.name = name;
    this.label = label;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public String getLabel() {
    return label;
  }

  public String getDescription() {
    return description;
  }

  /**
   * @return valor corrente do parâmetro.
   */
  public abstract T getValue();
}
