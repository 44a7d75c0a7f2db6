package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.Hashtable;

import junit.framework.TestCase;

/**
 * Casos de teste de {@link AndOperatorCondition}.
 */
public final class AndOperatorConditionTest extends TestCase {

  /**
   * @return uma instância de {@link AndOperatorCondition}, com uma condição verdadeira e uma
   *         falsa.
   */
  public static AndOperatorCondition create() {
    return new AndOperatorCondition(new Condition[] {
        new MockCondition(true),
        new MockCondition(false)
    });
  }

  /**
   * O operador E só é verdadeiro quando todas as condições são verdadeiras.
   */
  public void testEvaluate() {
    // The mock children ignore the configurator, so none of these field values affect the results
    // below; they only give evaluate a fully built argument.
    final SimpleAlgorithmConfigurator sac = new SimpleAlgorithmConfigurator(
        new AlgorithmVersionInfo(new AlgorithmInfo("ID Algoritmo", "Algoritmo", "DIR Algoritmo",
            "algorithms", new Hashtable<>()), new AlgorithmVersionId(1, 2, 3), new Hashtable<>(),
            new Hashtable<>()), null, ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null,
        false, "Comando", null, null, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO");
    assertTrue(new AndOperatorCondition(new Condition[] {
        new MockCondition(true), new MockCondition(true) }).evaluate(sac));
    // create() pairs a true child with a false one, so one false child is enough to make the AND
    // false.
    assertFalse(create().evaluate(sac));
  }
}
