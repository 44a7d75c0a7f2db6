package zalvoza.logic.algorithms.parameters;

import java.util.List;

import org.junit.Assert;

/**
 * Função de expressão sobre lista que confere a lista e os argumentos que recebe e devolve o
 * resultado dado, para os testes.
 */
public final class CheckListExpressionFunction extends ListExpressionFunction {

  /** Lista esperada. */
  private List<?> expectedList;
  /** Argumentos esperados. */
  private Object[] expectedParameters;
  /** Resultado da operação. */
  private Object result;
  /** Indica se a operação foi executada. */
  private boolean doneOperation;

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros que seguem o nome da lista.
   */
  public CheckListExpressionFunction(String name, Class<?>... parameterTypes) {
    // Until setExpected is called, the expected list, arguments and result are all null.
    super(name, parameterTypes);
  }

  /**
   * @param list lista esperada.
   * @param parameters argumentos esperados.
   * @param result resultado da operação.
   */
  public void setExpected(List<?> list, Object[] parameters, Object result) {
    this.expectedList = list;
    this.expectedParameters = parameters;
    this.result = result;
  }

  @Override
  protected Object doOperation(List<?> list, Object... parameters) {
    // The list is compared with equals, so an equal list in another instance passes.
    Assert.assertEquals(expectedList, list);
    Assert.assertArrayEquals(expectedParameters, parameters);
    // Set only after both checks pass, so a true flag means a matching call.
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
