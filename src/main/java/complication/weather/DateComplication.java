/*
 * Extends the weather complication with the current date in front of the weather icon and the
 * high/low range. The date is drawn in the weather provider's time zone at the time provider's
 * current instant. Both providers are registered in the parent's onStart, so rendering and the
 * description need that to have run first.
 */
package complication.weather;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.Date;

public class DateComplication extends WeatherComplication {

    public DateComplication(Context context, DisplayMode mode) {
        super(context, mode);
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        // Uses the short form: abbreviated month, two-digit day and abbreviated weekday.
        builder.addText(formatDate("MMM dd, EEE"));
        builder.addParagraph(super.view);
        builder.addText(getTemperatureRangeText());

        return builder.build();
    }

    @Override
    public String getContentDescription() {
        // Prefixes the spoken text with the long form (full month and weekday names) and then
        // appends the parent's temperature-range description.
        return formatDate("MMMM dd, EEEE") + ". " + super.getContentDescription();
    }

    /**
     * Treats the argument as an ICU SimpleDateFormat pattern under the default locale. It reads
     * weatherProvider and timeProvider, so both must be non-null, as they are between onStart and
     * onDestroy.
     */
    public String formatDate(String skeleton) {
        SimpleDateFormat formatter = new SimpleDateFormat(skeleton, ULocale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone(weatherProvider.getTimezone()));
        return formatter.format(new Date(timeProvider.getCurrentTimeMillis()));
    }
}
