package zalvoza.exception.algorithms;

/**
 * Erro na execução de uma função de expressão: argumentos inválidos ou operação impossível.
 */
public class ExpressionFunctionExecutionException extends Exception {

  /**
   * @param message mensagem de erro.
   */
  public ExpressionFunctionExecutionException(String message) {
    // This is a checked exception, so callers must catch or declare it.
    super(message);
  }
}
