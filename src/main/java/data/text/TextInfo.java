/*
 * Plain holder of public title, summary, detail and subtitle strings.
 */
package data.text;

public class TextInfo {

	public String title;

	public String summary;

	public String detail;
	public String subtitle;
}
