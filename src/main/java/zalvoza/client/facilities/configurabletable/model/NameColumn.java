/*
 * Shows a person's name as a String column headed "Name", reading and writing through Person's
 * accessors, while isEditable returns false for every row; construction settings pass to the
 * superclass.
 */
package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Nome de uma pessoa.
 */
public class NameColumn extends AbstractConfigurableColumn<Person> {

  /**
   * Construtor de {@link NameColumn}.
   */
  public NameColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
    super(id, visible, stringProvider, align);
  }

  public Class<?> getColumnClass() {
    return String.class;
  }

  public String getColumnName() {
    return "Name";
  }

  @Override
  public Object getValue(Person obj) {
    return obj.getName();
  }

  @Override
  public void setValue(Person obj, Object value) {
    // The cast accepts a String or null; any other type throws ClassCastException.
    obj.setName((String) value);
  }

  @Override
  public boolean isEditable(Person obj) {
    return false;
  }
}
