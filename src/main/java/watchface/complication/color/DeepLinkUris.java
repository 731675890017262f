/*
 * Builds a deep link URI by appending query parameters to a fixed base: the source id always, and
 * destination and exercise type only when they are non-empty.
 */
package watchface.complication.color;

import android.net.Uri;
import android.text.TextUtils;

public class DeepLinkUris
{
	private static final String DEEP_LINK_BASE_URI = "samsunghealth://shealth.samsung.com/wear/deepLink?";

	private static final String PARAM_DESTINATION = "destination";

	private static final String PARAM_SOURCE_ID = "sc_id";

	private static final String PARAM_TYPE = "exercise.type";

	public static Uri buildDeepLink(String sourceId, String destination)
	{
		// A null type is skipped by the isEmpty check, so no type parameter is added.
		return buildDeepLinkWithType(sourceId, destination, null);
	}

	public static Uri buildDeepLinkWithType(String sourceId, String destination, String type)
	{
		// Values are appended as given, without URL encoding; for example, id "a1" and destination
		// "x" give a query of sc_id=a1&destination=x.
		StringBuilder deepLinkUriBuilder =
				new StringBuilder(DEEP_LINK_BASE_URI).append(PARAM_SOURCE_ID).append('=').append(sourceId);

		if (!TextUtils.isEmpty(destination))
		{
			deepLinkUriBuilder.append('&')
					.append(PARAM_DESTINATION)
					.append('=')
					.append(destination);
		}

		if (!TextUtils.isEmpty(type))
		{
			deepLinkUriBuilder.append('&')
					.append(PARAM_TYPE)
					.append('=')
					.append(type);
		}

		return Uri.parse(deepLinkUriBuilder.toString());
	}
}
