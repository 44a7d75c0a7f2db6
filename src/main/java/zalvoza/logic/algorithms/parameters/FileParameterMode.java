package zalvoza.logic.algorithms.parameters;

/**
 * O que um parâmetro de arquivo aceita.
 */
public enum FileParameterMode {
  /** Só arquivos regulares. */
  REGULAR_FILE,
  /** Só diretórios. */
  DIRECTORY,
  /** Diretórios e arquivos regulares. */
  DIRECTORY_AND_REGULAR_FILE
}
