/*
 * Checks that the state list has 15 rows and shows each name in the column chosen by the stored
 * language and font style: English, Myanmar in Unicode, and Myanmar in Zawgyi.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WM_StateDivisionActivityTest {

    @Test
    public void listsTheStatesInTheColumnOfTheLanguageAndFontStyle() {
        // An empty font style gives the Unicode spelling; ZawgyiManual gives the Zawgyi one.
        assertEquals("Kachin State", firstState("English", ""));
        assertEquals("ကချင်ပြည်နယ်", firstState("Myanmar", ""));
        assertEquals("ကခ်င္ျပည္နယ္", firstState("Myanmar", "ZawgyiManual"));
    }

    private static String firstState(String language, String fontStyle) {
        // Both preferences are stored before the activity is built, since they have to be in place
        // when the list is created.
        new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "Language", language);
        new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "FontStyle", fontStyle);
        WM_StateDivisionActivity states = Robolectric.buildActivity(WM_StateDivisionActivity.class).setup().get();
        ListView list = states.findViewById(R.id.listView);
        assertEquals(15, list.getAdapter().getCount());
        // getView with no view to reuse builds row 0 on its own, without laying out the ListView.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_Names)).getText().toString();
    }
}
