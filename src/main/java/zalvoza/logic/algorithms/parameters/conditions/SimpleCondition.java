package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.Objects;

/**
 * Condição satisfeita quando o valor corrente de um parâmetro é igual a um valor.
 */
public final class SimpleCondition implements Condition {

  /** Nome do parâmetro. */
  private final String parameterName;
  /** Valor esperado (pode ser {@code null}). */
  private final Object value;

  /**
   * @param parameterName nome do parâmetro.
   * @param value valor esperado (pode ser {@code null}).
   */
  public SimpleCondition(String parameterName, Object value) {
    // Rejected here because equals and evaluate use the name without a null check.
    if (parameterName == null) {
      throw new IllegalArgumentException("O nome do parâmetro não pode ser nulo");
    }
    this.parameterName = parameterName;
    this.value = value;
  }

  public String getParameterName() {
    return parameterName;
  }

  public Object getValue() {
    return value;
  }

  /**
   * @return {@code false} também quando o configurador não tem o parâmetro.
   */
  @Override
  public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
    if (configurator == null) {
      throw new IllegalArgumentException("O configurador não pode ser nulo");
    }
    final Parameter<?> parameter = configurator.getParameter(parameterName);
    // A missing parameter is false even when the expected value is null. A present parameter whose
    // value is null matches a null expected value. Objects.equals relies on the value type's
    // equals, so Integer 1 does not match Long 1.
    return parameter != null && Objects.equals(parameter.getValue(), value);
  }

  @Override
  public boolean equals(Object obj) {
    // Exact class check keeps equals symmetric with any other Condition.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final SimpleCondition other = (SimpleCondition) obj;
    return parameterName.equals(other.parameterName) && Objects.equals(value, other.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(parameterName, value);
  }
}
