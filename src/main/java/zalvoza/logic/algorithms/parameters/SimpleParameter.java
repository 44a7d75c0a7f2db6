package zalvoza.logic.algorithms.parameters;

/**
 * Parâmetro com valor padrão, valor corrente e padrão de linha de comando.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public abstract class SimpleParameter<T> extends Parameter<T> {

  /** Valor padrão. */
  private final T defaultValue;
  /** Valor corrente. */
  private T value;
  /** Indica se o parâmetro é opcional. */
  private final boolean isOptional;
  /** Indica se o parâmetro é visível. */
  private final boolean isVisible;
  /** Padrão da linha de comando. */
  private final String commandLinePattern;

  /**
   * O valor corrente começa igual ao valor padrão.
   *
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue valor padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando (pode ser {@code null}).
   */
  protected SimpleParameter(String name, String label, String description, T defaultValue,
    boolean isOptional, boolean isVisible, String commandLinePattern) {
    super(name, label, description);
    this.defaultValue = defaultValue;
    // The value starts as the very same object as the default; ListParameter replaces it with a
    // copy right after.
    this.value = defaultValue;
    this.isOptional = isOptional;
    this.isVisible = isVisible;
    this.commandLinePattern = commandLinePattern;
  }

  public T getDefaultValue() {
    return defaultValue;
  }

  @Override
  public T getValue() {
    return value;
  }

  /**
   * @param value novo valor corrente.
   */
  public void setValue(T value) {
    // No checks here; null is accepted, and subclasses override this to copy or sort.
    this.value = value;
  }

  public boolean isOptional() {
    return isOptional;
  }

  public boolean isVisible() {
    return isVisible;
  }

  public String getCommandLinePattern() {
    return commandLinePattern;
  }
}
