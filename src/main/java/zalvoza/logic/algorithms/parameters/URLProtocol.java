package zalvoza.logic.algorithms.parameters;

/**
 * Onde está o arquivo de um {@link URLValue}.
 */
public enum URLProtocol {
  /** No projeto. */
  PROJECT("project"),
  /** No disco local. */
  LOCAL("local"),
  /** Num SGA. */
  SGA("sga");

  /** Texto do protocolo. */
  private final String type;

  /**
   * @param type texto do protocolo.
   */
  URLProtocol(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  /**
   * @param type texto do protocolo, em qualquer caixa.
   * @return o protocolo do texto.
   * @throws IllegalArgumentException se o texto não for de nenhum protocolo.
   */
  public static URLProtocol fromType(String type) {
    // Matching ignores case, so "SGA" and "sga" both give SGA. A null type matches no constant and
    // ends in the exception below.
    for (URLProtocol protocol : values()) {
      if (protocol.type.equalsIgnoreCase(type)) {
        return protocol;
      }
    }
    throw new IllegalArgumentException("Protocolo desconhecido: " + type);
  }
}
