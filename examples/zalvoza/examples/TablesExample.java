/*
 * Builds a demo window on the Swing event thread that shows two configurable tables side by side,
 * one of people and one of communities. The same Person objects fill the people table and the
 * community member lists. Each table keeps its visible columns and takes its rows from updateRows.
 * The panel then wraps each table under its label, and the frame displays the panel.
 */
package zalvoza.examples;

import zalvoza.client.facilities.configurabletable.UI.ORIENTATION;
import zalvoza.client.facilities.configurabletable.UI.Panel4Tables;
import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;
import zalvoza.client.facilities.configurabletable.model.AgeColumn;
import zalvoza.client.facilities.configurabletable.model.Community;
import zalvoza.client.facilities.configurabletable.model.CommunityNameColumn;
import zalvoza.client.facilities.configurabletable.model.NameColumn;
import zalvoza.client.facilities.configurabletable.model.NumberOfMembersColumn;
import zalvoza.client.facilities.configurabletable.model.Person;
import zalvoza.client.facilities.configurabletable.table.ConfigurableTable;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Exemplo: uma janela com um {@link Panel4Tables} de uma tabela de pessoas e uma de comunidades.
 */
public final class TablesExample {

  /**
   * @param args não usados.
   */
  public static void main(String[] args) {
    // Swing components are built and shown on the event dispatch thread, so all setup runs inside
    // this task.
    SwingUtilities.invokeLater(() -> {
      Person ana = new Person("Ana", 34);
      Person bruno = new Person("Bruno", 52);
      Person carla = new Person("Carla", 27);

      // Both columns are visible. A null string provider makes the renderer draw the raw value,
      // and the alignment constant sets each cell's horizontal alignment.
      List<IConfigurableColumn<Person>> personColumns = Arrays.asList(
        new NameColumn("name", true, null, SwingConstants.LEFT),
        new AgeColumn("age", true, null, SwingConstants.RIGHT));
      // With a null filter, updateRows shows every row given, so this table displays all three
      // people.
      ConfigurableTable<Person> people = new ConfigurableTable<>("people", personColumns, null);
      people.updateRows(Arrays.asList(ana, bruno, carla));

      List<IConfigurableColumn<Community>> communityColumns = Arrays.asList(
        new CommunityNameColumn("name", true, null, SwingConstants.LEFT),
        new NumberOfMembersColumn("members", true, null, SwingConstants.CENTER));
      ConfigurableTable<Community> communities =
        new ConfigurableTable<>("communities", communityColumns, null);
      communities.updateRows(Arrays.asList(
        new Community("Xadrez", Arrays.asList(ana, bruno)),
        new Community("Corrida", Arrays.asList(carla))));

      // Horizontal orientation gives a GridLayout of one row, adding a column for each table
      // added.
      Panel4Tables panel = new Panel4Tables("example", ORIENTATION.horizontal);
      // The Class passed here is what the typed getTableById and getAllTables overloads match
      // against later.
      panel.addTable(people, "Pessoas", Person.class);
      panel.addTable(communities, "Comunidades", Community.class);

      JFrame frame = new JFrame("Panel4Tables");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(panel);
      frame.setSize(640, 240);
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
    });
  }
}
