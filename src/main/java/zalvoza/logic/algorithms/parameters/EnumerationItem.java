package zalvoza.logic.algorithms.parameters;

import java.util.Objects;

/**
 * Item de uma enumeração: identificador, rótulo, valor e descrição. A ordem natural é a dos
 * rótulos.
 */
public final class EnumerationItem implements Comparable<EnumerationItem> {

  /** Identificador do item. */
  private final String id;
  /** Rótulo do item. */
  private final String label;
  /** Valor do item. */
  private final String value;
  /** Descrição do item. */
  private final String description;

  /**
   * @param id identificador do item.
   * @param label rótulo do item.
   * @param value valor do item.
   * @param description descrição do item.
   */
  public EnumerationItem(String id, String label, String value, String description) {
    this.id = id;
    this.label = label;
    this.value = value;
    this.description = description;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int compareTo(EnumerationItem other) {
    // Order looks only at the label, so items that share a label but differ in id, value or
    // description compare as 0 while equals still tells them apart.
    return label.compareTo(other.label);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof EnumerationItem)) {
      return false;
    }
    final EnumerationItem other = (EnumerationItem) obj;
    // Objects.equals lets any field be null; all four fields must match.
    return Objects.equals(id, other.id) && Objects.equals(label, other.label)
      && Objects.equals(value, other.value) && Objects.equals(description, other.description);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, label, value, description);
  }
}
