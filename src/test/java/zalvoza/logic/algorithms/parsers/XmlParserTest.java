package zalvoza.logic.algorithms.parsers;

import zalvoza.exception.ParseException;

import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Testes de {@link XmlParser}.
 *
 */
@SuppressWarnings("nls")
public final class XmlParserTest extends TestCase {

	/**
	 * Analisa um documento XML simples, formado pela raiz e um único filho.
	 */
    public void testParseDocument1() throws ParseException {
    	
    	// XmlParser is stateful: it holds the parsed document and a current element, and every
    	// test below depends on that pair.
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz>";
    	document += "<primeiro_filho/>";
    	document += "</raiz>";
    	
    	// The text reaches the parser as characters through a StringReader, so the encoding named
    	// in the prolog is never used to decode bytes.
    	final Reader reader = new StringReader(document);
    	
    	// There is no assertion. The test passes as long as parsing completes without throwing.
    	parser.parseDocument(reader);
    }
    
	/**
	 * Tenta analisar documento informado sendo valor nulo.
	 */
    public void testParseDocument2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		// A null reader is rejected as an argument error, using the unchecked
    		// IllegalArgumentException, rather than being reported as a ParseException.
    		parser.parseDocument(null);
    		fail("Esperada IllegalArgumentException");
    	}
    	catch (IllegalArgumentException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta analisar um documento mal formado.
	 */
    public void testParseDocumentNotWellFormed() {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		parser.parseDocument(new StringReader("<raiz><filho></raiz>"));
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Vai para o nó raiz do documento analisado.
	 */
    public void testGoToRoot1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	// This passes if goToRoot does not throw after a successful parse.
    	parser.goToRoot();
    }
    
	/**
	 * Tenta ir para a raiz sem antes ter analisado o documento.
	 */
    public void testGoToRoot2() {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		// Before parseDocument there is no document, so even goToRoot fails with
    		// IllegalStateException.
    		parser.goToRoot();
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Vai para o primeiro nó filho do elemento atual, que atualmente é o nó raiz.
	 */
    public void testGoToFirstChild1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz>";
    	document += "<primeiro_filho/>";
    	document += "</raiz>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	assertTrue(parser.goToFirstChild());
    }
    
	/**
	 * Vai para o primeiro nó filho do elemento atual, sendo que o atual não possui nós
	 * filhos.
	 */
    public void testGoToFirstChild2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz>";
		document += "</raiz>";
		
		final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	// An element without children makes goToFirstChild return false instead of throwing.
    	assertFalse(parser.goToFirstChild());
    }
    
	/**
	 * Vai para o primeiro nó filho do elemento atual, sendo que o documento foi
	 * analisado mas ainda não se foi para a raiz.
	 */
    public void testGoToFirstChild3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz>";
		document += "</raiz>";
		
		final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	
    	try {
    		// Parsing alone does not select an element. goToRoot must be called before any
    		// navigation or query, otherwise IllegalStateException is thrown.
    		parser.goToFirstChild();
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Vai para o primeiro nó filho do elemento atual, sendo que ainda não foi analisado
	 * o documento.
	 */
    public void testGoToFirstChild4() {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		// Without a parsed document, navigation fails the same way as it does after parsing
    		// without goToRoot.
    		parser.goToFirstChild();
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Vai para o próximo nó irmão do elemento filho da raiz, que ainda possui um irmão.
	 */
    public void testGoToNextSibling1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz>";
		document += "<primeiro_filho/>";
		document += "<segundo_filho/>";
		document += "</raiz>";
		
		final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	parser.goToFirstChild();
    	
    	assertTrue(parser.goToNextSibling());
    }
    
	/**
	 * Vai para o próximo nó irmão do elemento filho da raiz, que não possui mais nenhum
	 * irmão.
	 */
    public void testGoToNextSibling2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz>";
		document += "<primeiro_filho/>";
		document += "</raiz>";
		
		final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	parser.goToFirstChild();
    	
    	// On the last child, goToNextSibling likewise returns false rather than throwing.
    	assertFalse(parser.goToNextSibling());
    }
    
	/**
	 * Vai para o próximo nó irmão, sendo que o documento foi analisado mas ainda não se
	 * foi para a raiz.
	 */
	public void testGoToNextSibling3() throws ParseException {
		
		final XmlParser parser = new XmlParser();
		
		String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz>";
    	document += "<primeiro_filho/>";
    	document += "<segundo_filho/>";
    	document += "</raiz>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	
		try {
			parser.goToNextSibling();
			fail("Esperada IllegalStateException");
		}
		catch (IllegalStateException exception) {
			// Não tem código
		}
	}
	
	/**
	 * Vai para o próximo nó irmão do próximo elemento do parser, sendo que este ainda
	 * não foi analisado.
	 */
    public void testGoToNextSibling4() {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		parser.goToNextSibling();
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Verifica elemento atual possuir o nome testado.
	 */
    public void testEnsureElementName1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	parser.ensureElementName("raiz");
    }
	    
	/**
	 * Verifica se o elemento atual possuir um nome não-esperado.
	 */
    public void testEnsureElementName2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		// A mismatched name is reported as a ParseException, a content error in the document.
    		// This differs from the IllegalStateException thrown when no element is current.
    		parser.ensureElementName("elemento_inexistente");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Verifica elemento atual, sendo que o documento foi analisado mas ainda não se foi
	 * para a raiz.
	 */
    public void testEnsureElementName3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();

    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);

    	parser.parseDocument(reader);
    	
    	try {
    		// The name would also mismatch here, yet IllegalStateException is expected rather than
    		// ParseException. The missing current element must therefore be detected before any
    		// name comparison.
    		parser.ensureElementName("elemento_inexistente");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Verifica elemento atual, sendo que do parser ainda não analisou o documento.
	 */
    public void testEnsureElementName4() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		parser.ensureElementName("elemento_inexistente");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo existente ao elemento atual.
	 */
    public void testGetAttributeValueString1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final String attributeValue = parser.getAttributeValue("atributo");
    	assertNotNull(attributeValue);
    	assertEquals("valor", attributeValue);
    }
    
    /**
     * Lê o valor de um nome inexistente a um elemento do documento.
     */
    public void testGetAttributeValueString2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		// Without a default, an absent attribute is an error (ParseException), never a null
    		// result.
    		parser.getAttributeValue("outro_atributo");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo inexistente num elemento que não possui atributos.
	 */
    public void testGetAttributeValueString3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		// The same ParseException is thrown when the element has no attributes at all.
    		parser.getAttributeValue("outro_atributo");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo inexistente ao elemento atual, sendo que o elemento atual
	 * ainda não foi definido.
	 */
    public void testGetAttributeValueString4() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();

    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	
    	try {
    		// The attribute is absent and no element is current either. The state error takes
    		// precedence over the ParseException expected in testGetAttributeValueString2.
    		parser.getAttributeValue("outro_atributo");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo inexistente ao elemento atual, sendo que o elemento
	 * atual ainda não foi definido.
	 */
    public void testGetAttributeValueString5() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();

    	try {
    		parser.getAttributeValue("outro_atributo");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo com valor padrão e existente ao elemento atual.
	 */
    public void testGetAttributeValueStringString1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final String defaultValue = "valor-padrão";

    	// When the attribute exists, its value is returned and the default is ignored.
    	final String attributeValue = parser.getAttributeValue("atributo", defaultValue);
    	assertNotNull(attributeValue);
    	assertEquals("valor", attributeValue);
    }
    
	/**
	 * Lê o valor de um atributo com valor padrão e inexistente ao elemento atual.
	 */
    public void testGetAttributeValueStringString2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final String defaultValue = "valor-padrão";

    	final String attributeValue = parser.getAttributeValue("outro_atributo", defaultValue);
    	// With a default, an absent attribute returns that default instead of throwing.
    	assertEquals(defaultValue, attributeValue);
    }
    
	/**
	 * Lê o valor de um atributo com valor padrão e inexistente ao elemento atual, que não
	 * possui atributos.
	 */
    public void testGetAttributeValueStringString3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final String defaultValue = "valor-padrão";
    	// An element with no attributes also falls back to the default.
    	final String attributeValue = parser.getAttributeValue("atributo", defaultValue);
    	assertEquals(defaultValue, attributeValue);
    }
    
	/**
	 * Lê o valor de um atributo existente ao elemento atual, informando um valor padrão
	 * igual a null.
	 */
    public void testGetAttributeValueStringString4() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
		// A null default does not change the lookup: an existing attribute still returns its
		// value.
		final String attributeValue = parser.getAttributeValue("atributo", null);
		assertEquals("valor", attributeValue);
	}
	
	/**
	 * Lê o valor de um atributo inexistente ao elemento atual, informando um valor padrão
	 * igual a null.
	 */
	public void testGetAttributeValueStringString5() throws ParseException {
		
		final XmlParser parser = new XmlParser();
		
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz atributo='valor'/>";
		
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
		final String attributeValue = parser.getAttributeValue("outro_atributo", null);
		// null is accepted as a default and comes back unchanged. Callers of the two-argument form
		// must handle null when they pass it.
		assertNull(attributeValue);
	}
	
	/**
	 * Lê o valor de um atributo com valor padrão e inexistente, de um elemento que não
	 * possui atributos, e tenta informar um valor padrão igual a null.
	 */
	public void testGetAttributeValueStringString6() throws ParseException {
		
		final XmlParser parser = new XmlParser();
		
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz/>";
		
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
		final String attributeValue = parser.getAttributeValue("atributo", null);
		assertNull(attributeValue);
	}
	
	/**
	 * Lê o valor de um atributo inexistente ao elemento atual, sendo que o documento foi
	 * analisado mas ainda não se foi para a raiz.
	 */
	public void testGetAttributeValueStringString7() throws ParseException {
		
		final XmlParser parser = new XmlParser();
		
		String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz atributo='valor'/>";
		
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	
    	try {
    		// Supplying a default does not bypass the state check. With no current element the
    		// call throws instead of returning null.
    		parser.getAttributeValue("outro_atributo", null);
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Lê o valor de um atributo inexistente ao elemento atual, sendo que aliás este ainda
	 * não foi analisado.
	 */
    public void testGetAttributeValueStringString8() {
    	
    	final XmlParser parser = new XmlParser();

    	try {
    		parser.getAttributeValue("outro_atributo", null);
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo para valor booleano, sendo que seu valor é equivalente a
	 * uma expressão booleana.
	 */
    public void testGetAttributeValueAsBooleanString1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='false'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	// The literal "false" is read as false; the next test covers "true".
    	final boolean value = parser.getAttributeValueAsBoolean("atributo");
    	assertFalse(value);
    }
    
	/**
	 * Tenta converter atributo para valor booleano, sendo que seu valor é equivalente a
	 * uma expressão booleana.
	 */
    public void testGetAttributeValueAsBooleanString2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='true'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final boolean value = parser.getAttributeValueAsBoolean("atributo");
    	assertTrue(value);
    }
    
	/**
	 * Tenta converter atributo para valor booleano, sendo seu valor uma String qualquer.
	 */
    public void testGetAttributeValueAsBooleanString3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	// Any value other than the boolean literals is rejected with ParseException. It is not
    	// quietly read as false, as Boolean.parseBoolean would do.
    	document += "<raiz atributo='valor não-booleano'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		parser.getAttributeValueAsBoolean("atributo");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano.
	 */
    public void testGetAttributeValueAsBooleanString4() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		// Without a default, a missing attribute fails just as it does in
    		// getAttributeValue(String).
    		parser.getAttributeValueAsBoolean("outro_atributo");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano, sendo que o elemento em
	 * si não possui nenhum atributo.
	 */
    public void testGetAttributeValueAsBooleanString5() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	try {
    		parser.getAttributeValueAsBoolean("outro_atributo");
    		fail("Esperada ParseException");
    	}
    	catch (ParseException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano, sendo que o documento
	 * foi analisado mas ainda não se foi para a raiz.
	 */
    public void testGetAttributeValueAsBooleanString6() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='valor'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	
    	try {
    		parser.getAttributeValueAsBoolean("outro_atributo");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano, sendo que o documento
	 * ainda não foi analisado.
	 */
    public void testGetAttributeValueAsBooleanString7() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		parser.getAttributeValueAsBoolean("outro_atributo");
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Tenta converter atributo existente para valor booleano, sendo seu valor equivalente
	 * a uma expressão booleana e um valor padrão oposto ao esperado também informado.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean1() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='false'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	// The default is the opposite of the stored value, so the assertion can tell the attribute
    	// apart from the fallback.
    	final boolean value = parser.getAttributeValueAsBoolean("atributo", true);
    	assertFalse(value);
    }
    
	/**
	 * Tenta converter atributo existente para valor booleano, sendo seu valor equivalente
	 * a uma expressão booleana e um valor padrão oposto ao esperado também informado.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean2() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='true'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final boolean value = parser.getAttributeValueAsBoolean("atributo", false);
    	assertTrue(value);
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean3() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='false'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	// The attribute is absent, so the default true is returned. Together with the next test,
    	// which uses false, a constant result cannot pass both.
    	final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", true);
    	assertTrue(value);
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean4() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>";
    	document += "<raiz atributo='true'/>";
    	
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", false);
    	assertFalse(value);
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean5() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
	    	
	    String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz/>";
		
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	// An element with no attributes also yields the default.
    	final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", true);
    	assertTrue(value);
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean6() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
	    	
	    String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<raiz/>";
		
    	final Reader reader = new StringReader(document);
    	
    	parser.parseDocument(reader);
    	parser.goToRoot();
    	
    	final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", false);
    	assertFalse(value);
    }
    
	/**
	 * Tenta converter atributo inexistente para valor booleano, sendo que o documento
	 * ainda não foi analisado.
	 */
    public void testGetAttributeValueAsBooleanStringBoolean7() throws ParseException {
    	
    	final XmlParser parser = new XmlParser();
    	
    	try {
    		// The default is likewise not returned when no document has been parsed.
    		parser.getAttributeValueAsBoolean("outro_atributo", true);
    		fail("Esperada IllegalStateException");
    	}
    	catch (IllegalStateException exception) {
    		// Não tem código
    	}
    }
    
	/**
	 * Substitui o tipo do elemento do parser, adotado a partir da raiz.
	 */
    public void testReplaceElement() throws ParseException {
    	
    	// Nomes do elemento de entrada e de saída
    	final String fromElement = "entrada";
    	final String toElement = "saida";
    	
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	// The map is keyed by the input element name, and its value is XML markup, not a bare
    	// name. The parser takes the new element name, and any attributes, from that markup.
    	replacementMap.put(fromElement, "<" + toElement + "/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);
    	
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<" + fromElement + "/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		// The name reported is the one from the replacement markup, not the one written in the
		// parsed document.
		final String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
	}
    
	/**
	 * Substitui o tipo do elemento do parser, adotando um novo atributo no elemento de
	 * saída.
	 */
	public void testReplaceElementWithOutputAttributes() throws ParseException {
    	
		// Nome do elemento de entrada e de saída e o atributo de saída
    	final String fromElement = "entrada";
    	final String toElement = "saida";
		final String firstAttribute = "atributo";
		final String firstAttributeValue = "valor";
    	
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	// Spaces around '=' are valid XML. This fragment adds an attribute that the input element
    	// lacks.
    	replacementMap.put(fromElement, "<" + toElement + " " + firstAttribute + " = '" +
    			firstAttributeValue + "'/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);
    	
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<" + fromElement + "/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		final String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
		
		// The attribute defined only in the replacement markup can be read on the replaced
		// element.
		final String attributeValue = parser.getAttributeValue(firstAttribute);
		assertEquals(firstAttributeValue, attributeValue);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, adotando o atributo do elemento de entrada.
	 */
	public void testReplaceElementWithInputAttributes() throws ParseException {
    	
		// Nomes do elemento de entrada e de saída
    	final String fromElement = "entrada";
    	final String toElement = "saida";
    	
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	replacementMap.put(fromElement, "<" + toElement + "/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);

    	final String attributeName = "atributo";
    	final String attributeValue = "valor";
    	
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		// Here the attribute sits on the input element, and the replacement markup has none.
		document += "<" + fromElement + " " + attributeName + " = '" + attributeValue
				+ "'/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		final String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
		
		final String valor = parser.getAttributeValue(attributeName);
		// The input element's attribute is carried over to the replaced element.
		assertEquals(attributeValue, valor);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, mantendo tanto o atributo do elemento de
	 * saída quanto o do elemento de entrada.
	 */
	public void testReplaceElementWithInputAndOutputAttributes() throws ParseException {
    	
		// Nomes do elemento de entrada e de saída, e seu atributo de saída
    	final String fromElement = "entrada";
    	final String toElement = "saida";
    	final String outputAttribute = "atributo_saida";
    	final String outputAttributeValue = "valor_saida";
		
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	replacementMap.put(fromElement, "<" + toElement + " " + outputAttribute + " = '" +
    			outputAttributeValue + "'/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);

    	final String inputAttribute = "atributo_entrada";
    	final String inputAttributeValue = "valor_entrada";
    	
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<" + fromElement + " " + inputAttribute + " = '" +
				inputAttributeValue + "'/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		final String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
		
		final String outputAttributeCurrentValue = parser
				.getAttributeValue(outputAttribute);
		assertEquals(outputAttributeValue, outputAttributeCurrentValue);
		
		final String inputAttributeCurrentValue = parser
				.getAttributeValue(inputAttribute);
		// Attributes are merged. The fragment's own attribute, checked just above, survives
		// alongside the one copied from the input element.
		assertEquals(inputAttributeValue, inputAttributeCurrentValue);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, adotando o atributo do elemento de entrada,
	 * que tinha o mesmo nome ao do elemento de saída.
	 */
	public void testReplaceElementWithInputAndOutputCommonAttributes()
			throws ParseException {
    	
		// Nomes do elemento de entrada e de saída, e do atributo
    	final String fromElement = "entrada";
    	final String toElement = "saida";
    	final String attribute = "atributo_saida";
    	final String outputAttributeValue = "valor_saida";
		
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	replacementMap.put(fromElement, "<" + toElement + " " + attribute + " = '" +
    			outputAttributeValue + "'/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);

    	final String inputAttributeValue = "valor_entrada";
    	
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<" + fromElement + " " + attribute + " = '" +
				inputAttributeValue + "'/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		final String elementName = parser.getElementName();
		// Even when the attributes clash, the element name still comes from the replacement
		// markup.
		assertEquals(toElement, elementName);
		
		// Both the input element and the replacement markup carry an attribute with this name. The
		// value from the input document wins: "valor_entrada" is expected here, not the
		// "valor_saida" written in the map.
		final String inputAttributeCurrentValue = parser.getAttributeValue(attribute);
		assertEquals(inputAttributeValue, inputAttributeCurrentValue);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, adotando os nós filhos do elemento de
	 * entrada.
	 */
	public void testReplaceElementWithInputChildNodes() throws ParseException {
		
		// Mapa de substituição
		final String fromElement = "entrada";
		final String toElement = "saida";
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	replacementMap.put(fromElement, "<" + toElement + "/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);

    	// Nomes dos elementos-filhos no documento de entrada
		final String firstChild = "filho_1";
		final String secondChild = "filho_2";
		final String thirdChild = "filho_3";
		final String thirdFirstChild = "neto";
    	
    	String document = "";
		// The trailing newlines are deliberate whitespace between elements. The navigation
		// assertions below rely on it being ignored.
		document += "<?xml version='1.0' encoding='utf-8'?>\n";
		document += "<" + fromElement + ">\n";
		document += "<" + firstChild + "/>\n";
		document += "<" + secondChild + "/>\n";
		document += "<" + thirdChild + ">\n";
		document += "<" + thirdFirstChild + "/>\n";
		document += "</" + thirdChild + ">\n";
		document += "</" + fromElement + ">";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		// The map only supplies a bare replacement element, yet the children written under the
		// input element are expected to stay under the replaced one.
		String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
		
		// The document in this test has a newline after every tag, so the root also holds
		// whitespace text. goToFirstChild is still expected to land on filho_1, so navigation has
		// to step over non-element nodes.
		assertTrue(parser.goToFirstChild());
		elementName = parser.getElementName();
		assertEquals(firstChild, elementName);
		
		// goToNextSibling moves through the children of the same parent in document order.
		assertTrue(parser.goToNextSibling());
		elementName = parser.getElementName();
		assertEquals(secondChild, elementName);
		
		assertTrue(parser.goToNextSibling());
		elementName = parser.getElementName();
		assertEquals(thirdChild, elementName);
		
		// goToFirstChild descends from whichever element is current, not only from the root. Here
		// it goes from filho_3 to neto.
		assertTrue(parser.goToFirstChild());
		elementName = parser.getElementName();
		assertEquals(thirdFirstChild, elementName);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, adotando os nós filhos do elemento de saída.
	 */
	public void testReplaceElementWithOutputChildNodes() throws ParseException {
		
		// Nomes dos elementos-filhos no documento de saída
		final String fromElement = "entrada";
		final String toElement = "saida";
		final String firstChild = "filho_1";
		final String secondChild = "filho_2";
		final String thirdChild = "filho_3";
		final String thirdFirstChild = "neto";
		
		// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	
    	// The replacement value is an element fragment with no XML declaration. Its whole subtree,
    	// down to the grandchild, is expected to appear in place of the input element.
    	String secondDocument = "";
    	secondDocument += "<" + toElement + ">\n";
    	secondDocument += "<" + firstChild + "/>\n";
    	secondDocument += "<" + secondChild + "/>\n";
    	secondDocument += "<" + thirdChild + ">\n";
    	secondDocument += "<" + thirdFirstChild + "/>\n";
    	secondDocument += "</" + thirdChild + ">\n";
    	secondDocument += "</" + toElement + ">";
    	
    	replacementMap.put(fromElement, secondDocument);
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);
    	
    	String document = "";
    	document += "<?xml version='1.0' encoding='utf-8'?>\n";
    	document += "<" + fromElement + "/>";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		String elementName = parser.getElementName();
		assertEquals(toElement, elementName);
		
		// The input element is empty, so every child reached from here on comes from the
		// replacement fragment.
		assertTrue(parser.goToFirstChild());
		elementName = parser.getElementName();
		assertEquals(firstChild, elementName);
		
		assertTrue(parser.goToNextSibling());
		elementName = parser.getElementName();
		assertEquals(secondChild, elementName);
		
		assertTrue(parser.goToNextSibling());
		elementName = parser.getElementName();
		assertEquals(thirdChild, elementName);
		
		assertTrue(parser.goToFirstChild());
		elementName = parser.getElementName();
		assertEquals(thirdFirstChild, elementName);
	}
	
	/**
	 * Substitui o tipo do elemento do parser, sendo de 1 nível mais baixo da raiz.
	 */
	public void testReplaceElementNotRootElement() throws ParseException {
    	
		// Nome do elemento de entrada e de saída
    	final String fromElement = "entrada";
    	final String toElement = "saida";
    	
    	// Mapa de substituição
    	final Map<String, String> replacementMap = new HashMap<String, String>();
    	replacementMap.put(fromElement, "<" + toElement + "/>");
    	
    	// Parser propriamente dito
    	final XmlParser parser = new XmlParser(replacementMap);
    	
    	final String rootElementName = "raiz";
    	String document = "";
		document += "<?xml version='1.0' encoding='utf-8'?>";
		document += "<" + rootElementName + ">";
		document += "<" + fromElement + "/>";
		document += "</" + rootElementName + ">";
		
    	final Reader reader = new StringReader(document);
		
		parser.parseDocument(reader);
		parser.goToRoot();
		
		String elementName = parser.getElementName();
		assertEquals(rootElementName, elementName);
		// Replacement is not limited to the root. The root keeps its own name, and only the nested
		// "entrada" is reported as "saida".
		assertTrue(parser.goToFirstChild());
		
		elementName = parser.getElementName();
		assertEquals(toElement, elementName);
	}

	/**
	 * Substitui elementos irmãos: cada um deles é trocado, não só o primeiro.
	 */
	public void testReplaceSiblingElements() throws ParseException {
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put("entrada", "<saida/>");
		final XmlParser parser = new XmlParser(replacementMap);
		parser.parseDocument(new StringReader("<raiz><entrada/><entrada/></raiz>"));
		parser.goToRoot();
		assertTrue(parser.goToFirstChild());
		assertEquals("saida", parser.getElementName());
		assertTrue(parser.goToNextSibling());
		assertEquals("saida", parser.getElementName());
	}
}
