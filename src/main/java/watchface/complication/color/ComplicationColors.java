/*
 * Three static lookup tables from complication type to an ARGB color, filled once in the static
 * initializer and read through ComplicationColorUtils. Many entries copy an earlier entry instead
 * of repeating a literal. So defaultColors must be filled before editorColors and previewColors
 * read from it, and within a map each source key must already be present.
 */
package watchface.complication.color;

import app.complication2.ComplicationType;

import java.util.HashMap;
import java.util.Map;

import static app.complication2.ComplicationType.*;

public class ComplicationColors
{
	/**
	 * Base palette with ten entries, and the source that most other entries copy.
	 */
	public static final Map<ComplicationType, Integer> defaultColors;
	/**
	 * Editor colors, covering many more types than the base palette.
	 */
	public static final Map<ComplicationType, Integer> editorColors;
	/**
	 * Preview colors: a small set, mostly borrowed from the other two maps.
	 */
	public static final Map<ComplicationType, Integer> previewColors;

	static
	{
		defaultColors = new HashMap<>();
		defaultColors.put(ALARMS, 0xFF8587F2);
		defaultColors.put(ALTIMETER, 0xFF26DF66);
		defaultColors.put(BAROMETER, 0xFF26DF66);
		defaultColors.put(BATTERY, 0xFF8BACFF);
		defaultColors.put(CHANCE_OF_RAIN, 0xFF3AFDF3);
		defaultColors.put(CONSUMED, 0xFF26DF66);
		defaultColors.put(STEPS, 0xFF26DF66);
		// STOPWATCH and TIMER reuse the ALARMS value. get works here only because ALARMS was put
		// above; a missing key would store null, which getOrDefault returns as is, and that would
		// fail unboxing to int.
		defaultColors.put(STOPWATCH, defaultColors.get(ALARMS));
		defaultColors.put(TIMER, defaultColors.get(ALARMS));
		defaultColors.put(NONE_OR_PUBLIC, 0x99FFFFFF);

		editorColors = new HashMap<>();
		editorColors.put(ALARMS, defaultColors.get(ALARMS));
		editorColors.put(ALTIMETER, defaultColors.get(ALTIMETER));
		editorColors.put(BAROMETER, defaultColors.get(BAROMETER));
		editorColors.put(BATTERY, defaultColors.get(BATTERY));
		// Exercise types such as this one borrow the ALTIMETER base color instead of having a
		// literal of their own.
		editorColors.put(EXERCISE_BIKE, defaultColors.get(ALTIMETER));
		editorColors.put(BLOOD_OXYGEN, 0xFF4298FE);
		editorColors.put(BODY_COMPOSITION, defaultColors.get(ALTIMETER));
		editorColors.put(BREATHE, 0xFF42B8DF);
		editorColors.put(CALENDAR, 0xFFEE4137);
		editorColors.put(PHONE, 0xFF15B76D);
		// CALL_HISTORY copies PHONE from this same map, so PHONE must be put first; DAY_COUNTER
		// and WORLDCLOCK likewise copy CALENDAR.
		editorColors.put(CALL_HISTORY, editorColors.get(PHONE));
		editorColors.put(CHANCE_OF_RAIN, defaultColors.get(CHANCE_OF_RAIN));
		editorColors.put(CIRCUIT_TRAINING, defaultColors.get(ALTIMETER));
		editorColors.put(CYCLING, defaultColors.get(ALTIMETER));
		editorColors.put(DAY_COUNTER, editorColors.get(CALENDAR));
		editorColors.put(ELLIPTICAL_TRAINER, defaultColors.get(ALTIMETER));
		editorColors.put(FINE_DUST, 0xFFFCDE28);
		editorColors.put(CONSUMED, defaultColors.get(CONSUMED));
		editorColors.put(HIKING, defaultColors.get(ALTIMETER));
		editorColors.put(HEART_RATE, 0xFFFF8B53);
		editorColors.put(MEDIA_CONTROLLER, 0xFF0381FE);
		editorColors.put(MESSAGES, 0xFF36BAE3);
		editorColors.put(OTHER_WORKING, defaultColors.get(ALTIMETER));
		// REMINDERS takes the ALARMS color even though REMINDERS has no base entry.
		editorColors.put(REMINDERS, defaultColors.get(ALARMS));
		editorColors.put(RUNNING, defaultColors.get(ALTIMETER));
		editorColors.put(RUNNING_COACH, defaultColors.get(ALTIMETER));
		editorColors.put(SLEEP, 0xFF5F67FA);
		editorColors.put(STEPS, defaultColors.get(STEPS));
		editorColors.put(STOPWATCH, defaultColors.get(ALARMS));
		editorColors.put(STRESS, 0xFFF55520);
		editorColors.put(SWIMMING, defaultColors.get(ALTIMETER));
		editorColors.put(SWIMMING_OUTDOOR, defaultColors.get(ALTIMETER));
		editorColors.put(TIMER, defaultColors.get(ALARMS));
		editorColors.put(TOGETHER, defaultColors.get(ALTIMETER));
		editorColors.put(TREADMILL, defaultColors.get(ALTIMETER));
		// ULTRA_FINE_DUST matches FINE_DUST and UV_INDEX matches HEART_RATE, both read back from
		// editorColors.
		editorColors.put(ULTRA_FINE_DUST, editorColors.get(FINE_DUST));
		editorColors.put(UV_INDEX, editorColors.get(HEART_RATE));
		editorColors.put(WALKING, defaultColors.get(ALTIMETER));
		editorColors.put(WATER, 0xFF208AFB);
		editorColors.put(WEIGHT_MACHINES, defaultColors.get(ALTIMETER));
		editorColors.put(WOMENS_HEALTH, 0xFFFC5656);
		editorColors.put(WORK_OUT, defaultColors.get(ALTIMETER));
		editorColors.put(WORLDCLOCK, editorColors.get(CALENDAR));
		editorColors.put(NONE_OR_PUBLIC, 0xFFFFFFFF);

		previewColors = new HashMap<>();
		previewColors.put(ALARMS, defaultColors.get(ALARMS));
		previewColors.put(ALTIMETER, defaultColors.get(ALTIMETER));
		previewColors.put(BAROMETER, defaultColors.get(BAROMETER));
		previewColors.put(BATTERY, defaultColors.get(BATTERY));
		previewColors.put(CHANCE_OF_RAIN, defaultColors.get(CHANCE_OF_RAIN));
		// FINE_DUST's preview color differs from its editor color, and ULTRA_FINE_DUST then copies
		// this preview value.
		previewColors.put(FINE_DUST, 0xFF6D96FF);
		// HEART_RATE and UV_INDEX take the editor color, because the base palette has no entry for
		// them.
		previewColors.put(HEART_RATE, editorColors.get(HEART_RATE));
		previewColors.put(MONOGRAM, 0xFFFFFFFF);
		previewColors.put(STEPS, defaultColors.get(STEPS));
		previewColors.put(TIMER, defaultColors.get(TIMER));
		previewColors.put(ULTRA_FINE_DUST, previewColors.get(FINE_DUST));
		previewColors.put(UV_INDEX, editorColors.get(HEART_RATE));
		// NONE_OR_PUBLIC uses the editor value, so its preview is 0xFFFFFFFF while its default is
		// 0x99FFFFFF.
		previewColors.put(NONE_OR_PUBLIC, editorColors.get(NONE_OR_PUBLIC));
	}
}
