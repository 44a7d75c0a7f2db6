package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;

import java.util.Arrays;
import java.util.List;

/**
 * Função de expressão sobre o valor de um parâmetro do tipo lista. O primeiro argumento,
 * acrescentado à frente dos tipos declarados, é o nome do parâmetro.
 */
public abstract class ListExpressionFunction extends ExpressionFunction {

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros que seguem o nome da lista.
   */
  protected ListExpressionFunction(String name, Class<?>... parameterTypes) {
    // Example: a subclass passing Integer.class declares String, Integer, so callers give the list
    // name first; "list_max" with no types declares only String.
    super(name, withListName(parameterTypes));
  }

  /**
   * Procura a lista pelo nome dado no primeiro argumento e passa o seu valor e os demais
   * argumentos para {@link #doOperation(List, Object...)}.
   */
  @Override
  protected final Object doOperation(SimpleAlgorithmConfigurator configurator,
    Object... parameters) throws ExpressionFunctionExecutionException {
    if (configurator == null) {
      throw new IllegalArgumentException("O configurador não pode ser nulo");
    }
    // execute has checked that position 0 is a String or null, so the cast holds; null is rejected
    // next.
    final String listName = (String) parameters[0];
    if (listName == null) {
      throw new ExpressionFunctionExecutionException("O nome da lista não pode ser nulo");
    }
    final Parameter<?> parameter = configurator.getParameter(listName);
    // Also false when getParameter returns null for an unknown name.
    if (!(parameter instanceof ListParameter)) {
      throw new ExpressionFunctionExecutionException(
        "O parâmetro " + listName + " não existe ou não é uma lista");
    }
    // The parameter's own list, not a copy, is passed, and it may be null; the name is dropped
    // from the remaining arguments.
    return doOperation(((ListParameter<?>) parameter).getValue(),
      Arrays.copyOfRange(parameters, 1, parameters.length));
  }

  /**
   * Operação da função sobre a lista.
   *
   * @param list valor do parâmetro do tipo lista (pode ser {@code null}).
   * @param parameters argumentos que seguem o nome da lista.
   * @return o resultado da operação.
   * @throws ExpressionFunctionExecutionException se a operação falhar.
   */
  protected abstract Object doOperation(List<?> list, Object... parameters)
    throws ExpressionFunctionExecutionException;

  /**
   * @param parameterTypes tipos declarados.
   * @return {@code String} seguido dos tipos declarados.
   */
  private static Class<?>[] withListName(Class<?>[] parameterTypes) {
    if (parameterTypes == null) {
      throw new IllegalArgumentException("Os tipos dos parâmetros não podem ser nulos");
    }
    final Class<?>[] types = new Class<?>[parameterTypes.length + 1];
    types[0] = String.class;
    System.arraycopy(parameterTypes, 0, types, 1, parameterTypes.length);
    return types;
  }
}
