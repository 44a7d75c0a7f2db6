package zalvoza.client.facilities.configurabletable.column;

import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Coluna de uma {@link zalvoza.client.facilities.configurabletable.table.ConfigurableTable}.
 *
 * @param <T> tipo do objeto exibido em cada linha.
 */
public interface IConfigurableColumn<T> {

  /**
   * @return identificador da coluna.
   */
  String getId();

  /**
   * @return {@code true} se a coluna for exibida.
   */
  boolean isVisible();

  /**
   * @return provedor do texto das células, ou {@code null} para o texto padrão.
   */
  IStringProvider getStringProvider();

  /**
   * @return alinhamento horizontal das células (constante de
   *         {@link javax.swing.SwingConstants}), ou {@code null} para o padrão.
   */
  Integer getAlign();

  /**
   * @return classe dos valores da coluna.
   */
  Class<?> getColumnClass();

  /**
   * @return nome da coluna, exibido no cabeçalho.
   */
  String getColumnName();

  /**
   * Obtém o valor da coluna para um objeto.
   *
   * @param obj objeto da linha.
   * @return valor da célula.
   */
  Object getValue(T obj);

  /**
   * Atribui o valor editado na célula ao objeto.
   *
   * @param obj objeto da linha.
   * @param value novo valor.
   */
  void setValue(T obj, Object value);

  /**
   * @param obj objeto da linha.
   * @return {@code true} se a célula do objeto puder ser editada.
   */
  boolean isEditable(T obj);
}
