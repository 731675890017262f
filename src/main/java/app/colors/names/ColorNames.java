/*
 * Gives a human-readable, localized name for an exact color value. A static table, built once when
 * the class is initialized, maps each color to the string resource id of its name; each color is
 * produced by ColorParser.parse from an eight-digit hex string with a leading FF byte.
 * getColorName looks the color up and resolves the id through the caller's Context. Many colors
 * share one name, so the table is many-to-one from value to id. Lookup needs an exact integer
 * match, so a color that differs from every listed entry in any channel gets the fallback string
 * after a log call, not the nearest name.
 */
package app.colors.names;

import android.content.Context;

import app.watchface.StringResourceIds;

import java.util.HashMap;

/**
 * Has only static members, the lookup table and the method that reads it, so callers use it
 * without creating an instance and every caller shares the same table.
 */
public class ColorNames {

    // Maps an ARGB color code to the string resource id of its name.
    public static final HashMap<Integer, Integer> colorNames = new HashMap<Integer, Integer>() {{
        // The table is filled by the instance initializer of an anonymous HashMap subclass, which
        // runs once while this class is statically initialized. Each key is whatever
        // ColorParser.parse returns for its string, so a caller's colorCode matches only if it is
        // built the same way, alpha byte included. Every string here starts with FF, so a code
        // with any other leading byte has no entry. If any parse call throws, initializing the
        // class fails with ExceptionInInitializerError and getColorName cannot be reached.
        put(ColorParser.parse("#FF000000"), StringResourceIds.color_name_black);
        put(ColorParser.parse("#FF0066F9"), StringResourceIds.color_name_blue);
        // Lookup needs an exact match, so each of these two nearby values has its own entry, and
        // both resolve to the same bluish green resource id. The map stores the id once per key
        // and does not merge neighbours.
        put(ColorParser.parse("#FF00997C"), StringResourceIds.color_name_bluish_green);
        put(ColorParser.parse("#FF009C7A"), StringResourceIds.color_name_bluish_green);
        put(ColorParser.parse("#FF018C93"), StringResourceIds.color_name_deep_greenish_blue);
        put(ColorParser.parse("#FF062B32"), StringResourceIds.color_name_very_dark_greenish_blue);
        put(ColorParser.parse("#FF063220"), StringResourceIds.color_name_very_dark_bluish_green);
        put(ColorParser.parse("#FF0B1832"), StringResourceIds.color_name_very_dark_blue);
        put(ColorParser.parse("#FF0E4F5C"), StringResourceIds.color_name_dark_greenish_blue);
        // This deep greenish blue id is also stored under #FF018C93. Removing one of the two
        // entries leaves the other value still named and makes the removed value fall through to
        // the fallback.
        put(ColorParser.parse("#FF117184"), StringResourceIds.color_name_deep_greenish_blue);
        put(ColorParser.parse("#FF153044"), StringResourceIds.color_name_very_dark_grayish_blue);
        // This entry and the next both map to the green id. A code that sits between them but
        // equals neither one still gets no name, because nothing here measures distance between
        // colors.
        put(ColorParser.parse("#FF17BA70"), StringResourceIds.color_name_green);
        put(ColorParser.parse("#FF18BC71"), StringResourceIds.color_name_green);
        put(ColorParser.parse("#FF190F32"), StringResourceIds.color_name_very_dark_violet);
        put(ColorParser.parse("#FF1D3319"), StringResourceIds.color_name_very_dark_green);
        put(ColorParser.parse("#FF1D97AF"), StringResourceIds.color_name_strong_greenish_blue);
        // The equal-channel grays run through the table from dim gray, very dark gray, dark gray,
        // medium gray and gray up to silver, light gray and smoke. Each one names one exact value,
        // not a band of lightness.
        put(ColorParser.parse("#FF1E1E1E"), StringResourceIds.color_name_dim_gray);
        put(ColorParser.parse("#FF1E325A"), StringResourceIds.color_name_dark_blue);
        put(ColorParser.parse("#FF1F6044"), StringResourceIds.color_name_dark_green);
        put(ColorParser.parse("#FF244382"), StringResourceIds.color_name_deep_blue);
        put(ColorParser.parse("#FF28302E"), StringResourceIds.color_name_dark_grayish_green);
        put(ColorParser.parse("#FF2951A1"), StringResourceIds.color_name_strong_blue);
        put(ColorParser.parse("#FF295D47"), StringResourceIds.color_name_dark_bluish_green);
        put(ColorParser.parse("#FF2A4D23"), StringResourceIds.color_name_dark_green);
        put(ColorParser.parse("#FF2D0E33"), StringResourceIds.color_name_very_dark_purple);
        put(ColorParser.parse("#FF2D111F"), StringResourceIds.color_name_very_dark_pink);
        put(ColorParser.parse("#FF2D3417"), StringResourceIds.color_name_very_dark_yellow_green);
        put(ColorParser.parse("#FF2F1E5B"), StringResourceIds.color_name_dark_violet);
        put(ColorParser.parse("#FF301212"), StringResourceIds.color_name_very_dark_red);
        put(ColorParser.parse("#FF301D0F"), StringResourceIds.color_name_very_dark_orange);
        put(ColorParser.parse("#FF31170F"), StringResourceIds.color_name_dark_reddish_brown);
        put(ColorParser.parse("#FF322813"), StringResourceIds.color_name_very_dark_orange_yellow);
        // The light blue id appears under three keys: this one, #FF3D73E8 and #FFACC4F2. Renaming
        // the light_blue resource changes the text for all three colors at once.
        put(ColorParser.parse("#FF3281E6"), StringResourceIds.color_name_light_blue);
        put(ColorParser.parse("#FF333216"), StringResourceIds.color_name_very_dark_yellow);
        put(ColorParser.parse("#FF35465A"), StringResourceIds.color_name_grayish_blue);
        put(ColorParser.parse("#FF358664"), StringResourceIds.color_name_deep_bluish_green);
        put(ColorParser.parse("#FF363527"), StringResourceIds.color_name_dark_grayish_olive);
        put(ColorParser.parse("#FF36454F"), StringResourceIds.color_name_dark_grayish_blue);
        put(ColorParser.parse("#FF38662F"), StringResourceIds.color_name_deep_green);
        put(ColorParser.parse("#FF39A8BE"), StringResourceIds.color_name_vivid_greenish_blue);
        put(ColorParser.parse("#FF3A3A3A"), StringResourceIds.color_name_very_dark_gray);
        put(ColorParser.parse("#FF3A4B47"), StringResourceIds.color_name_dark_grayish_green);
        put(ColorParser.parse("#FF3B60AB"), StringResourceIds.color_name_vivid_blue);
        put(ColorParser.parse("#FF3C2F38"), StringResourceIds.color_name_dark_grayish_purple);
        put(ColorParser.parse("#FF3D73E8"), StringResourceIds.color_name_light_blue);
        put(ColorParser.parse("#FF3E322C"), StringResourceIds.color_name_grayish_brown);
        put(ColorParser.parse("#FF42B183"), StringResourceIds.color_name_strong_bluish_green);
        put(ColorParser.parse("#FF43302E"), StringResourceIds.color_name_dark_reddish_brown);
        put(ColorParser.parse("#FF452D82"), StringResourceIds.color_name_deep_violet);
        put(ColorParser.parse("#FF47C791"), StringResourceIds.color_name_vivid_bluish_green);
        put(ColorParser.parse("#FF483C32"), StringResourceIds.color_name_dark_grayish_yellowish_brown);
        // The plain blue id is reached from #FF0066F9, this value and #FF5A84D9. getColorName
        // returns the same text for each, so the returned name cannot be used to tell these colors
        // apart.
        put(ColorParser.parse("#FF4A74E0"), StringResourceIds.color_name_blue);
        put(ColorParser.parse("#FF4C516D"), StringResourceIds.color_name_grayish_violet);
        put(ColorParser.parse("#FF50404D"), StringResourceIds.color_name_grayish_purple);
        put(ColorParser.parse("#FF515D2B"), StringResourceIds.color_name_dark_yellow_green);
        put(ColorParser.parse("#FF516183"), StringResourceIds.color_name_bluish_gray);
        put(ColorParser.parse("#FF531E5D"), StringResourceIds.color_name_dark_purple);
        put(ColorParser.parse("#FF536878"), StringResourceIds.color_name_grayish_blue);
        put(ColorParser.parse("#FF543D3F"), StringResourceIds.color_name_grayish_pinkish_brown);
        put(ColorParser.parse("#FF549947"), StringResourceIds.color_name_strong_green);
        put(ColorParser.parse("#FF553A97"), StringResourceIds.color_name_strong_violet);
        put(ColorParser.parse("#FF554C69"), StringResourceIds.color_name_dark_grayish_violet);
        put(ColorParser.parse("#FF575757"), StringResourceIds.color_name_dark_gray);
        put(ColorParser.parse("#FF57C3D9"), StringResourceIds.color_name_greenish_blue);
        put(ColorParser.parse("#FF5A0E0E"), StringResourceIds.color_name_dark_red);
        put(ColorParser.parse("#FF5A84D9"), StringResourceIds.color_name_blue);
        put(ColorParser.parse("#FF5B461B"), StringResourceIds.color_name_dark_orange_yellow);
        put(ColorParser.parse("#FF5B5842"), StringResourceIds.color_name_grayish_olive);
        put(ColorParser.parse("#FF5B5922"), StringResourceIds.color_name_dark_yellow);
        put(ColorParser.parse("#FF5BCAE4"), StringResourceIds.color_name_light_greenish_blue);
        put(ColorParser.parse("#FF5C2311"), StringResourceIds.color_name_dark_reddish_orange);
        put(ColorParser.parse("#FF5C3214"), StringResourceIds.color_name_dark_orange);
        put(ColorParser.parse("#FF5C504F"), StringResourceIds.color_name_reddish_gray);
        put(ColorParser.parse("#FF5D0B34"), StringResourceIds.color_name_dark_pink);
        put(ColorParser.parse("#FF5E716A"), StringResourceIds.color_name_dark_grayish_green);
        put(ColorParser.parse("#FF5FD9A6"), StringResourceIds.color_name_bluish_green);
        put(ColorParser.parse("#FF61B351"), StringResourceIds.color_name_vivid_green);
        put(ColorParser.parse("#FF634BA0"), StringResourceIds.color_name_vivid_violet);
        put(ColorParser.parse("#FF635147"), StringResourceIds.color_name_light_grayish_brown);
        put(ColorParser.parse("#FF674C47"), StringResourceIds.color_name_grayish_reddish_brown);
        put(ColorParser.parse("#FF6DE5F4"), StringResourceIds.color_name_light_greenish_blue);
        put(ColorParser.parse("#FF6ECC5C"), StringResourceIds.color_name_green);
        put(ColorParser.parse("#FF737373"), StringResourceIds.color_name_medium_gray);
        put(ColorParser.parse("#FF73D2E6"), StringResourceIds.color_name_brilliant_greenish_blue);
        put(ColorParser.parse("#FF74853D"), StringResourceIds.color_name_deep_yellow_green);
        put(ColorParser.parse("#FF752B84"), StringResourceIds.color_name_deep_purple);
        put(ColorParser.parse("#FF7D8984"), StringResourceIds.color_name_greenish_gray);
        put(ColorParser.parse("#FF7E6D5A"), StringResourceIds.color_name_light_grayish_yellowish_brown);
        put(ColorParser.parse("#FF81878B"), StringResourceIds.color_name_bluish_gray);
        put(ColorParser.parse("#FF82A3E6"), StringResourceIds.color_name_brilliant_blue);
        // The deep red id is also stored under #FFCD5551. Values with the same name can sit far
        // apart in the table's hex order, and they still work because a HashMap ignores insertion
        // order.
        put(ColorParser.parse("#FF841617"), StringResourceIds.color_name_deep_red);
        put(ColorParser.parse("#FF841C50"), StringResourceIds.color_name_deep_pink);
        put(ColorParser.parse("#FF843993"), StringResourceIds.color_name_strong_purple);
        put(ColorParser.parse("#FF84491E"), StringResourceIds.color_name_deep_orange);
        put(ColorParser.parse("#FF846527"), StringResourceIds.color_name_deep_orange_yellow);
        put(ColorParser.parse("#FF848132"), StringResourceIds.color_name_deep_yellow);
        put(ColorParser.parse("#FF85351C"), StringResourceIds.color_name_deep_reddish_orange);
        put(ColorParser.parse("#FF876CCC"), StringResourceIds.color_name_violet);
        put(ColorParser.parse("#FF89E6BF"), StringResourceIds.color_name_brilliant_bluish_green);
        put(ColorParser.parse("#FF8A8776"), StringResourceIds.color_name_light_olive_gray);
        put(ColorParser.parse("#FF8BD17D"), StringResourceIds.color_name_brilliant_green);
        put(ColorParser.parse("#FF8C8767"), StringResourceIds.color_name_light_grayish_olive);
        put(ColorParser.parse("#FF8C92AC"), StringResourceIds.color_name_pale_purplish_blue);
        put(ColorParser.parse("#FF8D7A8C"), StringResourceIds.color_name_grayish_purple);
        put(ColorParser.parse("#FF8DA399"), StringResourceIds.color_name_pale_green);
        put(ColorParser.parse("#FF8E5E4A"), StringResourceIds.color_name_light_reddish_brown);
        put(ColorParser.parse("#FF8E8279"), StringResourceIds.color_name_light_brownish_gray);
        put(ColorParser.parse("#FF8F4A9D"), StringResourceIds.color_name_vivid_purple);
        put(ColorParser.parse("#FF8F817F"), StringResourceIds.color_name_grayish_red);
        // This gray and the nearby silver and light gray entries are separate keys. A gray with
        // channels between two of them, such as equal channels of 0x90, has no entry and falls
        // through to the fallback.
        put(ColorParser.parse("#FF8F8F8F"), StringResourceIds.color_name_gray);
        put(ColorParser.parse("#FF8F9779"), StringResourceIds.color_name_grayish_yellow_green);
        put(ColorParser.parse("#FF91A3B0"), StringResourceIds.color_name_pale_blue);
        put(ColorParser.parse("#FF927BCC"), StringResourceIds.color_name_brilliant_violet);
        put(ColorParser.parse("#FF94AD42"), StringResourceIds.color_name_strong_yellow_green);
        put(ColorParser.parse("#FF958070"), StringResourceIds.color_name_light_grayish_reddish_brown);
        put(ColorParser.parse("#FF966F68"), StringResourceIds.color_name_light_reddish_brown);
        put(ColorParser.parse("#FF9690AB"), StringResourceIds.color_name_pale_violet);
        put(ColorParser.parse("#FF96B4C8"), StringResourceIds.color_name_pale_blue);
        put(ColorParser.parse("#FF9753A4"), StringResourceIds.color_name_purple);
        put(ColorParser.parse("#FF977F73"), StringResourceIds.color_name_light_reddish_brown);
        put(ColorParser.parse("#FF9DD1F3"), StringResourceIds.color_name_pale_blue);
        put(ColorParser.parse("#FF9DE4F2"), StringResourceIds.color_name_light_greenish_blue);
        put(ColorParser.parse("#FF9E9282"), StringResourceIds.color_name_light_brownish_gray);
        put(ColorParser.parse("#FFA2C23A"), StringResourceIds.color_name_vivid_yellow_green);
        put(ColorParser.parse("#FFAA98A9"), StringResourceIds.color_name_pale_purple);
        put(ColorParser.parse("#FFAAF2D4"), StringResourceIds.color_name_light_bluish_green);
        put(ColorParser.parse("#FFAB90A1"), StringResourceIds.color_name_light_grayish_purple);
        put(ColorParser.parse("#FFABABAB"), StringResourceIds.color_name_silver);
        put(ColorParser.parse("#FFABB49C"), StringResourceIds.color_name_pale_green);
        put(ColorParser.parse("#FFACC4F2"), StringResourceIds.color_name_light_blue);
        put(ColorParser.parse("#FFAD4424"), StringResourceIds.color_name_strong_reddish_orange);
        put(ColorParser.parse("#FFAD5F28"), StringResourceIds.color_name_strong_orange);
        put(ColorParser.parse("#FFADA935"), StringResourceIds.color_name_strong_yellow);
        put(ColorParser.parse("#FFADBF90"), StringResourceIds.color_name_grayish_yellow_green);
        put(ColorParser.parse("#FFAE1F23"), StringResourceIds.color_name_strong_red);
        put(ColorParser.parse("#FFAE2067"), StringResourceIds.color_name_strong_pink);
        put(ColorParser.parse("#FFAE652D"), StringResourceIds.color_name_deep_orange);
        put(ColorParser.parse("#FFAE9B82"), StringResourceIds.color_name_light_yellowish_brown);
        put(ColorParser.parse("#FFAF76BA"), StringResourceIds.color_name_brilliant_purple);
        put(ColorParser.parse("#FFAF832C"), StringResourceIds.color_name_strong_orange_yellow);
        put(ColorParser.parse("#FFB1928E"), StringResourceIds.color_name_light_grayish_red);
        put(ColorParser.parse("#FFB2BEB5"), StringResourceIds.color_name_light_greenish_gray);
        put(ColorParser.parse("#FFB4BCC0"), StringResourceIds.color_name_light_bluish_gray);
        put(ColorParser.parse("#FFB5E141"), StringResourceIds.color_name_yellow_green);
        put(ColorParser.parse("#FFB6F2A9"), StringResourceIds.color_name_light_green);
        put(ColorParser.parse("#FFB8D94C"), StringResourceIds.color_name_yellow_green);
        put(ColorParser.parse("#FFB9B57D"), StringResourceIds.color_name_moderate_greenish_yellow);
        put(ColorParser.parse("#FFBCD4E6"), StringResourceIds.color_name_very_pale_blue);
        put(ColorParser.parse("#FFBD821C"), StringResourceIds.color_name_deep_orange_yellow);
        put(ColorParser.parse("#FFBDADE6"), StringResourceIds.color_name_light_violet);
        put(ColorParser.parse("#FFBEEF92"), StringResourceIds.color_name_light_yellow_green);
        put(ColorParser.parse("#FFBFB1D2"), StringResourceIds.color_name_pale_violet);
        put(ColorParser.parse("#FFC0C8E1"), StringResourceIds.color_name_very_pale_purplish_blue);
        put(ColorParser.parse("#FFC1A5F9"), StringResourceIds.color_name_light_violet);
        put(ColorParser.parse("#FFC1B6B3"), StringResourceIds.color_name_pale_red);
        put(ColorParser.parse("#FFC1D6C5"), StringResourceIds.color_name_pale_green);
        put(ColorParser.parse("#FFC2B280"), StringResourceIds.color_name_grayish_greenish_yellow);
        put(ColorParser.parse("#FFC3A6B1"), StringResourceIds.color_name_grayish_pink);
        put(ColorParser.parse("#FFC4C3DD"), StringResourceIds.color_name_very_pale_violet);
        put(ColorParser.parse("#FFC7ADA3"), StringResourceIds.color_name_light_grayish_orange);
        put(ColorParser.parse("#FFC7C7C7"), StringResourceIds.color_name_light_gray);
        put(ColorParser.parse("#FFCC9DD5"), StringResourceIds.color_name_light_purple);
        put(ColorParser.parse("#FFCCE773"), StringResourceIds.color_name_brilliant_yellow_green);
        // The second deep red key, alongside #FF841617. Adding a value means one more put line
        // here with an existing or new resource id; no other code has to change.
        put(ColorParser.parse("#FFCD5551"), StringResourceIds.color_name_deep_red);
        put(ColorParser.parse("#FFD1EA27"), StringResourceIds.color_name_yellow_green);
        put(ColorParser.parse("#FFD3D6D8"), StringResourceIds.color_name_light_gray);
        put(ColorParser.parse("#FFD4FAEA"), StringResourceIds.color_name_bluish_green_white);
        put(ColorParser.parse("#FFD55129"), StringResourceIds.color_name_vivid_reddish_orange);
        put(ColorParser.parse("#FFD5CF25"), StringResourceIds.color_name_vivid_yellow);
        put(ColorParser.parse("#FFD6C6B0"), StringResourceIds.color_name_beige);
        put(ColorParser.parse("#FFD6CADD"), StringResourceIds.color_name_very_pale_purple);
        put(ColorParser.parse("#FFD6E0DC"), StringResourceIds.color_name_pale_greenish_gray);
        put(ColorParser.parse("#FFD71D7A"), StringResourceIds.color_name_vivid_pink);
        put(ColorParser.parse("#FFD7CA9C"), StringResourceIds.color_name_pale_orange_yellow);
        put(ColorParser.parse("#FFD7E2FA"), StringResourceIds.color_name_blueish_white);
        put(ColorParser.parse("#FFD87229"), StringResourceIds.color_name_vivid_orange);
        put(ColorParser.parse("#FFD89E2A"), StringResourceIds.color_name_vivid_orange_yellow);
        put(ColorParser.parse("#FFD92222"), StringResourceIds.color_name_vivid_red);
        put(ColorParser.parse("#FFDAFAD3"), StringResourceIds.color_name_greenish_white);
        put(ColorParser.parse("#FFDB555B"), StringResourceIds.color_name_red);
        put(ColorParser.parse("#FFDE0082"), StringResourceIds.color_name_pink);
        put(ColorParser.parse("#FFDECAAF"), StringResourceIds.color_name_pale_orange_yellow);
        put(ColorParser.parse("#FFDED2C9"), StringResourceIds.color_name_beige);
        put(ColorParser.parse("#FFDEF29E"), StringResourceIds.color_name_light_yellow_green);
        put(ColorParser.parse("#FFDEF5FA"), StringResourceIds.color_name_greenish_blue_white);
        put(ColorParser.parse("#FFE1A9A9"), StringResourceIds.color_name_reddish_white);
        // Smoke is stored under this value and under #FFECECEC. As with the other repeated names,
        // each key is looked up on its own.
        put(ColorParser.parse("#FFE3E3E3"), StringResourceIds.color_name_smoke);
        put(ColorParser.parse("#FFE6D3DB"), StringResourceIds.color_name_pale_pink);
        put(ColorParser.parse("#FFE6DEFA"), StringResourceIds.color_name_violet_white);
        put(ColorParser.parse("#FFE9E9ED"), StringResourceIds.color_name_pale_bluish_gray);
        put(ColorParser.parse("#FFEAD8D7"), StringResourceIds.color_name_very_pale_red);
        put(ColorParser.parse("#FFEBBEA7"), StringResourceIds.color_name_light_orange);
        put(ColorParser.parse("#FFECECEC"), StringResourceIds.color_name_smoke);
        put(ColorParser.parse("#FFEE4747"), StringResourceIds.color_name_red);
        put(ColorParser.parse("#FFEE5E2C"), StringResourceIds.color_name_reddish_orange);
        put(ColorParser.parse("#FFEE6767"), StringResourceIds.color_name_brilliant_red);
        put(ColorParser.parse("#FFEF3793"), StringResourceIds.color_name_pink);
        put(ColorParser.parse("#FFEF67AB"), StringResourceIds.color_name_brilliant_pink);
        put(ColorParser.parse("#FFEFC5BE"), StringResourceIds.color_name_reddish_orange_white);
        put(ColorParser.parse("#FFF06F48"), StringResourceIds.color_name_reddish_orange);
        put(ColorParser.parse("#FFF0873C"), StringResourceIds.color_name_orange);
        put(ColorParser.parse("#FFF0A21D"), StringResourceIds.color_name_orange_yellow);
        put(ColorParser.parse("#FFF1B212"), StringResourceIds.color_name_light_orange_yellow);
        put(ColorParser.parse("#FFF1FAD3"), StringResourceIds.color_name_yellow_green_white);
        put(ColorParser.parse("#FFF2636A"), StringResourceIds.color_name_light_red);
        put(ColorParser.parse("#FFF2B6D1"), StringResourceIds.color_name_pinkish_white);
        put(ColorParser.parse("#FFF48867"), StringResourceIds.color_name_brilliant_reddish_orange);
        put(ColorParser.parse("#FFF499C7"), StringResourceIds.color_name_light_pink);
        put(ColorParser.parse("#FFF4D8FA"), StringResourceIds.color_name_purplish_white);
        put(ColorParser.parse("#FFF66155"), StringResourceIds.color_name_light_red);
        // Light red is reached from three keys: #FFF2636A, #FFF66155 and this one.
        put(ColorParser.parse("#FFF69797"), StringResourceIds.color_name_light_red);
        put(ColorParser.parse("#FFF8B09A"), StringResourceIds.color_name_light_reddish_orange);
        put(ColorParser.parse("#FFF9EE34"), StringResourceIds.color_name_yellow);
        put(ColorParser.parse("#FFF9F699"), StringResourceIds.color_name_light_yellow);
        put(ColorParser.parse("#FFFAA467"), StringResourceIds.color_name_brilliant_orange);
        put(ColorParser.parse("#FFFAB427"), StringResourceIds.color_name_orange_yellow);
        put(ColorParser.parse("#FFFAF56C"), StringResourceIds.color_name_brilliant_yellow);
        put(ColorParser.parse("#FFFBC966"), StringResourceIds.color_name_brilliant_orange_yellow);
        put(ColorParser.parse("#FFFBCACA"), StringResourceIds.color_name_reddish_white);
        put(ColorParser.parse("#FFFBCADD"), StringResourceIds.color_name_pinkish_white);
        put(ColorParser.parse("#FFFBD7CC"), StringResourceIds.color_name_reddish_orange_white);
        put(ColorParser.parse("#FFFBDA98"), StringResourceIds.color_name_light_orange_yellow);
        put(ColorParser.parse("#FFFBF9C9"), StringResourceIds.color_name_yellowish_white);
        put(ColorParser.parse("#FFFCC298"), StringResourceIds.color_name_light_orange);
        // This line and the next are out of hex order, which does not affect lookup. The order of
        // put calls matters only when two strings parse to the same key. Then the later put
        // replaces the earlier value, and the earlier name is lost without any error.
        put(ColorParser.parse("#FFFFCFAD"), StringResourceIds.color_name_pale_orange_yellow);
        put(ColorParser.parse("#FFFFC4A6"), StringResourceIds.color_name_pale_orange_yellow);
        put(ColorParser.parse("#FFFDE0CC"), StringResourceIds.color_name_orangish_white);
        put(ColorParser.parse("#FFFDEDCC"), StringResourceIds.color_name_orange_yellowish_white);
        put(ColorParser.parse("#FFFFA352"), StringResourceIds.color_name_light_orange);
        put(ColorParser.parse("#FFFFA943"), StringResourceIds.color_name_orange_yellow);
        put(ColorParser.parse("#FFFFD1B2"), StringResourceIds.color_name_orangish_white);
        put(ColorParser.parse("#FFFFD84F"), StringResourceIds.color_name_yellow);
        put(ColorParser.parse("#FFFFF5D9"), StringResourceIds.color_name_yellowish_white);
        // The last entry. The table ends here, so white is named only for this exact value. A
        // near-white such as #FFFEFEFE gets the fallback unless an entry for it is added above.
        put(ColorParser.parse("#FFFFFFFF"), StringResourceIds.color_name_white);
    }};

    /**
     * Returns the localized name for colorCode, or the text for StringResourceIds.weather_no_info
     * when the table has no exact key. The int is boxed to an Integer for both map calls, and
     * Integer equality compares values, so any int equal to a stored key matches, whatever
     * instance was stored. Both paths call context.getString, so a null context throws
     * NullPointerException for every color, named or not.
     */
    public static String getColorName(int colorCode, Context context) {
        if (colorNames.containsKey(colorCode)) {
            // containsKey and get are two separate hash lookups with the same boxed key. get
            // returns the stored Integer id, which is unboxed to the int that Context.getString
            // takes, and the string is resolved from the app's resources for the context's current
            // configuration.
            return context.getString(colorNames.get(colorCode));
        }
        // The code is concatenated as a signed decimal int, not as hex, so an opaque color prints
        // as a negative number. For example, 0xFF000000 appears as -16777216 and 0xFFFFFFFF as -1,
        // and comparing a logged value with the table means converting it back to hex first.
        Logger.log("ColorCodeName", "getColorName: no name found for colorCode = [" + colorCode + "]");
        // Both paths return a resource string, never null. A caller that must detect a missing
        // name has to compare the result with this same resource text, since the method gives no
        // other sign that the lookup failed.
        return context.getString(StringResourceIds.weather_no_info);
    }
}
