package zalvoza.exception;

/**
 * Erro ao interpretar um texto: um documento, um valor ou um parâmetro mal formado.
 */
public class ParseException extends Exception {

  /**
   * @param message mensagem de erro.
   */
  public ParseException(String message) {
    super(message);
  }

  /**
   * @param message mensagem de erro.
   * @param cause causa do erro.
   */
  public ParseException(String message, Throwable cause) {
    // The cause is kept so its stack trace stays with the wrapped error.
    super(message, cause);
  }
}
