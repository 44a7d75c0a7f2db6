package zalvoza.logic.algorithms.parameters;

import org.junit.Assert;

/**
 * Função de expressão que confere o configurador e os argumentos que recebe e devolve o
 * resultado dado, para os testes.
 */
public final class CheckExpressionFunction extends ExpressionFunction {

  /** Configurador esperado. */
  private final SimpleAlgorithmConfigurator expectedConfigurator;
  /** Argumentos esperados. */
  private final Object[] expectedParameters;
  /** Resultado da operação. */
  private final Object result;
  /** Indica se a operação foi executada. */
  private boolean doneOperation;

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros.
   */
  public CheckExpressionFunction(String name, Class<?>[] parameterTypes) {
    // With this constructor, doOperation passes only when it gets a null configurator and a null
    // argument array. It then returns null.
    this(name, parameterTypes, null, null, null);
  }

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros.
   * @param configurator configurador esperado.
   * @param parameters argumentos esperados.
   * @param result resultado da operação.
   */
  public CheckExpressionFunction(String name, Class<?>[] parameterTypes,
    SimpleAlgorithmConfigurator configurator, Object[] parameters, Object result) {
    super(name, parameterTypes);
    this.expectedConfigurator = configurator;
    this.expectedParameters = parameters;
    this.result = result;
  }

  @Override
  protected Object doOperation(SimpleAlgorithmConfigurator configurator, Object... parameters) {
    // assertSame requires the very same configurator instance, not just an equal one.
    Assert.assertSame(expectedConfigurator, configurator);
    Assert.assertArrayEquals(expectedParameters, parameters);
    // Set only after both checks pass, so a true flag means a call with the expected inputs.
    doneOperation = true;
    return result;
  }

  /**
   * @return {@code true} se a operação foi executada.
   */
  public boolean wasDoneOperation() {
    return doneOperation;
  }
}
