/*
 * Exercises URLListParameter through its InputURLListParameter and OutputURLListParameter
 * subclasses. The tests check that constructor arguments come back through the getters, that the
 * value list converts to and from a text form, and that getCommandLine renders that list for a
 * given file separator. The text form read by setValueAsText and written by getValueAsText joins
 * entries with "|". Each entry is a path, a file type, a protocol token and an optional host,
 * joined by ":". Every test builds its own parameter, so no state is shared, and construction
 * tests route their checks through assertURLListParameter.
 */
package zalvoza.logic.algorithms.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.CommandLineBuilder;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

public final class URLListParameterTest {
	/**
	 * The baseline construction case is one path-only value, every protocol allowed and no
	 * sorting. Every getter should return exactly what was passed in.
	 */
	@Test
	public void testURLListParameterWithSingleValidValue(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		// The pattern holds two placeholders. The command-line tests show the parameter name
		// filling the first and the rendered paths filling the second.
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		// EnumSet.allOf puts every URLProtocol constant into the allowed set, so these
		// construction tests apply no protocol restriction.
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		// A path-only URLValue, which the rendering tests show with type UNKNOWN and protocol
		// project.
		URLValue value = new URLValue("test.txt");
		values.add(value);
		
		// The list given here is later compared with getDefaultValue and getValue by equality, not
		// identity, so the parameter is free to hold its own copy.
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode, mustSort, 
				allowedProtocols);
		// mustExist is handed to the helper only as an expectation, because the constructor never
		// receives it. The expected true therefore has to come from the input subclass itself.
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * Same as the single-value case but with three entries. Because mustSort is false, the helper
	 * expects getValue in insertion order: test.txt, test2.txt, test3.txt.
	 */
	@Test
	public void testURLListParameterWithMultipleValidValue(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value1 = new URLValue("test.txt");
		URLValue value2 = new URLValue("test2.txt");
		URLValue value3 = new URLValue("test3.txt");
		values.add(value1);
		values.add(value2);
		values.add(value3);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode,
				mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * Only isOptional changes, to false. The constructor accepts a required parameter that already
	 * carries a value.
	 */
	@Test
	public void testURLListParameterWithNonOptionalValue(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode,
				mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort,localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * A null file type is accepted and getFileType hands it back as null. By contrast, a null
	 * name, label or description is rejected in the tests below.
	 */
	@Test
	public void testURLListParameterWithNullFileType(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = null;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode,
				mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible,
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * Name, type and values are all null here. Other tests construct with a null type and with a
	 * null list without error, so the IllegalArgumentException can only be attributed to the null
	 * name.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullName(){
		
		String name = null;
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = null;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = null;
		
		new InputURLListParameter(name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		
	}
	
	/**
	 * As with the name, the null label is the only argument here that other tests do not accept,
	 * so it alone accounts for the IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullLabel(){
		
		String name = "Nome do parâmetro";
		String label = null;
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = null;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = null;
		
		new InputURLListParameter(name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		
	}
	
	/**
	 * This combines mustSort true with a null list, which testAddElementWithSortedValue constructs
	 * without error. The exception therefore comes from the null description.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullDescription(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = null;
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = null;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustSort = true;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = null;
		
		new InputURLListParameter(name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		
	}
	
	/**
	 * A pattern may hold the value placeholder alone. The constructor stores it unchanged and
	 * getCommandLinePattern returns it verbatim.
	 */
	@Test
	public void testURLListParameterWithValueOnlyCommandLinePattern(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode, mustSort, 
				allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * DIRECTORY mode is stored and returned by getMode. The extensionless value "test" is accepted
	 * as given.
	 */
	@Test
	public void testURLListParameterWithDirectoryMode(){
		
		FileParameterMode mode = FileParameterMode.DIRECTORY;
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort,localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * Same check with DIRECTORY_AND_REGULAR_FILE, which round-trips through getMode like the other
	 * modes.
	 */
	@Test
	public void testURLListParameterWithDirectoryAndFileMode(){
		
		FileParameterMode mode = FileParameterMode.DIRECTORY_AND_REGULAR_FILE;
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);
		
		URLListParameter parameter = new InputURLListParameter(name, label, description, values, 
				isOptional, isVisible, commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * Built with the output subclass and the same kind of arguments as the input tests. Here
	 * mustExist is expected false rather than true, so that flag follows from which subclass is
	 * instantiated.
	 */
	@Test
	public void testURLListParameterWithExistingFile(){
		
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		boolean mustExist = false;
		boolean mustSort = false;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);
		
		URLListParameter parameter = new OutputURLListParameter(name, label, description, values, isOptional, 
				isVisible, commandLinePattern, localization, type, mode, mustSort, allowedProtocols);
		assertURLListParameter(name, label, description, values, isOptional, isVisible, 
				commandLinePattern, type, mode, mustExist, mustSort, localization, allowedProtocols, parameter);
		
	}
	
	/**
	 * With no list at all, getValueAsText returns null rather than an empty string.
	 */
	@Test
	public void testGetValueAsTextWithNullValue(){
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		assertNull(parameter.getValueAsText());
		
	}
	
	/**
	 * One entry renders as path, type and protocol joined by ":". This value has no protocol of
	 * its own, so the protocol slot shows project. For "dir1/dir2/arq" with type DOC the expected
	 * text is dir1/dir2/arq:DOC:project.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithFileType(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		// The parameter's own file type, TEXT, does not replace the entry's DOC.
		assertEquals("dir1/dir2/arq:" + "DOC" + ":project", parameter.getValueAsText());
		
	}
	
	/**
	 * Entries keep list order and are joined by "|" with no trailing separator.
	 */
	@Test
	public void testGetValueAsTextWithMultipleFileValueWithFileType(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq", "DOC");
		URLValue file2 = new URLValue("dir1/dir2/text", "TEXT");
		values.add(file1);
		values.add(file2);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		// Traced: arq with DOC, then text with TEXT, give
		// dir1/dir2/arq:DOC:project|dir1/dir2/text:TEXT:project.
		assertEquals("dir1/dir2/arq:"+ "DOC" +":project|dir1/dir2/text:"
				+ "TEXT"+":project", parameter.getValueAsText());
		
		
	}
	
	/**
	 * An explicit PROJECT protocol renders as the lower-case token project, the same text that
	 * fills in for a missing protocol above.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithProjectProtocol(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		
		assertEquals("dir1/dir2/arq:"+ "TEXT" +":project", parameter.getValueAsText());
		
		
	}
	
	/**
	 * LOCAL renders as local in the third field.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithLocalProtocol(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.LOCAL);
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		
		assertEquals("dir1/dir2/arq:"+ "TEXT" +":local", parameter.getValueAsText());
		
		
	}	
	
	/**
	 * SGA renders as sga. With no host, the entry ends right after the protocol with no empty
	 * fourth field.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithSGAProtocol(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA);
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		
		assertEquals("dir1/dir2/arq:"+ "TEXT" +":sga", parameter.getValueAsText());
		
		
	}		
	
	/**
	 * A host becomes a fourth ":"-separated field after the protocol, giving
	 * dir1/dir2/arq:TEXT:sga:sga-name.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithHost(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA, "sga-name");
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		
		assertEquals("dir1/dir2/arq:"+ "TEXT" +":sga:sga-name", parameter.getValueAsText());
		
		
	}	
	
	/**
	 * A null protocol paired with a host still fills the protocol slot, using the type of
	 * getDefaultProtocol. The host therefore stays in the fourth field instead of shifting into
	 * the third.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithNullProtocol(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", null, "sga-name");
		values.add(file);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		
		// The expected protocol is read from getDefaultProtocol rather than written as a literal,
		// so this test keeps passing if the default changes.
		assertEquals("dir1/dir2/arq:"+ "TEXT" + ":" + 
				parameter.getDefaultProtocol().getType() + ":sga-name", parameter.getValueAsText());
		
		
	}
	
	/**
	 * Mixes every rendering case in one list: an explicit protocol, no protocol (the default fills
	 * in), no type (UNKNOWN) and a host. Leading "/" characters in paths are kept.
	 */
	@Test
	public void testGetValueAsTextWithMultipleFilesValueWithMultipleProtocols(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("data/proj.txt", "TEXT", URLProtocol.PROJECT);
		URLValue file2 = new URLValue("public/ftp.doc", "DOC");
		URLValue file3 = new URLValue("/tmp/files/1",  null, URLProtocol.LOCAL);
		URLValue file4 = new URLValue("/sgad/s/arq.xml", "XML", URLProtocol.SGA, "mysgad");
		values.add(file1);
		values.add(file2);
		values.add(file3);
		values.add(file4);
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		// Traced entry by entry: project stays project, ftp.doc takes the default protocol,
		// /tmp/files/1 gets UNKNOWN for its null type, and the last entry becomes
		// /sgad/s/arq.xml:XML:sga:mysgad.
		assertEquals("data/proj.txt:"+ "TEXT" +":project|public/ftp.doc:"
				+ "DOC"+":"+parameter.getDefaultProtocol().getType()+ "|"
				+ "/tmp/files/1:" + "UNKNOWN" + ":local|" + "/sgad/s/arq.xml:" 
				+ "XML" + ":sga:mysgad", parameter.getValueAsText());
		
	}
	
	/**
	 * A missing type renders as UNKNOWN, so the type slot is filled even when the value has none.
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithNoFileType(){
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq");
		values.add(file);

		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		assertEquals("dir1/dir2/arq:"+"UNKNOWN"+":project", parameter.getValueAsText());	
		
	}
	
	/**
	 * setValueAsText(null) discards the current list entirely. getValue goes from the one-entry
	 * list to null, not to an empty list.
	 */
	@Test
	public void testSetValueAsTextWithNullValue() throws ParseException{
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);

		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		
		// Before the change, the current value equals the list given to the constructor.
		assertEquals(values, parameter.getValue());
		
		parameter.setValueAsText(null);
		
		assertNull(parameter.getValue());
		
	}
	
	/**
	 * Parsing is the inverse of rendering. UNKNOWN maps back to a value with no type, and a
	 * missing protocol field yields a value equal to one built from the path alone.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithNoFileType() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq1:UNKNOWN");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq1");
		values.add(file);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * The text is split on "|" into two entries that come back in text order. The first is untyped
	 * and the second is typed DOC.
	 */
	@Test
	public void testSetValueAsTextWithMultipleFilesValue() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq1:UNKNOWN|dir1/dir2/arq2"+":"+"DOC");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		values.add(file1);
		values.add(file2);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * With mustSort true, addElement keeps the list ordered. Adding arq3, arq2 and arq1 in that
	 * order leaves getValue as arq1, arq2, arq3. The parameter starts with a null list, so the
	 * first addElement must produce one.
	 */
	@Test
	public void testAddElementWithSortedValue() throws ParseException{
		
		boolean mustSort = true;
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, mustSort, EnumSet.allOf(URLProtocol.class));

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		URLValue file3 = new URLValue("dir1/dir2/arq3", "DOC", URLProtocol.PROJECT);
		values.add(file1);
		values.add(file2);
		values.add(file3);
		parameter.addElement(file3);
		parameter.addElement(file2);
		parameter.addElement(file1);
		assertEquals(values, parameter.getValue());
		
		
	}
	
	/**
	 * With mustSort false, addElement appends. The expected list is therefore built in the same
	 * arq3, arq2, arq1 order as the calls.
	 */
	@Test
	public void testAddElementWithUnSortedValue() throws ParseException{
		
		boolean mustSort = false;
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, mustSort, EnumSet.allOf(URLProtocol.class));

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		URLValue file3 = new URLValue("dir1/dir2/arq3", "DOC", URLProtocol.PROJECT);
		values.add(file3);
		values.add(file2);
		values.add(file1);
		parameter.addElement(file3);
		parameter.addElement(file2);
		parameter.addElement(file1);
		assertEquals(values, parameter.getValue());
		
		
	}
	
	
	/**
	 * Two fields, path and type, are enough. The missing protocol yields a value equal to one made
	 * with the two-argument URLValue constructor.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithFileType() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"DOC");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * A protocol token that names no URLProtocol raises IllegalArgumentException, not the declared
	 * ParseException. Callers that catch only ParseException will not see it.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testSetValueAsTextWithSingleFileValueWithInvalidProtocol() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":invalido");
		
	}
	
	/**
	 * The allowed set holds only SGA, yet the project entry is stored as parsed. As exercised
	 * here, setValueAsText does not check the entry against getAllowedProtocols.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithNonAllowedProtocol() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.of(URLProtocol.SGA));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":project");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);
		
		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * The lower-case token project parses to URLProtocol.PROJECT, matching what getValueAsText
	 * writes.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithProjectProtocol() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":project");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);
		
		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * The token local parses to URLProtocol.LOCAL.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithLocalProtocol() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":local");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.LOCAL);
		values.add(file);
		
		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * The token sga parses to URLProtocol.SGA. The command-line tests pass upper-case SGA and
	 * LOCAL and get the same protocols, so the token is read without regard to case.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithSGAProtocol() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":sga");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA);
		values.add(file);
		
		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * A fourth field is read as the host, mirroring the form getValueAsText produces.
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithHost() throws ParseException{
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));

		parameter.setValueAsText("dir1/dir2/arq"+":"+"TEXT"+":sga:sga-name");
		
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA, "sga-name");
		values.add(file);
		
		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * getCommandLine fills the pattern with the name, then "=", then the rendered path, then a
	 * space and localization=protocol. A project path is prefixed with the PROJECT_DIR reference
	 * from CommandLineBuilder plus the context's separator.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithProjectProtocolWithUnixSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));
		// Only the third argument, the file separator, is set. Nothing else in the context is
		// needed for this rendering.
		CommandLineContext context = new CommandLineContext(null, null, '/', null, null, null, null, null,null, false, null);
		// There is no protocol field, so the default project protocol applies and the path is
		// joined to the project directory reference.
		parameter.setValueAsText("dir1/dir2/dir3:DIRECTORY_TYPE");
		// Traced: dir1/dir2/dir3 becomes the reference followed by /dir1/dir2/dir3, then "
		// Localizacao=project".
		assertEquals("PARAM_NAME=" + CommandLineBuilder.makeEnvironmentVariableReference(
				EnvironmentVariable.PROJECT_DIR)+"/dir1/dir2/dir3 Localizacao=project", 
				parameter.getCommandLine(context));
		
	}
	
	/**
	 * Same as the Unix case with a backslash separator. The reference and the path are joined with
	 * "\" and the path's own backslashes stay as typed.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithProjectProtocolWithWindowsSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(null, null, '\\', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("dir1\\dir2\\dir3:DIRECTORY_TYPE");
		assertEquals("PARAM_NAME=" + CommandLineBuilder.makeEnvironmentVariableReference(
				EnvironmentVariable.PROJECT_DIR)+"\\dir1\\dir2\\dir3 Localizacao=project", 
				parameter.getCommandLine(context));
		
	}	
	
	/**
	 * A local path goes onto the line as given, with no project prefix. Its drive-letter colon is
	 * not taken as a field separator.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithLocalProtocolWithWindowsSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(null, null, '\\', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("c:\\dir1\\dir2\\dir3:DIRECTORY_TYPE:LOCAL");
		assertEquals("PARAM_NAME=" + "c:\\dir1\\dir2\\dir3 Localizacao=local", 
				parameter.getCommandLine(context));
		
	}		
	
	/**
	 * An SGA path is also written verbatim; only project paths get the directory prefix.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithSgaProtocolWithUnixSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));

		CommandLineContext context = new CommandLineContext(null, null, '/', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("/dir1/dir2/dir3:DIRECTORY_TYPE:SGA");
		assertEquals("PARAM_NAME=/dir1/dir2/dir3 Localizacao=sga", 
				parameter.getCommandLine(context));
		
	}	
	
	/**
	 * An SGA entry with a Windows drive path gives the same result shape as the Unix case, with
	 * the path unchanged.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithSgaProtocolWithWindowsSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));

		CommandLineContext context = new CommandLineContext(null, null, '\\', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("c:\\dir1\\dir2\\dir3:DIRECTORY_TYPE:SGA");
		assertEquals("PARAM_NAME=c:\\dir1\\dir2\\dir3 Localizacao=sga", 
				parameter.getCommandLine(context));
		
	}	
	
	/**
	 * A local Unix path is written verbatim, matching the SGA case except for the localization
	 * token.
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithLocalProtocolWithUnixSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(null, null, '/', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("/dir1/dir2/dir3:DIRECTORY_TYPE:LOCAL");
		assertEquals("PARAM_NAME=/dir1/dir2/dir3 Localizacao=local", 
				parameter.getCommandLine(context));
		
	}	
	
	/**
	 * A drive path with forward slashes keeps its "c:" prefix when parsed. The first colon belongs
	 * to the path, not to the field list.
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsPathWithUnixSeparator() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String path = "c:/dir1/dir2/arq.txt";
		parameter.setValueAsText(path +":TEXT:local");
		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * Backslashes in a parsed path are kept as typed, so getValue holds c:\dir1\dir2\arq.txt
	 * unchanged.
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsPath() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String path = "c:\\dir1\\dir2\\arq.txt";
		parameter.setValueAsText(path +":TEXT:local");
		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * The drive root c:\ is taken as the whole path even though it sits right before the next ":".
	 * The result is a value with path c:\, type DIRECTORY_TYPE and protocol local.
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsRootDir() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String path = "c:\\";
		parameter.setValueAsText(path +":" + "DIRECTORY_TYPE" + ":local");
		URLValue file = new URLValue(path, "DIRECTORY_TYPE", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);

		assertEquals(values, parameter.getValue());	
		
	}
	
	/**
	 * A forward-slash drive path renders unchanged, so it round-trips with the matching parsing
	 * test.
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsPathWithUnixSeparator() throws ParseException {
		
		String path = "c:/dir1/dir2/arq.txt";
		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String valueAsText = path +":TEXT:local";
		
		assertEquals(valueAsText, parameter.getValueAsText());	
		
	}
	
	/**
	 * Rendering turns backslashes into "/": c:\dir1\dir2\arq.txt becomes c:/dir1/dir2/arq.txt.
	 * This differs from parsing, which keeps backslashes.
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsPath() throws ParseException {
		
		URLValue file = new URLValue("c:\\dir1\\dir2\\arq.txt", "TEXT", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String valueAsText = "c:/dir1/dir2/arq.txt:TEXT:local";
		
		assertEquals(valueAsText, parameter.getValueAsText());	
		
	}
	
	/**
	 * The root c:\ renders as c:/, so the whole entry reads c:/:DIRECTORY_TYPE:local.
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsRootDir() throws ParseException {
		
		URLValue file = new URLValue("c:\\", "DIRECTORY_TYPE", URLProtocol.LOCAL);
		
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, true, EnumSet.allOf(URLProtocol.class));
		String valueAsText = "c:/" + ":" + "DIRECTORY_TYPE"+":local";
		
		assertEquals(valueAsText, parameter.getValueAsText());	
		
	}
	
	/**
	 * Several paths share one name=value pair and are joined by ",". Each project path gets its
	 * own directory prefix, and the localization field appears only once at the end.
	 */
	@Test
	public void testGetCommandLineWithMultipleFiles() throws ParseException {
		
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.DIRECTORY, false, EnumSet.allOf(URLProtocol.class));

		CommandLineContext context = new CommandLineContext(null, null, '/', null, null, null, null, null, null, false, null);
		parameter.setValueAsText("dir1/dir2/a.txt"+":"+"TEXT" 
				+ "|" + "dir1/dir2/test.xml" + ":" + "XML");
		String proj = CommandLineBuilder.makeEnvironmentVariableReference(EnvironmentVariable.PROJECT_DIR);
		// Traced: a.txt and test.xml become proj/dir1/dir2/a.txt,proj/dir1/dir2/test.xml, where
		// proj is the PROJECT_DIR reference.
		assertEquals("PARAM_NAME=" + proj + "/dir1/dir2/a.txt," + proj +"/dir1/dir2/test.xml Localizacao=project", 
				parameter.getCommandLine(context));		
		
	}
	
	/**
	 * With no value, the command line is null. The context is null as well, so this case must
	 * return without needing the context.
	 */
	@Test
	public void testGetCommandLineWithNullValue() {
		URLListParameter parameter = new InputURLListParameter("PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		assertNull(parameter.getCommandLine(null));		
	}
	
	/**
	 * A value with more than path, type, protocol and host is rejected with ParseException.
	 */
	@Test(expected = ParseException.class)
	public void testSetValueAsTextWithTooManyFields() throws ParseException {
		// Every field before the extra one is valid on its own, as the host test shows, so only
		// the field count causes the failure.
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		parameter.setValueAsText("dir1/arq:TEXT:sga:sga-name:extra");
	}

	/**
	 * The value is a copy of the default list: adding an element leaves the default as given.
	 */
	@Test
	public void testAddElementKeepsDefaultValue() {
		// The caller's list starts with one entry and is checked afterwards to see whether
		// addElement wrote through to it.
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(new URLValue("dir1/arq1"));
		URLListParameter parameter = new InputURLListParameter("Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO",
				"Localizacao", "TEXT", FileParameterMode.REGULAR_FILE, false, EnumSet.allOf(URLProtocol.class));
		parameter.addElement(new URLValue("dir1/arq2"));
		assertEquals(1, values.size());
		assertEquals(values, parameter.getDefaultValue());
		// The current value grew to two entries, while both the caller's list and getDefaultValue
		// still hold one.
		assertEquals(2, parameter.getValue().size());
	}

	/**
	 * Compares every getter with the constructor inputs. mustExist arrives separately because the
	 * constructor never takes it and its expected value depends on the subclass under test.
	 */
	private void assertURLListParameter(String name, String label, String description,
			List<URLValue> value, boolean isOptional, boolean isVisible, String commandLinePattern,
			String type, FileParameterMode mode, boolean mustExist, boolean mustSort, String localization,
			EnumSet<URLProtocol> allowedProtocols, URLListParameter parameter) {
		
		assertNotNull(parameter);
		assertEquals(name, parameter.getName());
		assertEquals(label, parameter.getLabel());
		assertEquals(description, parameter.getDescription());
		assertEquals(Boolean.valueOf(isOptional), Boolean.valueOf(parameter.isOptional()));
		assertEquals(commandLinePattern, parameter.getCommandLinePattern());
		assertEquals(type, parameter.getFileType());
		assertEquals(mode, parameter.getMode());
		assertEquals(Boolean.valueOf(isVisible), Boolean.valueOf(parameter.isVisible()));
		// The default value is compared in the order given, whereas the current value checked
		// below may be reordered.
		assertEquals(value, parameter.getDefaultValue());
		assertEquals(Boolean.valueOf(mustExist), Boolean.valueOf(parameter.mustExist()));
		assertEquals(Boolean.valueOf(mustSort), Boolean.valueOf(parameter.mustSort()));
		
		List<URLValue> paramValue;
		// When sorting is on, the current value is expected in the natural order of URLValue. A
		// sorted copy is built so the caller's list, already compared with getDefaultValue, is not
		// reordered in place.
		if (mustSort) {
			paramValue = new ArrayList<URLValue>(value);
			Collections.sort(paramValue);
		}
		else {
			// Without sorting, the current value should equal the default list in the same order.
			paramValue = value;
		}
		assertEquals(paramValue, parameter.getValue());
		
		assertEquals(localization, parameter.getLocalization());
		// The allowed protocols are compared as sets, so only membership matters.
		assertEquals(allowedProtocols, parameter.getAllowedProtocols());
		
	}

}
