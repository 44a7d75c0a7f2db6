package zalvoza.logic.algorithms;

/**
 * Construção de partes da linha de comando de um algoritmo.
 */
public final class CommandLineBuilder {

  /**
   * Não instanciável.
   */
  private CommandLineBuilder() {
  }

  /**
   * @param variable variável de ambiente.
   * @return a referência do shell à variável, como {@code $PROJECT_DIR}.
   */
  public static String makeEnvironmentVariableReference(EnvironmentVariable variable) {
    // The enum constant name is the variable name, so renaming a constant changes the emitted
    // text. PROJECT_DIR gives "$PROJECT_DIR".
    return "$" + variable.name();
  }
}
