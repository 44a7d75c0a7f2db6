/*
 * Exposes a person's age as an editable Integer column of a configurable table, reading and
 * writing it through Person's accessors; id, visibility, string provider and alignment go to the
 * superclass.
 */
package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Idade de uma pessoa.
 */
public class AgeColumn extends AbstractConfigurableColumn<Person> {

  /**
   * Construtor de {@link AgeColumn}.
   */
  public AgeColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
    super(id, visible, stringProvider, align);
  }

  public Class<?> getColumnClass() {
    return Integer.class;
  }

  public String getColumnName() {
    return "Age";
  }

  @Override
  public Object getValue(Person obj) {
    return obj.getAge();
  }

  @Override
  public void setValue(Person obj, Object value) {
    // Edited values must arrive as Integer; any other type throws ClassCastException.
    obj.setAge((Integer) value);
  }

  @Override
  public boolean isEditable(Person obj) {
    return true;
  }
}
