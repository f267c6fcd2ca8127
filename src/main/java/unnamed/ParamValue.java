/*
 * Plain mutable holder of one parameter's value: each setter writes one public field with no
 * checks or notifications, and readers may also use the fields directly.
 */
package unnamed;

/** One value of a {@link ParamStore}: a number, a string and an int range. */
public class ParamValue {
    public long longValue;
    public int min;
    public int max;
    public int defaultInt;
    public float floatValue;
    public String stringValue;

    public long getLongValue() {
        return longValue;
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setStringValue(String value) {
        stringValue = value;
    }

    /**
     * Ints are widened into longValue, which getLongValue returns, so setIntValue(-3) makes
     * getLongValue return -3L.
     */
    public void setIntValue(int value) {
        longValue = value;
    }

    public void setDefaultInt(int value) {
        defaultInt = value;
    }

    public void setFloatValue(float value) {
        floatValue = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getStringProperty() {
        return stringValue;
    }
}
