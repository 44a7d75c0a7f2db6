package zalvoza.logic.algorithms.parameters;

/**
 * Parâmetro simples concreto, para os testes.
 */
public final class MockSimpleParameter extends SimpleParameter<Object> {

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue valor padrão.
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando.
   */
  public MockSimpleParameter(String name, String label, String description, Object defaultValue,
    boolean isOptional, boolean isVisible, String commandLinePattern) {
    // Every argument is passed through in the same order. This class adds no checks of its own, so
    // any validation is left to SimpleParameter.
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
  }
}
