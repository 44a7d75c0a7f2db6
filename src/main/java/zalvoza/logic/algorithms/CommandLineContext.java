package zalvoza.logic.algorithms;

/**
 * Contexto em que a linha de comando de um algoritmo é montada.
 */
public class CommandLineContext {

  /** Identificador do comando. */
  private final String commandId;
  /** Identificador da plataforma de execução. */
  private final String platformId;
  /** Separador de arquivos da plataforma de execução. */
  private final char fileSeparator;
  /** Diretório do projeto. */
  private final String projectDirectory;
  /** Diretório do algoritmo. */
  private final String algorithmDirectory;
  /** Diretório de trabalho temporário. */
  private final String sandboxDirectory;
  /** Diretório de persistência do comando. */
  private final String persistenceDirectory;
  /** Diretório dos binários do algoritmo. */
  private final String binaryDirectory;
  /** Diretório da documentação do algoritmo. */
  private final String documentationDirectory;
  /** Indica se o identificador do comando é passado ao algoritmo. */
  private final boolean provideId;
  /** Arquivo de saída do comando. */
  private final String outputFile;

  /**
   * @param commandId identificador do comando.
   * @param platformId identificador da plataforma de execução.
   * @param fileSeparator separador de arquivos da plataforma de execução.
   * @param projectDirectory diretório do projeto.
   * @param algorithmDirectory diretório do algoritmo.
   * @param sandboxDirectory diretório de trabalho temporário.
   * @param persistenceDirectory diretório de persistência do comando.
   * @param binaryDirectory diretório dos binários do algoritmo.
   * @param documentationDirectory diretório da documentação do algoritmo.
   * @param provideId indica se o identificador do comando é passado ao algoritmo.
   * @param outputFile arquivo de saída do comando.
   */
  public CommandLineContext(String commandId, String platformId, char fileSeparator,
    String projectDirectory, String algorithmDirectory, String sandboxDirectory,
    String persistenceDirectory, String binaryDirectory, String documentationDirectory,
    boolean provideId, String outputFile) {
    // All values are stored as given, with no null checks.
    this.commandId = commandId;
    this.platformId = platformId;
    // This separator belongs to the execution platform, not the local JVM. Paths written into the
    // command line must use it rather than File.separator: for example '/' for Unix-like systems
    // and '\\' for Windows.
    this.fileSeparator = fileSeparator;
    this.projectDirectory = projectDirectory;
    this.algorithmDirectory = algorithmDirectory;
    this.sandboxDirectory = sandboxDirectory;
    this.persistenceDirectory = persistenceDirectory;
    this.binaryDirectory = binaryDirectory;
    this.documentationDirectory = documentationDirectory;
    this.provideId = provideId;
    this.outputFile = outputFile;
  }

  public char getFileSeparator() {
    return fileSeparator;
  }
}
