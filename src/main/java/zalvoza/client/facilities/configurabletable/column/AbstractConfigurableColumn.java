package zalvoza.client.facilities.configurabletable.column;

import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Base das colunas configuráveis. Por padrão a coluna é apenas de leitura.
 *
 * @param <T> tipo do objeto exibido em cada linha.
 */
public abstract class AbstractConfigurableColumn<T> implements IConfigurableColumn<T> {

  /** Identificador da coluna. */
  private final String id;
  /** Indica se a coluna é exibida. */
  private final Boolean visible;
  /** Provedor do texto das células. */
  private final IStringProvider stringProvider;
  /** Alinhamento horizontal das células. */
  private final Integer align;

  /**
   * Construtor.
   *
   * @param id identificador da coluna.
   * @param visible indica se a coluna é exibida.
   * @param stringProvider provedor do texto das células (pode ser {@code null}).
   * @param align alinhamento horizontal (pode ser {@code null}).
   */
  protected AbstractConfigurableColumn(String id, Boolean visible, IStringProvider stringProvider,
    Integer align) {
    this.id = id;
    this.visible = visible;
    this.stringProvider = stringProvider;
    this.align = align;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean isVisible() {
    // A null visible counts as hidden.
    return Boolean.TRUE.equals(visible);
  }

  @Override
  public IStringProvider getStringProvider() {
    return stringProvider;
  }

  @Override
  public Integer getAlign() {
    return align;
  }

  /**
   * Colunas apenas de leitura não aceitam valores.
   */
  @Override
  public void setValue(T obj, Object value) {
    // The message is the column name. A subclass whose isEditable returns true must also override
    // this method, because an edit in the table calls it.
    throw new UnsupportedOperationException(getColumnName());
  }

  @Override
  public boolean isEditable(T obj) {
    // By default no cell is editable, so the table never calls setValue.
    return false;
  }
}
