/*
 * Returns the largest element of the list parameter named by the only argument, comparing elements
 * by their natural order.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;

import java.util.Collections;
import java.util.List;

/**
 * Função "list_max": o maior valor de um parâmetro do tipo lista.
 */
public final class ListMaxExpressionFunction extends ListExpressionFunction {

  /**
   * Construtor.
   */
  public ListMaxExpressionFunction() {
    super("list_max");
  }

  @Override
  protected Object doOperation(List<?> list, Object... parameters)
    throws ExpressionFunctionExecutionException {
    // A list with no value and an empty list both fail, since neither has a maximum.
    if (list == null || list.isEmpty()) {
      throw new ExpressionFunctionExecutionException("A lista está vazia");
    }
    // A null comparator means natural ordering, so the elements must be mutually Comparable.
    return Collections.max(list, null);
  }
}
