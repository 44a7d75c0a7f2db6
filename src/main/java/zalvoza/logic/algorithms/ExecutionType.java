package zalvoza.logic.algorithms;

/**
 * Tipo de execução de um algoritmo.
 */
public enum ExecutionType {
  /** Execução simples, de um só comando. */
  SIMPLE
}
