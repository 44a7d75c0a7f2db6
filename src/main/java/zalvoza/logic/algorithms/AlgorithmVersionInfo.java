package zalvoza.logic.algorithms;

import java.util.Hashtable;

/**
 * Informações de uma versão de um algoritmo.
 */
public class AlgorithmVersionInfo {

  /** Algoritmo da versão. */
  private final AlgorithmInfo info;
  /** Identificador da versão. */
  private final AlgorithmVersionId id;
  /** Valores das propriedades da versão. */
  private final Hashtable<String, String> propertyValues;
  /** Plataformas suportadas pela versão. */
  private final Hashtable<String, String> platforms;

  /**
   * @param info algoritmo da versão.
   * @param id identificador da versão.
   * @param propertyValues valores das propriedades da versão.
   * @param platforms plataformas suportadas pela versão.
   */
  public AlgorithmVersionInfo(AlgorithmInfo info, AlgorithmVersionId id,
    Hashtable<String, String> propertyValues, Hashtable<String, String> platforms) {
    // This does not register the version in the versions table of info, so that link is made
    // elsewhere if needed.
    this.info = info;
    this.id = id;
    this.propertyValues = propertyValues;
    // Both tables are kept by reference, not copied.
    this.platforms = platforms;
  }
}
