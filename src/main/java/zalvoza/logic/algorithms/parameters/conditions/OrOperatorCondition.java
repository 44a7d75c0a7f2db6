package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Operador OU: satisfeito quando alguma das condições é satisfeita.
 */
public final class OrOperatorCondition extends OperatorCondition {

  /**
   * @param conditions condições do operador.
   */
  public OrOperatorCondition(Condition[] conditions) {
    super(conditions);
  }

  @Override
  public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
    // Stops at the first satisfied condition. An empty list gives false.
    for (Condition condition : getConditions()) {
      if (condition.evaluate(configurator)) {
        return true;
      }
    }
    return false;
  }
}
