/*
 * Mutable pair of strings, both starting empty. toString gives, for example,
 * DisplayData{key='Owner', value='A'}, with both fields quoted.
 */
package app.model;

public class DisplayData {
    String key = "";
    String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DisplayData{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
