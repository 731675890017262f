/*
 * Wraps an XML document held as a string, parsed instead of a file.
 */
package app.resultxml;

public class XmlText {
    public String text = null;

    public XmlText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
