/*
 * Tagged value that holds one of seven kinds, chosen by the constructor overload, which sets type
 * and one matching field while the others keep their Java defaults. The conversion methods switch
 * on type: numbers are cast, booleans become 1 or 0, and strings and objects become 1 when present
 * and 0 otherwise. Text is not parsed, so a STRING holding "0" converts to 1. asString turns any
 * kind into text.
 */
package app.model;

public class DynamicValue {
  public enum ValueType {
    INTEGER,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN,
    STRING,
    OBJECT,
  }

  public ValueType type;
  public int intValue;
  public long longValue;
  public float floatValue;
  public double doubleValue;
  public boolean booleanValue;
  public String stringValue;
  public Object objectValue;

  /**
   * The default is INTEGER 0.
   */
  public DynamicValue() {
    this(0);
  }

  public DynamicValue(int value) {
    this.type = ValueType.INTEGER;
    this.intValue = value;
  }

  public DynamicValue(float value) {
    this.type = ValueType.FLOAT;
    this.floatValue = value;
  }

  public DynamicValue(double value) {
    this.type = ValueType.DOUBLE;
    this.doubleValue = value;
  }

  public DynamicValue(long value) {
    this.type = ValueType.LONG;
    this.longValue = value;
  }

  public DynamicValue(boolean value) {
    this.type = ValueType.BOOLEAN;
    this.booleanValue = value;
  }

  public DynamicValue(String value) {
    this.type = ValueType.STRING;
    this.stringValue = value;
  }

  public DynamicValue(Object value) {
    this.type = ValueType.OBJECT;
    this.objectValue = value;
  }

  /**
   * INTEGER falls out of the switch to intValue. Casts truncate toward zero, so 3.9f gives 3 and
   * -3.9 gives -3; a long keeps its low 32 bits, so 4294967297L gives 1; NaN gives 0 and
   * out-of-range floats clamp to Integer.MAX_VALUE or MIN_VALUE.
   */
  public int toInt() {
    switch (type) {
      case LONG:
        return (int)this.longValue;
      case FLOAT:
        return (int)this.floatValue;
      case DOUBLE:
        return (int)this.doubleValue;
      case BOOLEAN:
        return booleanValue ? 1 : 0;
      case STRING:
        // An empty or null string counts as 0, and any other text as 1.
        return (stringValue == null || stringValue.isEmpty()) ? 0 : 1;
      case OBJECT:
        return objectValue == null ? 0 : 1;
    }
    return this.intValue;
  }

  /**
   * LONG falls out of the switch to longValue; floating values truncate toward zero as in toInt.
   */
  public long toLong() {
    switch (type) {
      case INTEGER:
        return (long)this.intValue;
      case FLOAT:
        return (long)this.floatValue;
      case DOUBLE:
        return (long)this.doubleValue;
      case BOOLEAN:
        return booleanValue ? 1L : 0L;
      case STRING:
        return (stringValue == null || stringValue.isEmpty()) ? 0L : 1L;
      case OBJECT:
        return objectValue == null ? 0L : 1L;
    }
    return this.longValue;
  }

  /**
   * A long above 2^24 may lose low digits when cast to float.
   */
  public float toFloat() {
    switch (type) {
      case INTEGER:
        return (float)this.intValue;
      case LONG:
        return (float)this.longValue;
      case DOUBLE:
        return (float)this.doubleValue;
      case BOOLEAN:
        return booleanValue ? 1.0f  : 0.0f;
      case STRING:
        return (stringValue == null || stringValue.isEmpty()) ? 0.0f : 1.0f;
      case OBJECT:
        return objectValue == null ? 0.0f : 1.0f;
    }
    return this.floatValue;
  }

  public String asString() {
    switch (type) {
      case INTEGER:
        return Integer.toString(this.intValue);
      case LONG:
        return Long.toString(this.longValue);
      case FLOAT:
        return Float.toString(this.floatValue);
      case DOUBLE:
        return Double.toString(this.doubleValue);
      case BOOLEAN:
        return Boolean.toString(this.booleanValue);
      case STRING:
        // Can return null if the STRING was built from a null, whereas a null OBJECT gives "".
        return this.stringValue;
      case OBJECT:
        return (this.objectValue != null) ? this.objectValue.toString() : "";
    }
    return "";
  }
}
