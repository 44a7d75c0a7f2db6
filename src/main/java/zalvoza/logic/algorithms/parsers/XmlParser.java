package zalvoza.logic.algorithms.parsers;

import zalvoza.exception.ParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Analisador de documentos XML. Guarda o documento analisado e um elemento corrente, percorrido
 * a partir da raiz com {@link #goToRoot()}, {@link #goToFirstChild()} e {@link #goToNextSibling()}.
 * Os elementos cujo nome é uma chave do mapa de substituição são trocados, ao analisar, pelo
 * elemento descrito no valor do mapa (um fragmento XML).
 */
public final class XmlParser {

  /** Mapa de substituição: nome do elemento de entrada para o fragmento XML de saída. */
  private final Map<String, String> replacementMap;
  /** Documento analisado. */
  private Document document;
  /** Elemento corrente. */
  private Element currentElement;

  /**
   * Cria um analisador sem substituições.
   */
  public XmlParser() {
    this(new HashMap<String, String>());
  }

  /**
   * @param replacementMap mapa do nome do elemento de entrada para o fragmento XML que o
   *        substitui.
   */
  public XmlParser(Map<String, String> replacementMap) {
    // Copied, so later changes to the caller's map do not affect parsing. A null map throws
    // NullPointerException.
    this.replacementMap = new HashMap<String, String>(replacementMap);
  }

  /**
   * Analisa um documento. Nenhum elemento fica selecionado.
   *
   * @param reader leitor do documento.
   * @throws ParseException se o documento (ou um fragmento de substituição) não for bem formado.
   */
  public void parseDocument(Reader reader) throws ParseException {
    if (reader == null) {
      throw new IllegalArgumentException("reader não pode ser nulo");
    }
    // Parsing and replacement finish before any field is assigned. If either throws, the previous
    // document and current element stay as they were.
    final Document parsed = parse(reader);
    replaceElements(parsed, parsed.getDocumentElement());
    document = parsed;
    // The old current element belongs to the old document, so it is cleared. Callers must call
    // goToRoot after every parseDocument.
    currentElement = null;
  }

  /**
   * Vai para o elemento raiz.
   */
  public void goToRoot() {
    if (document == null) {
      throw new IllegalStateException("Nenhum documento foi analisado");
    }
    currentElement = document.getDocumentElement();
  }

  /**
   * Vai para o primeiro elemento filho do elemento corrente.
   *
   * @return {@code false} se o elemento corrente não tiver filhos.
   */
  public boolean goToFirstChild() {
    // The first child is often whitespace text, so goToElement skips non-element nodes. When this
    // returns false, the current element is unchanged.
    return goToElement(getCurrentElement().getFirstChild());
  }

  /**
   * Vai para o próximo elemento irmão do elemento corrente.
   *
   * @return {@code false} se o elemento corrente não tiver próximo irmão.
   */
  public boolean goToNextSibling() {
    return goToElement(getCurrentElement().getNextSibling());
  }

  /**
   * @return nome do elemento corrente.
   */
  public String getElementName() {
    return getCurrentElement().getTagName();
  }

  /**
   * Verifica o nome do elemento corrente.
   *
   * @param elementName nome esperado.
   * @throws ParseException se o nome for outro.
   */
  public void ensureElementName(String elementName) throws ParseException {
    final String name = getElementName();
    if (!name.equals(elementName)) {
      throw new ParseException("Esperado o elemento " + elementName + ", encontrado " + name);
    }
  }

  /**
   * @param name nome do atributo.
   * @return valor do atributo no elemento corrente.
   * @throws ParseException se o atributo não existir.
   */
  public String getAttributeValue(String name) throws ParseException {
    final Element element = getCurrentElement();
    if (!element.hasAttribute(name)) {
      throw new ParseException("Atributo " + name + " ausente no elemento " + element.getTagName());
    }
    // getAttribute alone cannot tell an absent attribute from one present with no text, so
    // hasAttribute decides first.
    return element.getAttribute(name);
  }

  /**
   * @param name nome do atributo.
   * @param defaultValue valor retornado se o atributo não existir.
   * @return valor do atributo no elemento corrente, ou o valor padrão.
   */
  public String getAttributeValue(String name, String defaultValue) {
    final Element element = getCurrentElement();
    return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
  }

  /**
   * @param name nome do atributo.
   * @return valor booleano do atributo no elemento corrente.
   * @throws ParseException se o atributo não existir ou não for "true" nem "false".
   */
  public boolean getAttributeValueAsBoolean(String name) throws ParseException {
    return toBoolean(getAttributeValue(name));
  }

  /**
   * @param name nome do atributo.
   * @param defaultValue valor retornado se o atributo não existir.
   * @return valor booleano do atributo no elemento corrente, ou o valor padrão.
   * @throws ParseException se o atributo não for "true" nem "false".
   */
  public boolean getAttributeValueAsBoolean(String name, boolean defaultValue)
    throws ParseException {
    // Null marks an absent attribute. A present attribute that is neither "true" nor "false" still
    // throws.
    final String value = getAttributeValue(name, null);
    return value == null ? defaultValue : toBoolean(value);
  }

  /**
   * @return o elemento corrente.
   * @throws IllegalStateException se não houver elemento corrente.
   */
  private Element getCurrentElement() {
    if (currentElement == null) {
      throw new IllegalStateException("Nenhum elemento corrente: chame goToRoot()");
    }
    return currentElement;
  }

  /**
   * Torna corrente o primeiro elemento a partir do nó dado, pulando os nós que não são elementos
   * (textos, comentários).
   *
   * @param node nó de partida.
   * @return {@code false} se não houver elemento.
   */
  private boolean goToElement(Node node) {
    // Starts at the given node itself and then follows its siblings. The current element changes
    // only when an element is found.
    for (Node n = node; n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        currentElement = (Element) n;
        return true;
      }
    }
    return false;
  }

  /**
   * Substitui, a partir de um elemento, os elementos cujo nome é uma chave do mapa. Os
   * descendentes são tratados antes do próprio elemento.
   *
   * @param doc documento.
   * @param element elemento.
   * @throws ParseException se um fragmento de substituição não for bem formado.
   */
  private void replaceElements(Document doc, Element element) throws ParseException {
    // The sibling is read before recursing, because the recursive call may replace child in this
    // list, and child then no longer leads to its old sibling.
    for (Node child = element.getFirstChild(); child != null;) {
      final Node next = child.getNextSibling();
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        replaceElements(doc, (Element) child);
      }
      child = next;
    }
    // Children are handled before this element, so the children moved into a replacement are
    // already processed. The replacement itself is not checked against the map again, so a
    // fragment whose root name is also a key is not replaced a second time.
    final String fragment = replacementMap.get(element.getTagName());
    if (fragment == null) {
      return;
    }
    // The fragment is parsed into its own document, so it has to be imported before it can be
    // inserted into doc. The deep import brings its children along. The fragment is parsed again
    // for every matching element.
    final Element replacement =
      (Element) doc.importNode(parse(new StringReader(fragment)).getDocumentElement(), true);
    final NamedNodeMap attributes = element.getAttributes();
    // The original attributes are set after the fragment's own, so a shared name takes the
    // original's value.
    for (int i = 0; i < attributes.getLength(); i++) {
      final Attr attribute = (Attr) attributes.item(i);
      replacement.setAttribute(attribute.getName(), attribute.getValue());
    }
    // appendChild moves the node out of element, so the loop ends once element is empty. Moved
    // children keep their order and follow any children the fragment already had.
    while (element.getFirstChild() != null) {
      replacement.appendChild(element.getFirstChild());
    }
    element.getParentNode().replaceChild(replacement, element);
  }

  /**
   * @param reader leitor do texto XML.
   * @return o documento lido.
   * @throws ParseException se o texto não for bem formado.
   */
  private static Document parse(Reader reader) throws ParseException {
    try {
      final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      return builder.parse(new InputSource(reader));
    }
    catch (SAXException | IOException | ParserConfigurationException e) {
      // The cause is kept so the underlying parser error stays visible.
      throw new ParseException("Documento XML inválido: " + e.getMessage(), e);
    }
  }

  /**
   * @param value texto.
   * @return o valor booleano do texto.
   * @throws ParseException se o texto não for "true" nem "false".
   */
  private static boolean toBoolean(String value) throws ParseException {
    // The match is exact and case-sensitive: "True", "1" or " true" are rejected.
    if ("true".equals(value)) {
      return true;
    }
    if ("false".equals(value)) {
      return false;
    }
    throw new ParseException("Valor não booleano: " + value);
  }
}
