package zalvoza.logic.algorithms;

/**
 * Variáveis de ambiente disponíveis na linha de comando de um algoritmo.
 */
public enum EnvironmentVariable {
  /** Diretório do projeto. */
  PROJECT_DIR
}
