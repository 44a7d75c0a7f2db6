package zalvoza.logic.algorithms.parameters;

import java.util.List;

/**
 * Parâmetro cujo valor é uma lista de números reais, com limites.
 */
public class DoubleListParameter extends ListParameter<Double> {

  /** Valor máximo (pode ser {@code null}). */
  private final Double maximum;
  /** Indica se o máximo é um valor aceito. */
  private final boolean isMaximumIncluded;
  /** Valor mínimo (pode ser {@code null}). */
  private final Double minimum;
  /** Indica se o mínimo é um valor aceito. */
  private final boolean isMinimumIncluded;

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue lista padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando (pode ser {@code null}).
   * @param maximum valor máximo (pode ser {@code null}).
   * @param isMaximumIncluded indica se o máximo é um valor aceito.
   * @param minimum valor mínimo (pode ser {@code null}).
   * @param isMinimumIncluded indica se o mínimo é um valor aceito.
   */
  public DoubleListParameter(String name, String label, String description,
    List<Double> defaultValue, boolean isOptional, boolean isVisible, String commandLinePattern,
    Double maximum, boolean isMaximumIncluded, Double minimum, boolean isMinimumIncluded) {
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
      false);
    // The limits are only stored here. Nothing checks that the minimum is below the maximum, or
    // that the default list lies within them.
    this.maximum = maximum;
    // With maximum 10 and this flag false, 10 itself is not an accepted value; with the flag true
    // it is.
    this.isMaximumIncluded = isMaximumIncluded;
    this.minimum = minimum;
    this.isMinimumIncluded = isMinimumIncluded;
  }
}
