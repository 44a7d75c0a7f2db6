package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Condição de resultado fixo, para os testes.
 */
public final class MockCondition implements Condition {

  /** Resultado da avaliação. */
  private final boolean result;

  /**
   * @param result resultado da avaliação.
   */
  public MockCondition(boolean result) {
    this.result = result;
  }

  @Override
  public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
    // The configurator is ignored, so the result depends only on the constructor argument.
    return result;
  }
}
