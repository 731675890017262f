/*
 * Lists the time and date fields a numeric binding can read on the device. getKey maps each field
 * to a dotted key string, which NumericBinding returns as its label without adding anything to the
 * bundle.
 */
package ambient.offload.binding;

/** Possible fields that can be extracted from the device's current time. */
public enum TimeField {
    TIME_SEC,

    TIME_MIN,

    TIME_MIN_DIGIT1,

    TIME_MIN_DIGIT2,

    TIME_HOUR24,

    TIME_HOUR24_DIGIT1,

    TIME_HOUR24_DIGIT2,

    TIME_HOUR12,

    TIME_HOUR12_DIGIT1,

    TIME_HOUR12_DIGIT2,

    TIME_AMPM,

    TIME_UTC_OFFSET,

    DATE_YEAR,

    DATE_MONTH,

    DATE_DAY_OF_MONTH,

    DATE_DAY_OF_WEEK,
    ;

    /** Returns the key corresponding to this TimeField, or null if unknown. */
    public String getKey() {
      // Every constant has a case, so no current constant reaches the final null; a constant added
      // without a case would get null as its key.
      switch (this) {
        case TIME_SEC:
          return "time.sec";
        case TIME_MIN:
          return "time.min";
        case TIME_MIN_DIGIT1:
          return "time.min.digit1";
        case TIME_MIN_DIGIT2:
          return "time.min.digit2";
        case TIME_HOUR24:
          return "time.hour24";
        case TIME_HOUR24_DIGIT1:
          return "time.hour24.digit1";
        case TIME_HOUR24_DIGIT2:
          return "time.hour24.digit2";
        case TIME_HOUR12:
          return "time.hour12";
        case TIME_HOUR12_DIGIT1:
          return "time.hour12.digit1";
        case TIME_HOUR12_DIGIT2:
          return "time.hour12.digit2";
        case TIME_AMPM:
          // This key sits under the hour12 prefix rather than following the constant's name.
          return "time.hour12.ampm";
        case TIME_UTC_OFFSET:
          return "time.utcoffset";
        case DATE_YEAR:
          // Date fields share the time. prefix, e.g. DATE_DAY_OF_MONTH maps to time.date.day.
          return "time.date.year";
        case DATE_MONTH:
          return "time.date.month";
        case DATE_DAY_OF_MONTH:
          return "time.date.day";
        case DATE_DAY_OF_WEEK:
          return "time.date.dayOfWeek";
      }
      return null;
    }
  }
