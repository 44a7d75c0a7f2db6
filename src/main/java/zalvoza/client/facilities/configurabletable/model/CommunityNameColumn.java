/*
 * Shows a community's name as a String column headed "Nome"; it overrides only the column class,
 * header and value, so editing behaviour comes from the superclass, which also receives id,
 * visibility, string provider and alignment.
 */
package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * {@link IConfigurableColumn} para o nome da comunidade.
 */
public class CommunityNameColumn extends AbstractConfigurableColumn<Community> {

  /**
   * Construtor de {@link CommunityNameColumn}.
   */
  public CommunityNameColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
    super(id, visible, stringProvider, align);
  }

  public Class<?> getColumnClass() {
    return String.class;
  }

  public String getColumnName() {
    return "Nome";
  }

  @Override
  public Object getValue(Community obj) {
    return obj.getName();
  }
}
