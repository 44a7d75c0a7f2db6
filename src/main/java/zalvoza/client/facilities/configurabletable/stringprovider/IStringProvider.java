package zalvoza.client.facilities.configurabletable.stringprovider;

/**
 * Provedor do texto que representa o valor de uma célula.
 */
public interface IStringProvider {

  /**
   * Obtém o texto de um valor.
   *
   * @param value valor da célula (pode ser {@code null}).
   * @return texto a ser exibido.
   */
  String getString(Object value);
}
