package zalvoza.logic.algorithms.parameters;

import java.util.Objects;

/**
 * Arquivo de um parâmetro: caminho, tipo, protocolo e máquina. A ordem natural é a dos
 * caminhos.
 */
public final class URLValue implements Comparable<URLValue> {

  /** Caminho do arquivo. */
  private final String path;
  /** Tipo do arquivo (pode ser {@code null}). */
  private final String type;
  /** Protocolo (pode ser {@code null}). */
  private final URLProtocol protocol;
  /** Máquina (pode ser {@code null}). */
  private final String host;

  /**
   * @param path caminho do arquivo.
   */
  public URLValue(String path) {
    // The type, protocol and host that are not given stay null.
    this(path, null);
  }

  /**
   * @param path caminho do arquivo.
   * @param type tipo do arquivo.
   */
  public URLValue(String path, String type) {
    this(path, type, null);
  }

  /**
   * @param path caminho do arquivo.
   * @param type tipo do arquivo.
   * @param protocol protocolo.
   */
  public URLValue(String path, String type, URLProtocol protocol) {
    this(path, type, protocol, null);
  }

  /**
   * @param path caminho do arquivo.
   * @param type tipo do arquivo.
   * @param protocol protocolo.
   * @param host máquina.
   */
  public URLValue(String path, String type, URLProtocol protocol, String host) {
    this.path = path;
    this.type = type;
    this.protocol = protocol;
    this.host = host;
  }

  public String getPath() {
    return path;
  }

  public String getType() {
    return type;
  }

  public URLProtocol getProtocol() {
    return protocol;
  }

  public String getHost() {
    return host;
  }

  @Override
  public int compareTo(URLValue other) {
    // Orders by path alone, so two values that differ only in type, protocol or host compare as 0
    // while equals gives false. A sorted set keeps just one of them. A null path throws
    // NullPointerException here.
    return path.compareTo(other.path);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof URLValue)) {
      return false;
    }
    final URLValue other = (URLValue) obj;
    // Enum constants are single instances, so == is enough for the protocol. A null field equals
    // only another null.
    return Objects.equals(path, other.path) && Objects.equals(type, other.type)
      && protocol == other.protocol && Objects.equals(host, other.host);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals, so equal values hash alike.
    return Objects.hash(path, type, protocol, host);
  }
}
