package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

/**
 * Coluna de valores booleanos, nunca opcional. Cada valor tem o seu texto na linha de comando.
 */
public final class BooleanColumn extends TableColumn<Boolean> {

  /** Texto do valor verdadeiro na linha de comando. */
  private final String trueCommand;
  /** Texto do valor falso na linha de comando. */
  private final String falseCommand;

  /**
   * @param id identificador da coluna.
   * @param label rótulo da coluna.
   * @param defaultValue valor padrão.
   * @param isEditable indica se a coluna é editável.
   * @param falseCommand texto do valor falso na linha de comando ({@code null} para "0").
   * @param trueCommand texto do valor verdadeiro na linha de comando ({@code null} para "1").
   */
  public BooleanColumn(String id, String label, boolean defaultValue, boolean isEditable,
    String falseCommand, String trueCommand) {
    // Passing false for the optional flag means a boolean column always holds a value. The
    // primitive default is boxed, so it is never null.
    super(id, label, defaultValue, false, isEditable);
    // Null command texts fall back to "0" for false and "1" for true. For example, with no texts
    // given, true is written as "1".
    this.falseCommand = falseCommand == null ? "0" : falseCommand;
    this.trueCommand = trueCommand == null ? "1" : trueCommand;
  }

  public String getTrueCommand() {
    return trueCommand;
  }

  public String getFalseCommand() {
    return falseCommand;
  }

  /**
   * @param value valor.
   * @return o texto do valor na linha de comando.
   */
  public String getCommandValue(Boolean value) {
    // Null is rejected because the column is never optional, so no command text exists for it.
    if (value == null) {
      throw new IllegalArgumentException("O valor não pode ser nulo");
    }
    return value ? trueCommand : falseCommand;
  }

  /**
   * @param value valor (pode ser {@code null}).
   * @return "true", "false" ou {@code null}.
   */
  public String getItemValueAsText(Boolean value) {
    // The text is Boolean.toString, exactly "true" or "false", which getItemValueFromText reads
    // back.
    return value == null ? null : value.toString();
  }

  /**
   * @param text "true" ou "false".
   * @return o valor do texto.
   * @throws ParseException se o texto não for "true" nem "false".
   */
  public Boolean getItemValueFromText(String text) throws ParseException {
    // The comparison is case-sensitive and exact: "TRUE", " true" and null all throw, and null
    // gives a message ending in "null".
    if ("true".equals(text)) {
      return Boolean.TRUE;
    }
    if ("false".equals(text)) {
      return Boolean.FALSE;
    }
    throw new ParseException("Valor não booleano: " + text);
  }
}
