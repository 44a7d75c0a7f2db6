package zalvoza.logic.algorithms;

/**
 * Identificador da versão de um algoritmo.
 */
public class AlgorithmVersionId {

  /** Número maior da versão. */
  private final int major;
  /** Número menor da versão. */
  private final int minor;
  /** Número de revisão da versão. */
  private final int patch;

  /**
   * @param major número maior da versão.
   * @param minor número menor da versão.
   * @param patch número de revisão da versão.
   */
  public AlgorithmVersionId(int major, int minor, int patch) {
    // No range check is made, so negative numbers are kept as given. Version 1.2.3 has major 1,
    // minor 2 and patch 3.
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }
}
