/*
 * Unit tests for ConfigurableTable covering constructor argument checks, row loading with and
 * without a filter, and the table model's view of visible columns. Each test builds Person
 * columns, creates the table, feeds a list through updateRows and reads back via getRows or the
 * model methods; the filter test shows that setFilter reapplies to rows already loaded without
 * another updateRows call.
 */
package zalvoza.client.facilities.configurabletable.table;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;
import zalvoza.client.facilities.configurabletable.model.AgeColumn;
import zalvoza.client.facilities.configurabletable.model.NameColumn;
import zalvoza.client.facilities.configurabletable.model.Person;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import junit.framework.Assert;

import org.junit.Test;

import tecgraf.javautils.core.filter.IFilter;

/**
 * Testes para {@link ConfigurableTable}.
 */
public final class ConfigurableTableTest {
  /**
   * All three arguments are null here; the test only needs the constructor to throw
   * IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorIdNull() {
    @SuppressWarnings("unused")
    ConfigurableTable<Person> table = new ConfigurableTable<Person>(null, null, null);
  }

  /**
   * With a valid id, a null column list alone must trigger IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorColumnsNull() {
    @SuppressWarnings("unused")
    ConfigurableTable<Person> table = new ConfigurableTable<Person>("id", null, null);
  }

  /**
   * An empty column list is rejected too, not just null.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorEmptyColumns() {
    List<IConfigurableColumn<Person>> columns = new ArrayList<>();
    @SuppressWarnings("unused")
    ConfigurableTable<Person> table = new ConfigurableTable<Person>("id", columns, null);
  }

  @Test
  public void testSetRowsGetRows() {
    List<IConfigurableColumn<Person>> columns = new ArrayList<IConfigurableColumn<Person>>();
    // A null string provider is accepted here, so rows can be loaded without one.
    columns.add(new AgeColumn("age", true, null, SwingConstants.CENTER));
    columns.add(new NameColumn("name", true, null, SwingConstants.CENTER));

    ConfigurableTable<Person> table = new ConfigurableTable<Person>("id", columns, null);

    List<Person> people = new ArrayList<>();
    people.add(new Person("Silvio Berlusconi", 75));
    people.add(new Person("Fulano 1", 30));

    // With no filter every row is kept in its original order, which the index-by-index checks
    // below rely on.
    table.updateRows(people);
    Assert.assertEquals(people.size(), table.getRows().size());
    Assert.assertEquals(people.get(0).getName(), table.getRows().get(0).getName());
    Assert.assertEquals(people.get(0).getAge(), table.getRows().get(0).getAge());
    Assert.assertEquals(people.get(1).getName(), table.getRows().get(1).getName());
    Assert.assertEquals(people.get(1).getAge(), table.getRows().get(1).getAge());
  }

  @Test
  public void testSetRowsGetRowsWithFilter() {
    List<IConfigurableColumn<Person>> columns = new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, SwingConstants.CENTER));
    columns.add(new NameColumn("name", true, null, SwingConstants.CENTER));

    IFilter<Person> filter = new IFilter<Person>() {
      @Override
      public boolean accept(Person t) {
        // With ages 75 and 30 only the first person passes, leaving one row.
        return t.getAge() > 50;
      }
    };

    ConfigurableTable<Person> table = new ConfigurableTable<Person>("id", columns, filter);

    List<Person> people = new ArrayList<>();
    people.add(new Person("Silvio Berlusconi", 75));
    people.add(new Person("Fulano 1", 30));

    table.updateRows(people);
    // O último usuário foi filtrado
    Assert.assertEquals(1, table.getRows().size());
    Assert.assertEquals("Silvio Berlusconi", table.getRows().get(0).getName());
    Assert.assertTrue(table.getRows().get(0).getAge() == 75);

    // Removendo filtro
    table.setFilter(null);
    Assert.assertEquals(people.size(), table.getRows().size());
    Assert.assertEquals(people.get(0).getName(), table.getRows().get(0).getName());
    Assert.assertEquals(people.get(0).getAge(), table.getRows().get(0).getAge());
    Assert.assertEquals(people.get(1).getName(), table.getRows().get(1).getName());
    Assert.assertEquals(people.get(1).getAge(), table.getRows().get(1).getAge());
  }

  /**
   * O modelo da tabela mostra só as colunas visíveis, com o nome e o valor de cada célula.
   */
  @Test
  public void testModelShowsVisibleColumns() {
    List<IConfigurableColumn<Person>> columns = new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new NameColumn("name", true, null, SwingConstants.CENTER));
    // The age column is hidden, so the model should expose only the name column.
    columns.add(new AgeColumn("age", false, null, SwingConstants.CENTER));
    ConfigurableTable<Person> table = new ConfigurableTable<Person>("id", columns, null);
    List<Person> people = new ArrayList<>();
    people.add(new Person("Fulano 1", 30));
    table.updateRows(people);

    Assert.assertEquals(1, table.getColumnCount());
    Assert.assertEquals("Name", table.getColumnName(0));
    // Model column 0 maps to the first visible column, NameColumn, and row 0 to the only person.
    Assert.assertEquals("Fulano 1", table.getValueAt(0, 0));
  }
}
