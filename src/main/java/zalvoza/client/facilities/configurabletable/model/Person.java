package zalvoza.client.facilities.configurabletable.model;

/**
 * Pessoa, com nome e idade.
 */
public class Person {

  /** Nome. */
  private String name;
  /** Idade. */
  private Integer age;

  /**
   * Construtor.
   *
   * @param name nome.
   * @param age idade.
   */
  public Person(String name, Integer age) {
    this.name = name;
    // Age is an Integer, so null is accepted here and by setAge.
    this.age = age;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Integer getAge() {
    return age;
  }

  public void setAge(Integer age) {
    this.age = age;
  }
}
