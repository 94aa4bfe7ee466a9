/*
 * Name and value pair that ActionProgressThread appends to its query, URL-encoding only the value.
 */
package unnamed;

public class ActionOption {
	public String name;
	public String value;

	public ActionOption(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
