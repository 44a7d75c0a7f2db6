/*
 * Shows a community's member count as an Integer column headed "Número de membros"; construction
 * settings pass to the superclass.
 */
package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Número de membros de uma comunidade.
 */
public class NumberOfMembersColumn extends AbstractConfigurableColumn<Community> {

  /**
   * Construtor de {@link NumberOfMembersColumn}.
   */
  public NumberOfMembersColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
    super(id, visible, stringProvider, align);
  }

  public Class<?> getColumnClass() {
    return Integer.class;
  }

  public String getColumnName() {
    return "Número de membros";
  }

  @Override
  public Object getValue(Community obj) {
    // Counted on every read, so the cell follows changes to the list; the int size autoboxes to
    // match getColumnClass.
    return obj.getPeople().size();
  }
}
