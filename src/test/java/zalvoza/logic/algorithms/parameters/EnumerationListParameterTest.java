/*
 * Unit tests for EnumerationListParameter: each test builds a parameter with the eight-argument
 * constructor, passing true for both flag arguments. Most tests then load items through setItems,
 * setValue or setValueAsText and pass every expected field to the private assertEquals helper,
 * which checks each one against the getters. The tests cover insertion order versus sorted order,
 * null defaults and patterns, parsing of item definitions and selected labels from text, and the
 * exceptions raised for null name, label or description and for text that cannot be parsed. No
 * state is shared between tests; createEnumItem builds items whose fields differ only by a suffix.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public final class EnumerationListParameterTest {

	/**
	 * The default list and the item list hold the same item instance. Nothing is selected, so the
	 * value is expected to be null.
	 */
	@Test
	public void testEnumerationListParameterWithSingleItem() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String itemId = "ID do item";
		String itemName = "Nome do item";
		String itemValue = "Valor do item";
		String itemDescription = "Descrição do item";

		EnumerationItem defaultValue = new EnumerationItem(itemId, itemName,
				itemValue, itemDescription);
		List<EnumerationItem> defaultItems = new LinkedList<EnumerationItem>();
		defaultItems.add(defaultValue);
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		boolean mustSortItems = true;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(defaultValue);

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, defaultItems, true, true,
				commandLinePattern, mustSortItems);
		// This call only supplies the choices. The null last argument below requires getValue to
		// stay null, so setItems must not select anything.
		parameter.setItems(items);

		assertEquals(name, label, description, defaultItems,
				commandLinePattern, items, mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithMultipleItems() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		List<EnumerationItem> defaultItems = new LinkedList<EnumerationItem>();
		defaultItems.add(item1);
		EnumerationItem item2 = createEnumItem("2");
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		// With sorting off, getItems is expected to keep insertion order, here item2 before item1.
		boolean mustSortItems = false;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item2);
		items.add(item1);

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, defaultItems, true, true,
				commandLinePattern, mustSortItems);
		parameter.setItems(items);

		assertEquals(name, label, description, defaultItems,
				commandLinePattern, items, mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithSorting() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		List<EnumerationItem> defaultItems = new LinkedList<EnumerationItem>();
		defaultItems.add(item1);
		EnumerationItem item2 = createEnumItem("2");
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		boolean mustSortItems = true;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item2);
		items.add(item1);

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, defaultItems, true, true,
				commandLinePattern, mustSortItems);
		// With sorting on, the parameter is expected to report item1 before item2. Sorting the
		// local list after the call turns it into that expected order for the comparison.
		parameter.setItems(items);
		Collections.sort(items);

		assertEquals(name, label, description, defaultItems,
				commandLinePattern, items, mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithNullDefaultValue() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		boolean mustSortItems = false;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item2);
		items.add(item1);

		// A null default list is accepted, and getDefaultValue is then expected to return null
		// rather than an empty list.
		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);
		parameter.setItems(items);

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithNoCommandLinePattern() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");
		// A null command-line pattern is accepted and is expected back unchanged from
		// getCommandLinePattern.
		String commandLinePattern = null;
		boolean mustSortItems = false;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item2);
		items.add(item1);

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);
		parameter.setItems(items);

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithNullItemCollection() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String commandLinePattern = null;
		boolean mustSortItems = true;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, null);
	}

	@Test
	public void testEnumerationListParameterWithEmptyItemCollection() {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String commandLinePattern = null;
		boolean mustSortItems = true;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);
		// Passing an empty list explicitly must give the same state as never calling setItems.
		parameter.setItems(items);

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, null);
	}

	/**
	 * setValueAsText is called on a parameter that has no items, so the text must define the items
	 * as well as select among them.
	 */
	@Test
	public void testSetValueAsTextWithNewItems() throws ParseException {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String commandLinePattern = null;
		boolean mustSortItems = false;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);

		String itemId1 = "Identificador do item 1";
		String itemName1 = "Nome do item 1";
		String itemValue1 = "Valor do item 1";
		String itemDescription1 = "Descrição do item 1";
		boolean visible1 = true;
		// An item definition is a brace-wrapped run of key=value pairs split by "/". With suffix 1
		// it reads "{id=Identificador do item 1/label=Nome do item 1/value=Valor do item
		// 1/description=Descrição do item 1/visible=true}".
		String value1 = "{" + "id=" + itemId1 + "/" + "label=" + itemName1 + "/"
				+ "value=" + itemValue1 + "/" + "description="
				+ itemDescription1 + "/" + "visible=" + visible1
				+ "}";
		EnumerationItem item1 = new EnumerationItem(itemId1, itemName1,
				itemValue1, itemDescription1);

		String itemId2 = "Identificador do item 2";
		String itemName2 = "Nome do item 2";
		String itemValue2 = "Valor do item 2";
		String itemDescription2 = "Descrição do item 2";
		// The visible flag appears only in the text; the expected item2 below is built with the
		// four-argument constructor and is still expected both in the items and in the selection.
		boolean visible2 = false;
		String value2 = "{" + "id=" + itemId2 + "/" + "label=" + itemName2 + "/"
				+ "value=" + itemValue2 + "/" + "description="
				+ itemDescription2 + "/" + "visible=" + visible2
				+ "}";
		EnumerationItem item2 = new EnumerationItem(itemId2, itemName2,
				itemValue2, itemDescription2);

		// The full text is a braced, comma-separated list of definitions, then ":", then a braced
		// list of selected labels. Here "{def1,def2}:{Nome do item 2}" is expected to create both
		// items and select item2 only.
		String value = "{" + value1 + "," + value2 + "}:{"
				+ itemName2 + "}";

		parameter.setValueAsText(value);

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item1);
		items.add(item2);

		List<EnumerationItem> selectedItems = new LinkedList<EnumerationItem>();
		selectedItems.add(item2);

		// With sorting off, the parsed items are expected in text order, item1 then item2.
		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, selectedItems);
	}

	@Test
	public void testSetValueAsTextWithSelectedItem() throws ParseException {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String commandLinePattern = null;
		boolean mustSortItems = false;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item1);
		items.add(item2);

		List<EnumerationItem> selectedItems = new LinkedList<EnumerationItem>();
		selectedItems.add(item2);
		parameter.setItems(items);

		// When items are already set, the text may hold only the braced label list with no
		// definitions and no ":" part. The label is matched against the existing items, and item2
		// is selected.
		parameter.setValueAsText("{" + item2.getLabel()
				+ "}");

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, selectedItems);
	}

	@Test
	public void testSetValueAsTextWithSelectedItems() throws ParseException {

		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		String commandLinePattern = null;
		boolean mustSortItems = false;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item1);
		items.add(item2);

		List<EnumerationItem> selectedItems = new LinkedList<EnumerationItem>();
		selectedItems.add(item1);
		selectedItems.add(item2);
		parameter.setItems(items);

		// Two labels separated by a comma select both items, and the value is expected to keep the
		// text's order, item1 then item2.
		parameter.setValueAsText("{"
				+ item1.getLabel() + "," + item2.getLabel()
				+ "}");

		assertEquals(name, label, description, null, commandLinePattern, items,
				mustSortItems, parameter, selectedItems);
	}

	@Test(expected = ParseException.class)
	public void testSetValueAsTextWithInvalidItem() throws ParseException {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String commandLinePattern = null;
		boolean mustSortItems = false;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, null, true, true, commandLinePattern,
				mustSortItems);

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");

		// The parameter has no items and the text contains no definitions, so these labels match
		// nothing and the call must throw ParseException.
		parameter.setValueAsText("{itemName2, itemName3}");

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item1);
		items.add(item2);

		List<EnumerationItem> selectedItems = new LinkedList<EnumerationItem>();
		selectedItems.add(item2);
	}

	/**
	 * An item definition without its label field is rejected with ParseException.
	 */
	@Test(expected = ParseException.class)
	public void testSetValueAsTextWithIncompleteItem() throws ParseException {
		EnumerationListParameter parameter = new EnumerationListParameter("Nome do parâmetro",
				"Rótulo do parâmetro", "Descrição do parâmetro", null, true, true, null, false);
		// The definition keeps the id, value and description keys and drops only label, so the
		// expected failure comes from that one missing field.
		parameter.setValueAsText("{{id=1/value=Valor/description=Descrição}}:{Nome}");
	}

	@Test
	public void testSetValueWithMultipleItems() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");
		EnumerationItem item3 = createEnumItem("3");
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		boolean mustSortItems = false;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item2);
		items.add(item1);
		items.add(item3);

		// A null default list is passed in and must be returned unchanged by getDefaultValue.
		List<EnumerationItem> defaultValues = null;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, defaultValues, true, true,
				commandLinePattern, mustSortItems);
		parameter.setItems(items);

		List<EnumerationItem> value = new LinkedList<EnumerationItem>();
		value.add(item3);
		value.add(item2);
		value.add(item1);
		// The selection order item3, item2, item1 differs from the item order. With sorting off,
		// getValue is expected to return exactly this order.
		parameter.setValue(value);

		assertEquals(name, label, description, defaultValues, commandLinePattern,	items, mustSortItems, parameter, value);
	}

	/**
	 * With sorting on, the order is expected to change for both lists: items given as 4, 2, 1, 3
	 * come back as 1, 2, 3, 4. A value set as 3, 2, 1 comes back as 1, 2, 3.
	 */
	@Test
	public void testSetValueWithSorting() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";

		EnumerationItem item1 = createEnumItem("1");
		EnumerationItem item2 = createEnumItem("2");
		EnumerationItem item3 = createEnumItem("3");
		EnumerationItem item4 = createEnumItem("4");
		String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
		boolean mustSortItems = true;

		List<EnumerationItem> items = new LinkedList<EnumerationItem>();
		items.add(item4);
		items.add(item2);
		items.add(item1);
		items.add(item3);

		List<EnumerationItem> sortedItems = new LinkedList<EnumerationItem>();
		sortedItems.add(item1);
		sortedItems.add(item2);
		sortedItems.add(item3);
		sortedItems.add(item4);

		List<EnumerationItem> defaultValues = null;

		EnumerationListParameter parameter = new EnumerationListParameter(name,
				label, description, defaultValues, true, true,
				commandLinePattern, mustSortItems);
		parameter.setItems(items);

		List<EnumerationItem> value = new LinkedList<EnumerationItem>();
		value.add(item3);
		value.add(item2);
		value.add(item1);
		parameter.setValue(value);

		List<EnumerationItem> sortedValue = new LinkedList<EnumerationItem>();
		sortedValue.add(item1);
		sortedValue.add(item2);
		sortedValue.add(item3);

		assertEquals(name, label, description, defaultValues, commandLinePattern,
				sortedItems, mustSortItems, parameter, sortedValue);
	}

	/**
	 * Builds an item whose four fields end with the suffix. For example, "2" gives the id
	 * "Identificador do item 2" and the value "Valor do item 2". Different suffixes therefore give
	 * items with different fields.
	 */
	private EnumerationItem createEnumItem(String suffix) {
		String itemId = "Identificador do item " + suffix;
		String itemName = "Nome do item " + suffix;
		String itemValue = "Valor do item " + suffix;
		String itemDescription = "Descrição do item " + suffix;
		return new EnumerationItem(itemId, itemName, itemValue,itemDescription);
	}

	/**
	 * The constructor must reject a null name with IllegalArgumentException even when every other
	 * argument is valid.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testEnumerationListParameterWihtNullName() {
		String name = null;
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String commandLinePattern = null;
		boolean mustSortItems = true;
		new EnumerationListParameter(name, label, description, null, true, true, commandLinePattern,mustSortItems);
	}

	/**
	 * The same rejection is required for a null label.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testEnumerationListParameterWithNullLabel() {
		String name = "Nome do parâmetro";
		String label = null;
		String description = "Descrição do parâmetro";
		String commandLinePattern = null;
		boolean mustSortItems = true;
		new EnumerationListParameter(name, label, description, null, true, true, commandLinePattern,mustSortItems);
	}

	/**
	 * The same rejection is required for a null description.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testEnumerationListParameterWithNullDescription() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = null;
		String commandLinePattern = null;
		boolean mustSortItems = true;
		new EnumerationListParameter(name, label, description, null, true, true, commandLinePattern,mustSortItems);
	}

	/**
	 * Checks every getter against the expected values. isOptional is always required to be true,
	 * because every test passes true for both flags. Passing null for selectedItems requires
	 * getValue to return null.
	 */
	private void assertEquals(String name, String label, String description,
			List<EnumerationItem> defaultValues, String commandLinePattern, List<EnumerationItem> items,
			boolean mustSortItems, EnumerationListParameter parameter, List<EnumerationItem> selectedItems) {

		Assert.assertEquals(name, parameter.getName());
		Assert.assertEquals(label, parameter.getLabel());
		Assert.assertEquals(description, parameter.getDescription());
		// Assert.assertEquals with a null expected value passes only when the actual value is also
		// null. Tests that pass null therefore require the parameter to keep no default list at
		// all.
		Assert.assertEquals(defaultValues, parameter.getDefaultValue());
		Assert.assertTrue(parameter.isOptional());
		Assert.assertEquals(commandLinePattern, parameter.getCommandLinePattern());
		Assert.assertEquals(items, parameter.getItems());
		Assert.assertEquals(mustSortItems, parameter.mustSortItems());

		// The value is compared as a list, so both the order and the contents must match: the
		// given order when sorting is off, the sorted order when it is on.
		List<EnumerationItem> value = parameter.getValue();
		Assert.assertEquals(selectedItems, value);
	}
}
