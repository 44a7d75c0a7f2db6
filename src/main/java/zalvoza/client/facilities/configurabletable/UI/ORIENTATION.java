package zalvoza.client.facilities.configurabletable.UI;

/**
 * Disposição das tabelas de um {@link Panel4Tables}.
 */
public enum ORIENTATION {
  /** Tabelas lado a lado. */
  horizontal,
  /** Tabelas uma acima da outra. */
  vertical
}
