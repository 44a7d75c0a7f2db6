package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parâmetro cujo valor é uma seleção de itens de uma enumeração.
 */
public final class EnumerationListParameter extends ListParameter<EnumerationItem> {

  /** Itens que podem ser selecionados. */
  private final List<EnumerationItem> items = new ArrayList<EnumerationItem>();

  /**
   * O valor começa nulo, mesmo com uma lista padrão: a seleção é feita entre os itens, que são
   * definidos depois.
   *
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue itens selecionados por padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando (pode ser {@code null}).
   * @param mustSortItems indica se os itens e o valor são mantidos ordenados.
   */
  public EnumerationListParameter(String name, String label, String description,
    List<EnumerationItem> defaultValue, boolean isOptional, boolean isVisible,
    String commandLinePattern, boolean mustSortItems) {
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
      mustSortItems);
    // The superclass constructor has already stored a sorted copy of the default list; it is
    // cleared here because no selectable items exist yet.
    setValue(null);
  }

  /**
   * @return {@code true} se os itens e o valor são mantidos ordenados.
   */
  public boolean mustSortItems() {
    return mustSort();
  }

  /**
   * @return os itens que podem ser selecionados.
   */
  public List<EnumerationItem> getItems() {
    return Collections.unmodifiableList(items);
  }

  /**
   * @param newItems itens que podem ser selecionados.
   */
  public void setItems(List<EnumerationItem> newItems) {
    // Only the selectable items change; the current value is left as it is.
    items.clear();
    items.addAll(newItems);
    sort(items);
  }

  /**
   * Lê o valor de um texto {@code {item,...}:{rótulo,...}}, que define os itens e seleciona
   * alguns pelo rótulo, ou {@code {rótulo,...}}, que seleciona entre os itens já definidos. Um
   * item é {@code {id=.../label=.../value=.../description=.../visible=...}}.
   *
   * @param text texto ({@code null} limpa o valor).
   * @throws ParseException se o texto for mal formado ou um rótulo não for de nenhum item.
   */
  public void setValueAsText(String text) throws ParseException {
    if (text == null) {
      setValue(null);
      return;
    }
    String selection = text;
    // Example: in "{{A1},{A2}}:{L1,L2}" the first "}:{" sits just after the last item, so the text
    // up to it is "{{A1},{A2}}", two unwraps give "A1},{A2", the split yields "A1" and "A2", and
    // the selection is "{L1,L2}".
    final int separator = text.indexOf("}:{");
    // Without a leading "{{" and a "}:{", the whole text is read as a selection among the items
    // already set.
    if (text.startsWith("{{") && separator > 0) {
      final List<EnumerationItem> newItems = new ArrayList<EnumerationItem>();
      for (String item : unwrap(unwrap(text.substring(0, separator + 1))).split("\\},\\{")) {
        newItems.add(parseItem(item));
      }
      setItems(newItems);
      selection = text.substring(separator + 2);
    }
    // If a label below is not found, items replaced above stay replaced while the value keeps its
    // old content.
    final List<EnumerationItem> selected = new ArrayList<EnumerationItem>();
    final String labels = unwrap(selection);
    // Splitting an empty string yields one empty label, which no item would match; "{}" instead
    // gives an empty list, not null.
    if (!labels.isEmpty()) {
      // Labels are compared exactly, so a space after a comma becomes part of the next label.
      for (String itemLabel : labels.split(",")) {
        selected.add(findItem(itemLabel));
      }
    }
    setValue(selected);
  }

  /**
   * @param itemLabel rótulo.
   * @return o item com o rótulo.
   * @throws ParseException se nenhum item tiver o rótulo.
   */
  private EnumerationItem findItem(String itemLabel) throws ParseException {
    // With repeated labels, the first item in the current order is taken.
    for (EnumerationItem item : items) {
      if (item.getLabel().equals(itemLabel)) {
        return item;
      }
    }
    throw new ParseException("Nenhum item com o rótulo " + itemLabel);
  }

  /**
   * @param text texto de um item, sem as chaves: campos {@code nome=valor} separados por "/".
   * @return o item.
   * @throws ParseException se faltar um campo.
   */
  private static EnumerationItem parseItem(String text) throws ParseException {
    final Map<String, String> fields = new HashMap<String, String>();
    // Only the first "=" separates name from value, so later "=" stay in the value; a repeated
    // name keeps its last value.
    for (String field : text.split("/")) {
      final int equals = field.indexOf('=');
      if (equals < 0) {
        throw new ParseException("Campo inválido no item: " + field);
      }
      fields.put(field.substring(0, equals), field.substring(equals + 1));
    }
    // Other names, such as visible, are read but not used.
    for (String key : new String[] { "id", "label", "value", "description" }) {
      if (!fields.containsKey(key)) {
        throw new ParseException("Campo " + key + " ausente no item: " + text);
      }
    }
    return new EnumerationItem(fields.get("id"), fields.get("label"), fields.get("value"),
      fields.get("description"));
  }

  /**
   * @param text texto entre chaves.
   * @return o texto sem as chaves.
   * @throws ParseException se o texto não estiver entre chaves.
   */
  private static String unwrap(String text) throws ParseException {
    if (text.length() < 2 || !text.startsWith("{") || !text.endsWith("}")) {
      throw new ParseException("Esperado um texto entre chaves: " + text);
    }
    return text.substring(1, text.length() - 1);
  }
}
