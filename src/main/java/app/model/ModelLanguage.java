/*
 * Mirrors the default locale of the JVM as a set of language items for listeners. onCreate takes
 * the first snapshot through updateLocale, which can be called again to pick up a changed default.
 * Each derived value is compared with its stored copy, and only the values that differ are stored
 * and sent through notifyListeners.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.colors.names.Logger;

public class ModelLanguage extends DataModel
{
	public ModelLanguage(Context context, String name)
	{
		super(context, name);
	}

	/**
	 * Starts false, so the first update notifies text direction only when the locale is
	 * right-to-left.
	 */
	private boolean rightToLeft;
	private String country;
	private String languageTag;
	private String displayCountry;
	private String displayLanguage;
	private String language;
	private String localeString;

	public String getCountry()
	{
		return country;
	}

	public String getLanguageTag()
	{
		return languageTag;
	}

	@Override
	public void onStart()
	{

	}

	@Override
	public void onChangeNotifyStart()
	{

	}

	@Override
	public void onCreate()
	{
		Logger.log("ModelLanguage", "create");
		updateLocale();
	}

	@Override
	public void onChangeNotifyStop()
	{

	}

	@Override
	public void onDestroy()
	{
		Logger.log("ModelLanguage", "destroy");
	}

	@Override
	public void onListenerAdded(ItemType itemType)
	{

	}

	@Override
	public void onListenerRemoved(ItemType itemType)
	{

	}

	@Override
	public void onStop()
	{

	}

	public void updateLocale()
	{
		Locale locale = Locale.getDefault();
		String displayLanguage = locale.getDisplayLanguage();
		String language = locale.getLanguage();
		String displayCountry = locale.getDisplayCountry();
		String country = locale.getCountry();
		// The tag is the hyphenated BCP 47 form, e.g. "en-US", while toString gives the underscore
		// form, e.g. "en_US".
		String languageTag = locale.toLanguageTag();
		String localeString = locale.toString();
		// Android uses 1 as the right-to-left layout direction, so this is true for locales such
		// as Arabic or Hebrew.
		boolean rightToLeft = TextUtils.getLayoutDirectionFromLocale(locale) == 1;
		// The stored strings start null and equals(null) is false, so the first call notifies
		// every string item. After that, a call with an unchanged locale sends nothing.
		if(!displayLanguage.equals(this.displayLanguage))
		{
			this.displayLanguage = displayLanguage;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_NAME), new DynamicValue(displayLanguage), false);
		}
		if(!language.equals(this.language))
		{
			this.language = language;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_CODE), new DynamicValue(language), false);
		}
		if(!displayCountry.equals(this.displayCountry))
		{
			this.displayCountry = displayCountry;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_COUNTRY), new DynamicValue(displayCountry), false);
		}
		if(!languageTag.equals(this.languageTag))
		{
			this.languageTag = languageTag;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_LOCALE), new DynamicValue(languageTag), false);
		}
		if(!localeString.equals(this.localeString))
		{
			this.localeString = localeString;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_LOCALE_NAME), new DynamicValue(localeString), false);
		}
		if(rightToLeft != this.rightToLeft)
		{
			this.rightToLeft = rightToLeft;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_TEXT_DIRECTION), new DynamicValue(rightToLeft), false);
		}
		// The country goes last, as its listeners read the other fields.
		if(!country.equals(this.country))
		{
			this.country = country;
			notifyListeners(new ItemKey(ItemType.LANGUAGE_COUNTRY_CODE), new DynamicValue(country), false);
		}
	}
}
