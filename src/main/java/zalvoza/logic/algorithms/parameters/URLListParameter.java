package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.CommandLineBuilder;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.StringJoiner;

/**
 * Parâmetro cujo valor é uma lista de arquivos ({@link URLValue}) de um projeto, do disco local
 * ou de um SGA.
 */
public abstract class URLListParameter extends ListParameter<URLValue> {

  /** Texto do tipo de um arquivo sem tipo. */
  private static final String UNKNOWN_TYPE = "UNKNOWN";
  /** Protocolo dos arquivos sem protocolo. */
  private static final URLProtocol DEFAULT_PROTOCOL = URLProtocol.PROJECT;

  /** Nome da localização, escrito na linha de comando com o protocolo. */
  private final String localization;
  /** Tipo dos arquivos. */
  private final String fileType;
  /** O que o parâmetro aceita: arquivos, diretórios ou ambos. */
  private final FileParameterMode mode;
  /** Protocolos permitidos. */
  private final EnumSet<URLProtocol> allowedProtocols;

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue arquivos padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando.
   * @param localization nome da localização na linha de comando.
   * @param fileType tipo dos arquivos (pode ser {@code null}).
   * @param mode o que o parâmetro aceita.
   * @param mustSort indica se os arquivos são mantidos ordenados pelo caminho.
   * @param allowedProtocols protocolos permitidos.
   */
  protected URLListParameter(String name, String label, String description,
    List<URLValue> defaultValue, boolean isOptional, boolean isVisible,
    String commandLinePattern, String localization, String fileType, FileParameterMode mode,
    boolean mustSort, EnumSet<URLProtocol> allowedProtocols) {
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
      mustSort);
    this.localization = localization;
    this.fileType = fileType;
    this.mode = mode;
    this.allowedProtocols = allowedProtocols;
  }

  /**
   * @return {@code true} se os arquivos devem existir.
   */
  public abstract boolean mustExist();

  public String getLocalization() {
    return localization;
  }

  public String getFileType() {
    return fileType;
  }

  public FileParameterMode getMode() {
    return mode;
  }

  public EnumSet<URLProtocol> getAllowedProtocols() {
    return allowedProtocols;
  }

  public URLProtocol getDefaultProtocol() {
    return DEFAULT_PROTOCOL;
  }

  /**
   * @return os arquivos como texto, {@code caminho:tipo:protocolo[:máquina]} separados por
   *         "|", com "/" no lugar de "\"; {@code null} se não houver arquivos.
   */
  public String getValueAsText() {
    final List<URLValue> values = getValue();
    if (values == null || values.isEmpty()) {
      // Null and empty lists both give null, so an empty list does not survive a round trip
      // through text.
      return null;
    }
    final StringJoiner text = new StringJoiner("|");
    for (URLValue value : values) {
      // Example: path "d\a.txt" with no type and no protocol becomes "d/a.txt:UNKNOWN:" followed
      // by the type of PROJECT.
      String item = value.getPath().replace('\\', '/') + ":"
        + (value.getType() == null ? UNKNOWN_TYPE : value.getType()) + ":"
        + protocolOf(value).getType();
      // The host is written only when present, so each item has three or four fields.
      if (value.getHost() != null) {
        item += ":" + value.getHost();
      }
      text.add(item);
    }
    return text.toString();
  }

  /**
   * Lê os arquivos de um texto como o de {@link #getValueAsText()}. Uma letra de unidade, como
   * {@code c:}, faz parte do caminho.
   *
   * @param text texto ({@code null} limpa o valor).
   * @throws ParseException se um arquivo tiver campos demais.
   */
  public void setValueAsText(String text) throws ParseException {
    if (text == null) {
      setValue(null);
      return;
    }
    final List<URLValue> values = new ArrayList<URLValue>();
    // An empty text gives one item with an empty path, since splitting "" yields one empty string.
    for (String item : text.split("\\|")) {
      values.add(parseValue(item));
    }
    setValue(values);
  }

  /**
   * Monta a linha de comando: o padrão com o nome do parâmetro e os arquivos separados por ",",
   * os do projeto depois da variável do diretório do projeto, seguido de
   * {@code localização=protocolo}.
   *
   * @param context contexto da linha de comando.
   * @return a linha de comando, ou {@code null} se não houver arquivos.
   */
  public String getCommandLine(CommandLineContext context) {
    final List<URLValue> values = getValue();
    if (values == null || values.isEmpty()) {
      return null;
    }
    final StringJoiner paths = new StringJoiner(",");
    for (URLValue value : values) {
      // Project files are written after the project directory variable, joined with the context's
      // separator; others keep their path as is.
      if (protocolOf(value) == URLProtocol.PROJECT) {
        paths.add(CommandLineBuilder.makeEnvironmentVariableReference(
          EnvironmentVariable.PROJECT_DIR) + context.getFileSeparator() + value.getPath());
      }
      else {
        paths.add(value.getPath());
      }
    }
    // Every occurrence of both placeholders is replaced. The protocol after the localization comes
    // from the first file only.
    return getCommandLinePattern().replace("$NOME_DO_PARAMETRO", getName())
      .replace("$VALOR_DO_PARAMETRO", paths.toString()) + " " + localization + "="
      + protocolOf(values.get(0)).getType();
  }

  /**
   * @param value arquivo.
   * @return o protocolo do arquivo, ou o padrão se não tiver.
   */
  private URLProtocol protocolOf(URLValue value) {
    // A missing protocol counts as PROJECT, both in text and on the command line.
    return value.getProtocol() == null ? DEFAULT_PROTOCOL : value.getProtocol();
  }

  /**
   * @param text texto de um arquivo, {@code caminho[:tipo[:protocolo[:máquina]]]}.
   * @return o arquivo.
   * @throws ParseException se o texto tiver campos demais.
   */
  private static URLValue parseValue(String text) throws ParseException {
    // List.of is unmodifiable; the copy allows the set and remove below. Example: "c:/d/a.txt:TXT"
    // splits into "c", "/d/a.txt", "TXT" and becomes "c:/d/a.txt", "TXT".
    final List<String> fields = new ArrayList<String>(List.of(text.split(":")));
    // The drive letter is joined only when the next field starts with a slash, so "c:a.txt" reads
    // as path "c" with type "a.txt".
    if (fields.size() > 1 && fields.get(0).length() == 1
      && Character.isLetter(fields.get(0).charAt(0))
      && (fields.get(1).startsWith("/") || fields.get(1).startsWith("\\"))) {
      fields.set(0, fields.get(0) + ":" + fields.remove(1));
    }
    // Checked after the drive letter is joined, so the letter does not count as a field.
    if (fields.size() > 4) {
      throw new ParseException("Arquivo com campos demais: " + text);
    }
    // UNKNOWN is read back as no type, mirroring getValueAsText.
    final String type = fields.size() > 1 && !fields.get(1).equals(UNKNOWN_TYPE)
      ? fields.get(1) : null;
    // A missing protocol stays null; protocolOf supplies PROJECT when writing.
    final URLProtocol protocol = fields.size() > 2 ? URLProtocol.fromType(fields.get(2)) : null;
    final String host = fields.size() > 3 ? fields.get(3) : null;
    return new URLValue(fields.get(0), type, protocol, host);
  }
}
