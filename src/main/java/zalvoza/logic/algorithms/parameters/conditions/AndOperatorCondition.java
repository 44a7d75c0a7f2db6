package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Operador E: satisfeito quando todas as condições são satisfeitas.
 */
public final class AndOperatorCondition extends OperatorCondition {

  /**
   * @param conditions condições do operador.
   */
  public AndOperatorCondition(Condition[] conditions) {
    super(conditions);
  }

  @Override
  public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
    // Stops at the first unsatisfied condition, so later ones are not evaluated. An empty list
    // gives true.
    for (Condition condition : getConditions()) {
      if (!condition.evaluate(configurator)) {
        return false;
      }
    }
    return true;
  }
}
