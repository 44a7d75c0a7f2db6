package zalvoza.logic.algorithms;

import java.util.Hashtable;

/**
 * Informações de um algoritmo.
 */
public class AlgorithmInfo {

  /** Identificador do algoritmo. */
  private final String id;
  /** Nome do algoritmo. */
  private final String name;
  /** Diretório do algoritmo. */
  private final String directory;
  /** Diretório do repositório de algoritmos. */
  private final String repositoryDirectory;
  /** Valores das propriedades do algoritmo. */
  private final Hashtable<String, String> propertyValues;
  /** Versões do algoritmo. */
  private final Hashtable<Object, AlgorithmVersionInfo> versions;

  /**
   * Cria as informações de um algoritmo sem versões.
   *
   * @param id identificador do algoritmo.
   * @param name nome do algoritmo.
   * @param directory diretório do algoritmo.
   * @param repositoryDirectory diretório do repositório de algoritmos.
   * @param propertyValues valores das propriedades do algoritmo.
   */
  public AlgorithmInfo(String id, String name, String directory, String repositoryDirectory,
    Hashtable<String, String> propertyValues) {
    // Through this constructor, versions always starts as a new empty table, never null.
    this(id, name, directory, repositoryDirectory, propertyValues,
      new Hashtable<Object, AlgorithmVersionInfo>());
  }

  /**
   * @param id identificador do algoritmo.
   * @param name nome do algoritmo.
   * @param directory diretório do algoritmo.
   * @param repositoryDirectory diretório do repositório de algoritmos.
   * @param propertyValues valores das propriedades do algoritmo.
   * @param versions versões do algoritmo.
   */
  public AlgorithmInfo(String id, String name, String directory, String repositoryDirectory,
    Hashtable<String, String> propertyValues, Hashtable<Object, AlgorithmVersionInfo> versions) {
    this.id = id;
    this.name = name;
    this.directory = directory;
    this.repositoryDirectory = repositoryDirectory;
    // Both tables are kept by reference, not copied. Hashtable rejects null keys and values, so
    // entries added to them must be non-null.
    this.propertyValues = propertyValues;
    this.versions = versions;
  }
}
