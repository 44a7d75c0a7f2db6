package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Função de expressão: um nome, os tipos dos seus parâmetros e uma operação executada sobre o
 * configurador de um algoritmo.
 */
public abstract class ExpressionFunction {

  /** Nome da função. */
  private final String name;
  /** Tipos dos parâmetros, na ordem declarada. */
  private final List<Class<?>> parameterTypes;

  /**
   * @param name nome da função.
   * @param parameterTypes tipos dos parâmetros, na ordem.
   */
  protected ExpressionFunction(String name, Class<?>... parameterTypes) {
    // The name is required because equals and hashCode dereference it.
    if (name == null) {
      throw new IllegalArgumentException("O nome da função não pode ser nulo");
    }
    if (parameterTypes == null) {
      throw new IllegalArgumentException("Os tipos dos parâmetros não podem ser nulos");
    }
    for (Class<?> parameterType : parameterTypes) {
      if (parameterType == null) {
        throw new IllegalArgumentException("Nenhum tipo de parâmetro pode ser nulo");
      }
    }
    this.name = name;
    // The array is cloned, so later changes to the caller's array do not alter the declared types.
    this.parameterTypes = Collections.unmodifiableList(Arrays.asList(parameterTypes.clone()));
  }

  public String getName() {
    return name;
  }

  /**
   * @return os tipos dos parâmetros, na ordem declarada (lista não modificável).
   */
  public List<Class<?>> getParameterTypes() {
    return parameterTypes;
  }

  /**
   * Verifica se os argumentos cabem nos parâmetros: mesma quantidade e, em cada posição,
   * {@code null} ou uma instância do tipo declarado.
   *
   * @param parameters argumentos.
   * @return {@code true} se os argumentos forem aceitos.
   */
  public boolean acceptParameters(Object[] parameters) {
    if (parameters == null) {
      // A null array is an error, not a mismatch; a varargs call with no arguments passes an empty
      // array instead.
      throw new IllegalArgumentException("Os argumentos não podem ser nulos");
    }
    if (parameters.length != parameterTypes.size()) {
      return false;
    }
    for (int i = 0; i < parameters.length; i++) {
      // null fits any position, so doOperation must handle null arguments. isInstance is false for
      // primitive classes, so a position declared as int.class rejects every argument;
      // Integer.class accepts an Integer.
      if (parameters[i] != null && !parameterTypes.get(i).isInstance(parameters[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Executa a função, depois de verificar os argumentos.
   *
   * @param configurator configurador do algoritmo.
   * @param parameters argumentos.
   * @return o resultado da operação.
   * @throws ExpressionFunctionExecutionException se os argumentos não forem aceitos ou a
   *         operação falhar.
   */
  public Object execute(SimpleAlgorithmConfigurator configurator, Object... parameters)
    throws ExpressionFunctionExecutionException {
    if (!acceptParameters(parameters)) {
      throw new ExpressionFunctionExecutionException(
        "Argumentos inválidos para a função " + name + ": " + Arrays.toString(parameters));
    }
    return doOperation(configurator, parameters);
  }

  /**
   * Operação da função, com argumentos já verificados.
   *
   * @param configurator configurador do algoritmo.
   * @param parameters argumentos.
   * @return o resultado da operação.
   * @throws ExpressionFunctionExecutionException se a operação falhar.
   */
  protected abstract Object doOperation(SimpleAlgorithmConfigurator configurator,
    Object... parameters) throws ExpressionFunctionExecutionException;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ExpressionFunction)) {
      return false;
    }
    final ExpressionFunction other = (ExpressionFunction) obj;
    // Name and types both count: functions sharing a name but declaring different types are
    // distinct.
    return name.equals(other.name) && parameterTypes.equals(other.parameterTypes);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + parameterTypes.hashCode();
  }
}
