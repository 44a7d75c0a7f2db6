/*
 * Checks Panel4Tables' argument validation and its lookups of tables by id and by row data type.
 * Each test builds a new horizontal panel and adds tables from two helpers: a Person table whose
 * id is "id" and a Community table whose id is "community". Lookups match the table's own id, not
 * the label passed to addTable. The typed lookups match the class given to addTable.
 */
package zalvoza.client.facilities.configurabletable.UI;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;
import zalvoza.client.facilities.configurabletable.model.AgeColumn;
import zalvoza.client.facilities.configurabletable.model.Community;
import zalvoza.client.facilities.configurabletable.model.CommunityNameColumn;
import zalvoza.client.facilities.configurabletable.model.NameColumn;
import zalvoza.client.facilities.configurabletable.model.NumberOfMembersColumn;
import zalvoza.client.facilities.configurabletable.model.Person;
import zalvoza.client.facilities.configurabletable.table.ConfigurableTable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import junit.framework.Assert;

import org.junit.Test;

import tecgraf.javautils.core.filter.IFilter;

public class Panel4TablesTest {
	@Test(expected = IllegalArgumentException.class)
	public void testConstrutorIdNull() {
		// Both arguments are null here; the test only needs the constructor to reject the call.
		new Panel4Tables(null, null);
	}
	@Test(expected = IllegalArgumentException.class)
	public void testConstrutorOrientationNull() {
		// A valid id does not help: a null orientation is still rejected.
		new Panel4Tables("panel1", null);
	}
	@Test
	public void testConstrutorSucess(){
		Panel4Tables panel = new Panel4Tables("panel1",ORIENTATION.horizontal);
		Assert.assertEquals("panel1", panel.getId());
	}
	@Test(expected = IllegalArgumentException.class)
	public void testAddTableNullTable() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		panel.addTable(null, null,null);
	}
	@Test(expected = IllegalArgumentException.class)
	public void testAddTableNullLabel() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		// Each validation test fills the earlier arguments, so only one argument is null at a
		// time: the table here, then the label, then the data type.
		panel.addTable(table, null,null);
	}
	@Test(expected = IllegalArgumentException.class)
	public void testAddTableNullDataType() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",null);
	}
	@Test
	public void testAddTableSucess() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		// "id" is the id given to ConfigurableTable in the helper, not the label "label" passed
		// here.
		Assert.assertNotNull(panel.getTableById("id"));
	}
	@Test
	public void testGetTableByIdNullId() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		// A null id gives null rather than an exception.
		Assert.assertNull(panel.getTableById(null));
	}
	@Test
	public void testGetTableByIdInexist() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		Assert.assertNull(panel.getTableById("other"));
	}
	@Test
	public void testGetTableByIdSucess() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		Assert.assertNotNull(panel.getTableById("id"));
	}
	@Test
	public void testGetTableByIdAndClassNullId() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		Assert.assertNull(panel.getTableById(null,null));
	}
	@Test
	public void testGetTableByIdAndClassInexist() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		// An unknown id gives null even when the class matches.
		Assert.assertNull(panel.getTableById("other",Person.class));
	}
	@Test
	public void testGetTableByIdAndClassRightIdWrongClass() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		// The id matches but the class differs, and the result is null, so both must match.
		Assert.assertNull(panel.getTableById("id",String.class));
	}
	@Test
	public void testGetTableByIdAndClassSucess() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table = getConfigurableTable4Person();
		panel.addTable(table, "label",Person.class);
		Assert.assertNotNull(panel.getTableById("id",Person.class));
	}
	@Test
	public void testGetAllTables() {
		Panel4Tables panel = new Panel4Tables("panel1", ORIENTATION.horizontal);
		ConfigurableTable<?> table1 = getConfigurableTable4Person();
		ConfigurableTable<?> table2 = getConfigurableTable4Community();
		// A new panel returns an empty collection rather than null, which the size() call relies
		// on.
		Assert.assertTrue(panel.getAllTables().size()==0);
		panel.addTable(table1, "label1",Person.class);
		panel.addTable(table2, "label2",Community.class);
		Assert.assertTrue(panel.getAllTables().size()==2);
		// getAllTables(Class) counts only tables registered with that data type: one Person, one
		// Community, and none for a class never added.
		Assert.assertTrue(panel.getAllTables(Person.class).size()==1);
		Assert.assertTrue(panel.getAllTables(Community.class).size()==1);
		Assert.assertTrue(panel.getAllTables(String.class).size()==0);
	}
	private ConfigurableTable<?> getConfigurableTable4Person(){
		List<IConfigurableColumn<Person>> columns = new ArrayList<IConfigurableColumn<Person>>();
		columns.add(new AgeColumn("age", true, null, SwingConstants.CENTER));
		columns.add(new NameColumn("name", true, null, SwingConstants.CENTER));
		// accept returns true only for ages above 50: true for the 75-year-old row, false for the
		// 30-year-old one.
		IFilter<Person> filter= new IFilter<Person>() {
			@Override
			public boolean accept(Person t) {
				return t.getAge()>50;
			}
		};
		// This id is what getTableById looks up in the tests.
		ConfigurableTable<Person> table = new ConfigurableTable<Person>("id",columns,filter);
		List<Person> people =new ArrayList<Person>();
		people.add(new Person("Silvio Berlusconi",75));
		people.add(new Person("Fulano1",30));
		table.updateRows(people);
		return table;
	}
	
	private ConfigurableTable<?> getConfigurableTable4Community(){
		List<IConfigurableColumn<Community>> columns = new ArrayList<IConfigurableColumn<Community>>();
		columns.add(new CommunityNameColumn("name", true, null, SwingConstants.CENTER));
		columns.add(new NumberOfMembersColumn("number", true, null, SwingConstants.CENTER));
		// This table has no filter, and its id "community" differs from the Person table's id.
		ConfigurableTable<Community> table = new ConfigurableTable<Community>("community",columns,null);
		List<Community> communities =new ArrayList<Community>();
		// Both communities get empty member lists.
		communities.add(new Community("CommunityA", new ArrayList<Person>()));
		communities.add(new Community("CommunityB", new ArrayList<Person>()));
		table.updateRows(communities);
		return table;
	}
}
