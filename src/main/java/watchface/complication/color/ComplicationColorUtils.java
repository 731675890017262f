/*
 * Looks up a complication type's color in one of the three maps in ComplicationColors, falling
 * back to a fixed color when the type has no entry. It also sorts types into two fixed sets by
 * equality checks.
 */
package watchface.complication.color;

import app.complication2.ComplicationType;

import static app.complication2.ComplicationType.*;

public class ComplicationColorUtils
{
	public static int getDefaultColor(ComplicationType type)
	{
		// Types missing from defaultColors get 0x99FFFFFF, the same value stored for
		// NONE_OR_PUBLIC.
		return ComplicationColors.defaultColors.getOrDefault(type, 0x99FFFFFF);
	}

	public static int getEditorColor(ComplicationType type)
	{
		// Unmapped types fall back to 0xFFFFFFFF, which matches the editor entry for
		// NONE_OR_PUBLIC.
		return ComplicationColors.editorColors.getOrDefault(type, 0xFFFFFFFF);
	}

	public static int getPreviewColor(ComplicationType type)
	{
		return ComplicationColors.previewColors.getOrDefault(type, 0xFFFFFFFF);
	}

	public static boolean isLiveDataType(ComplicationType type)
	{
		// Calls equals on the constants, so a null type returns false instead of throwing.
		// FINE_DUST, HEART_RATE, SUNRISE_SUNSET, UV_INDEX and ULTRA_FINE_DUST are also in
		// isSimpleType.
		return FINE_DUST.equals(type) ||
				HEART_RATE.equals(type) ||
				SUNRISE_SUNSET.equals(type) ||
				UV_INDEX.equals(type) ||
				ULTRA_FINE_DUST.equals(type) ||
				BIXBY.equals(type) ||
				ECG.equals(type) ||
				BLOOD_PRESSURE.equals(type) ||
				DAILY_ACTIVITY.equals(type) ||
				FEEL_LIKE_TEMP.equals(type);
	}

	public static boolean isSimpleType(ComplicationType type)
	{
		return ALARMS.equals(type) ||
				BAROMETER.equals(type) ||
				BATTERY.equals(type) ||
				CHANCE_OF_RAIN.equals(type) ||
				FINE_DUST.equals(type) ||
				HEART_RATE.equals(type) ||
				STEPS.equals(type) ||
				SUNRISE_SUNSET.equals(type) ||
				TIMER.equals(type) ||
				UV_INDEX.equals(type) ||
				ULTRA_FINE_DUST.equals(type);
	}
}
