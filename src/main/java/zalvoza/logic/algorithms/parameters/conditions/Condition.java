package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.io.Serializable;

/**
 * Condição avaliada sobre a configuração de um algoritmo.
 */
public interface Condition extends Serializable {

  /**
   * @param configurator configurador do algoritmo.
   * @return {@code true} se a condição for satisfeita.
   */
  boolean evaluate(SimpleAlgorithmConfigurator configurator);
}
