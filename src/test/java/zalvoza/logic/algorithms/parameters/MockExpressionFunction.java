package zalvoza.logic.algorithms.parameters;

/**
 * Função de expressão sem operação, para os testes.
 */
public final class MockExpressionFunction extends ExpressionFunction {

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros.
   */
  public MockExpressionFunction(String name, Class<?>... parameterTypes) {
    // Passes the name and parameter types through unchanged. This class adds no checks of its own.
    super(name, parameterTypes);
  }

  @Override
  protected Object doOperation(SimpleAlgorithmConfigurator configurator, Object... parameters) {
    // Always returns null, whatever configurator and parameters are given.
    return null;
  }
}
