/*
 * Tests the Unit_1 lesson page under each of the four VIEW settings, MM, ENG, MMENG and ENGMM,
 * which are stored through MyUtilities before every build. openUnit1 opens unit 1 with the extras
 * a section button passes, title reads the custom action bar title, and audioButtons collects
 * which speak, stop and vocabulary images a page shows. The tests cover the drawer's scrolling, a
 * last row with empty text, tapping a row to show or hide its translation, text-to-speech and its
 * shutdown, the titles of units 16 to 20, and the Setting check boxes.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class Unit_1Test {

    /** Unit 1 with the extras that a question block's section button passes. */
    private static Unit_1 openUnit1(String view) {
        // VIEW is stored before the build so that the unit is created with that view.
        new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "VIEW", view);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class)
                .putExtra("unit_number_pos", "1").putExtra("unit_no", "1")
                .putExtra("unit_chap_items", "Unit 1 - Greetings")
                .putExtra("unit_eng_desc", "Greetings").putExtra("unit_myan_desc", "နှုတ်ဆက်ခြင်း")
                .putExtra("myanmar_chp", "သင်ခန်းစာ ၁ - နှုတ်ဆက်ခြင်း").putExtra("ScrollTO", "1");
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        // Idling lets posted layout and scroll work finish before the callers read views.
        shadowOf(Looper.getMainLooper()).idle();
        return unit;
    }

    private static String title(Unit_1 unit) {
        return ((TextView) unit.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    /** The drawables of the speak, stop and vocabulary buttons shown on the unit's page. */
    private static Set<Integer> audioButtons(View view, Set<Integer> out) {
        // Only image views whose drawable came from one of the three button resources are counted.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (id == R.drawable.speak_btn_pressed || id == R.drawable.stop_btn_pressed || id == R.drawable.voc_btn_pressed) {
                out.add(id);
            }
        }
        // Walks the children depth first; the set removes duplicates, so several speak buttons
        // still count as one id.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            audioButtons(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void eachViewShowsTheUnitUnderItsTitleAndTheDrawerScrollsToASection() {
        // Each row gives the view, its expected title, a text that has to appear and a text that
        // must not, where null skips the absence check.
        String[][] views = {
                {"MM", "သင်ခန်းစာ ၁ - နှုတ်ဆက်ခြင်း", "မင်္ဂလာပါ", "Hello."},
                {"ENG", "Unit 1 - Greetings", "Hello.", "မင်္ဂလာပါ"},
                {"MMENG", "သင်ခန်းစာ ၁ - နှုတ်ဆက်ခြင်း", "Hello.", null},
                {"ENGMM", "Unit 1 - Greetings", "မင်္ဂလာပါ", null}};
        for (String[] v : views) {
            Unit_1 unit = openUnit1(v[0]);
            List<String> texts = Host.texts(unit.findViewById(R.id.layout_id_2));
            assertEquals(v[0], v[1], title(unit));
            assertTrue(v[0] + texts, texts.contains(v[2]));
            assertFalse(v[0] + texts, v[3] != null && texts.contains(v[3]));
        }

        Unit_1 unit = openUnit1("ENG");
        ListView drawer = unit.findViewById(R.id.left_drawer);
        ((DrawerLayout) unit.findViewById(R.id.drawer_layout)).openDrawer(drawer, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Unit 1 lists two sections in its drawer.
        assertEquals("[Section - 1, Section - 2]", Host.texts(drawer).toString());
        shadowOf(drawer).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first drawer row has to scroll the page to the view with id 112211 + 1,
        // whose top is above zero.
        int top = unit.findViewById(112211 + 1).getTop();
        assertTrue(top > 0);
        assertEquals(top, ((ScrollView) unit.findViewById(R.id.myScroll)).getScrollY());
    }

    @Test
    public void aLastRowWithoutTextLeavesThePageShown() throws Exception {
        // Inserts two rows into tbl_Main for unit "2"; the four bound parameters fill the text
        // columns, and the second row leaves all four empty.
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        SQLiteDatabase db = helper.getWritableDatabase();
        String[][] rows = {{"(ခ)", "နေကောင်းလား", "(b)", "How are you?"}, {"", "", "", ""}};
        for (String[] row : rows) {
            db.execSQL("INSERT INTO tbl_Main VALUES ('', '2', '', '', ?, ?, ?, ?, '', '')", row);
        }
        db.close();
        for (String view : new String[] {"MM", "ENG", "MMENG", "ENGMM"}) {
            new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "VIEW", view);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class)
                    .putExtra("unit_number_pos", "2").putExtra("unit_no", "2")
                    .putExtra("unit_chap_items", "Unit 2 - Asking").putExtra("unit_eng_desc", "Asking")
                    .putExtra("unit_myan_desc", "မေးခြင်း").putExtra("myanmar_chp", "သင်ခန်းစာ ၂ - မေးခြင်း");
            Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A height above zero in every view shows that the empty last row does not stop the
            // page from being laid out.
            assertTrue(view, unit.findViewById(R.id.linearLayout1).getHeight() > 0);
        }
    }

    @Test
    public void aRowTapTogglesItsTranslationAndSpeakAndStopDriveTheSpeech() {
        // TTS is switched on before opening, so the English page is built with speak buttons.
        new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "TTS", "ON");
        Unit_1 unit = openUnit1("ENG");
        // The view with id 1152 is the answer for the row with id 1002; the first tap makes it
        // VISIBLE, the second makes it INVISIBLE.
        View answer = unit.findViewById(1152);
        unit.findViewById(1002).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        unit.findViewById(1002).performClick();
        assertEquals(View.INVISIBLE, answer.getVisibility());

        EnglishOnlyFragment page = (EnglishOnlyFragment) unit.getFragmentManager().findFragmentById(R.id.layout_id_2);
        // The speak button is found by a tag equal to its English text, and its sibling at index 1
        // is the stop button.
        View speak = unit.getWindow().getDecorView().findViewWithTag("Hello.");
        speak.performClick();
        // The text that was spoken and the stopped state are read from the page's own tts engine.
        assertEquals("Hello.", shadowOf(page.tts).getLastSpokenText());
        ((ViewGroup) speak.getParent()).getChildAt(1).performClick();
        assertTrue(shadowOf(page.tts).isStopped());
    }

    @Test
    public void leavingAnEnglishPageShutsItsSpeechEngineDown() {
        for (String view : new String[] {"ENG", "ENGMM"}) {
            Unit_1 unit = openUnit1(view);
            Fragment page = unit.getFragmentManager().findFragmentById(R.id.layout_id_2);
            // ENG gives an EnglishOnlyFragment and ENGMM an EnglishMyanmarFragment; both keep
            // their engine in tts.
            TextToSpeech tts = page instanceof EnglishOnlyFragment
                    ? ((EnglishOnlyFragment) page).tts : ((EnglishMyanmarFragment) page).tts;
            // commitNow removes the fragment at once, so its engine can be checked for shutdown
            // straight after.
            unit.getFragmentManager().beginTransaction().remove(page).commitNow();
            assertTrue(view, shadowOf(tts).isShutdown());
        }
    }

    @Test
    public void units16To20TakeTheirTitleFromTheDescriptionAndLockTheDrawer() {
        new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "VIEW", "ENGMM");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class)
                .putExtra("unit_number_pos", "16").putExtra("unit_no", "16")
                .putExtra("unit_chap_items", "Unit 16 - Asking the Way")
                .putExtra("unit_eng_desc", "Asking the way-DIVIDER-Where is it?-DIVIDER-Directions")
                .putExtra("unit_myan_desc", "လမ်းမေးခြင်း-DIVIDER-ဘယ်မှာလဲ-DIVIDER-လမ်းညွှန်");
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        assertEquals("Asking the way", title(unit));
        List<String> texts = Host.texts(unit.findViewById(R.id.layout_id_2));
        assertEquals("Where is it?\nDirections", texts.get(0));
        assertTrue(texts.contains("Where is the station?"));
        DrawerLayout drawer = unit.findViewById(R.id.drawer_layout);
        // For these units the drawer is locked closed, so no section list can be opened.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(unit.findViewById(R.id.left_drawer)));
    }

    @Test
    public void withoutTheTtsSettingNoSpeakButtonIsShown() {
        // TTS is not set here, so the English text shows but no view is tagged with it for speech.
        Unit_1 unit = openUnit1("ENGMM");
        assertTrue(Host.texts(unit.findViewById(R.id.layout_id_2)).contains("Hello."));
        assertNull(unit.getWindow().getDecorView().findViewWithTag("Hello."));
    }

    @Test
    public void theCheckBoxesInSettingChooseTheAudioButtonsOnTheEnglishPages() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // After one tap on cb_Voc, both English pages show only the speak and stop buttons.
        setting.findViewById(R.id.cb_Voc).performClick();
        for (String view : new String[] {"ENG", "ENGMM"}) {
            assertEquals(view, Set.of(R.drawable.speak_btn_pressed, R.drawable.stop_btn_pressed),
                    audioButtons(openUnit1(view).findViewById(R.id.layout_id_2), new TreeSet<>()));
        }
        // Tapping cb_TTS and then cb_Voc again leaves only the vocabulary button on both pages.
        setting.findViewById(R.id.cb_TTS).performClick();
        setting.findViewById(R.id.cb_Voc).performClick();
        for (String view : new String[] {"ENG", "ENGMM"}) {
            assertEquals(view, Set.of(R.drawable.voc_btn_pressed),
                    audioButtons(openUnit1(view).findViewById(R.id.layout_id_2), new TreeSet<>()));
        }
    }
}
