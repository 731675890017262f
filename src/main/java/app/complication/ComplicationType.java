/*
 * Complication kinds, each paired with a lowercase string key that getValue returns; the key field
 * is public and not final, so callers can reassign it.
 */
package app.complication;

public enum ComplicationType {
    FINEDUST("finedust"),
    ULTRA_FINEDUST("ultra_finedust"),
    FEELING_TEMPERATURE("feeling_temperature"),
    SUNRISE_SUNSET("sunrise_sunset"),
    MESSAGES("messages"),
    BP("bp"),
    ECG("ecg"),
    STRESS("stress"),
    SPO2("spo2"),
    BIA("bia"),
    BIXBY("bixby");

    public String value;
    ComplicationType(String value) {
        this.value = value;
    }
    public String getValue() { return value; }
}
