package zalvoza.logic.algorithms.parameters;

import java.util.List;

/**
 * Função de expressão sobre lista sem operação, para os testes.
 */
public final class MockListExpressionFunction extends ListExpressionFunction {

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros que seguem o nome da lista.
   */
  public MockListExpressionFunction(String name, Class<?>... parameterTypes) {
    // Passes the name and parameter types through unchanged. The list itself is not among the
    // parameter types.
    super(name, parameterTypes);
  }

  @Override
  protected Object doOperation(List<?> list, Object... parameters) {
    // Always returns null, whatever list and parameters are given.
    return null;
  }
}
