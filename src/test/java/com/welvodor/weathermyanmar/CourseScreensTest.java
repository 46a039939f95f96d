/*
 * Robolectric tests for the language course screens: settings, preface, phrase lists with sound,
 * and the question, fill-in-the-blank and schedule fragments. Activities are built with
 * Robolectric and driven by performing clicks, and results are checked through view state, stored
 * preference values, toasts and shadow media players. Fragment tests insert their course rows into
 * tbl_Main through courseRows, pass their block or unit through withArgs, and then show the
 * fragments together in one plain activity through host.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    /**
     * Reads and writes the same preference values the screens use, so a test can seed choices
     * before a screen opens and check them afterwards.
     */
    private final MyUtilities prefs = new MyUtilities();
    private final Context context = RuntimeEnvironment.getApplication();

    private boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /** Adds course rows (BKL_Code, Type, QuaryType, column 4 text, column 6 label) to tbl_Main. */
    private void courseRows(String[]... rows) throws Exception {
        // createDataBase builds course.db from its SQL asset if the file is missing, so the
        // inserted rows add to whatever that script creates.
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDataBase();
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String[] row : rows) {
            // The five values of a row are bound in order, so the fourth lands in Myanmar_Label
            // and the fifth in English_Label.
            db.execSQL("INSERT INTO tbl_Main (BKL_Code, Type, QuaryType, Myanmar_Label, English_Label) VALUES (?, ?, ?, ?, ?)", row);
        }
        helper.close();
    }

    private static <F extends Fragment> F withArgs(F fragment, String... keysAndValues) {
        Bundle args = new Bundle();
        // Arguments come as key, value pairs; an odd count would reach past the array end at i +
        // 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows each fragment in its own container, one under the other, in a plain activity. */
    private static void host(Fragment... fragments) {
        // Each call builds a fresh activity, so fragments passed in one call share it and separate
        // calls don't.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        for (Fragment fragment : fragments) {
            FrameLayout frame = new FrameLayout(activity);
            // A generated id per frame keeps the containers apart, so two fragments of the same
            // class get separate places.
            frame.setId(View.generateViewId());
            root.addView(frame);
            // commitNow runs the transaction at once, so each fragment's view exists by the time
            // host returns.
            activity.getFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        }
    }

    /** The question row that shows the given text, and the answer row added after it. */
    private static View[] questionAndAnswer(Fragment fragment, String question) {
        LinearLayout list = fragment.getView().findViewById(R.id.linearLayout1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(question)) {
                // The answer is expected as the very next child after its question.
                return new View[] {list.getChildAt(i), list.getChildAt(i + 1)};
            }
        }
        // Failing with the question text names the row that was not found.
        throw new AssertionError(question);
    }

    @Test
    public void settingStoresDefaultsAndSavesEachChoice() {
        // The assertions expect the default choices both checked on screen and already stored.
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        assertTrue(checked(setting, R.id.rad_MyanEng) && checked(setting, R.id.rad_Slow) && checked(setting, R.id.cb_TTS)
                && checked(setting, R.id.cb_Voc));
        assertEquals("MMENG", prefs.getPreferenceValue(context, "VIEW"));
        assertEquals("Slow", prefs.getPreferenceValue(context, "RATE"));
        assertEquals("ON", prefs.getPreferenceValue(context, "TTS"));
        assertEquals("ON", prefs.getPreferenceValue(context, "VOC"));

        setting.findViewById(R.id.rad_Eng).performClick();
        setting.findViewById(R.id.rad_Slower).performClick();
        setting.findViewById(R.id.cb_TTS).performClick();
        assertTrue(checked(setting, R.id.rad_Eng) && !checked(setting, R.id.rad_MyanEng) && !checked(setting, R.id.rad_Slow));
        assertEquals("ENG", prefs.getPreferenceValue(context, "VIEW"));
        // Changing the view choice also sets REFRESH to "YES".
        assertEquals("YES", prefs.getPreferenceValue(context, "REFRESH"));
        assertEquals("Slower", prefs.getPreferenceValue(context, "RATE"));
        assertEquals("OFF", prefs.getPreferenceValue(context, "TTS"));

        // The PopupMenu only supplies an empty Menu to pass to onCreateOptionsMenu; the About us
        // item must end up hidden.
        Menu menu = new PopupMenu(setting, setting.getWindow().getDecorView()).getMenu();
        setting.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.about_us).isVisible());
    }

    @Test
    public void settingShowsStoredChoicesAndResetsRefresh() {
        // Values are seeded before the activity starts, so the screen must check the matching
        // buttons instead of the defaults.
        prefs.storePreferenceKeyValue(context, "VIEW", "MM");
        prefs.storePreferenceKeyValue(context, "RATE", "Normal");
        prefs.storePreferenceKeyValue(context, "TTS", "OFF");
        prefs.storePreferenceKeyValue(context, "VOC", "ON");
        prefs.storePreferenceKeyValue(context, "REFRESH", "YES");
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        assertTrue(checked(setting, R.id.rad_Myan) && !checked(setting, R.id.rad_MyanEng));
        assertTrue(checked(setting, R.id.rad_Normal) && !checked(setting, R.id.rad_Slow));
        assertTrue(!checked(setting, R.id.cb_TTS) && checked(setting, R.id.cb_Voc));
        // Opening the screen turns a stored REFRESH "YES" back to "NO".
        assertEquals("NO", prefs.getPreferenceValue(context, "REFRESH"));
    }

    @Test
    public void prefaceShowsItsThreeParts() {
        PrefaceContainer preface = Robolectric.buildActivity(PrefaceContainer.class).setup().get();
        Host.idleUntil(() -> false, 0);
        LinearLayout content = preface.findViewById(R.id.mycontent);
        List<String> texts = Host.texts(content);
        // The preface's three parts appear as the first three texts of mycontent, in order.
        assertTrue(texts.get(0).startsWith("Preface"));
        assertEquals(context.getString(R.string.preface_2), texts.get(1));
        assertEquals(context.getString(R.string.preface_3), texts.get(2));
    }

    @Test
    public void phraseListsShowTheFirstArrayAndPlayTheRowSound() {
        // Registers the greeting sound with the shadow player: 300 ms long and prepared with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.greeting),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created from here on is collected in creation order across all three
        // screens, so the checks count from the end of the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (Class<? extends Activity> screen : List.of(SpeakingBurmeseDynamicActivity.class, StarFlowerBullet_Frag.class,
                TestingCustomListViewDynamic.class)) {
            // All three screens get identical extras, so each must build the same list from them.
            Intent intent = new Intent(context, screen).putExtra("mykey_lay", "phrase_row").putExtra("mykey1", "greetings_1")
                    .putExtra("mykey2", "greetings_2").putExtra("mykey3", "greetings_3").putExtra("mykey4", "greetings_4")
                    .putExtra("mykey_title", "Greetings");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            Host.idleUntil(() -> false, 0);
            // The list lives in the ListFragment placed in R.id.container, not in the activity's
            // own layout.
            ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.container)).getListView();
            assertEquals("Greetings", activity.getTitle().toString());
            assertEquals(3, list.getChildCount());
            assertEquals("Nei kaung la", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());

            list.getChildAt(1).findViewById(R.id.imageView1).performClick();
            assertEquals("Please wait!", ShadowToast.getTextOfLatestToast());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
            // a second tap releases the player of the first
            list.getChildAt(2).findViewById(R.id.imageView1).performClick();
            assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        }
    }

    @Test
    public void remainingScreensOpenAndShowWhatTheyBuild() {
        Intent topic = new Intent(context, SpeakingBurmeseContainer.class).putExtra("mykey", "Greetings");
        SpeakingBurmeseContainer container = Robolectric.buildActivity(SpeakingBurmeseContainer.class, topic).setup().get();
        Menu menu = new PopupMenu(container, container.getWindow().getDecorView()).getMenu();
        assertTrue(container.onCreateOptionsMenu(menu));
        assertEquals("About us", menu.findItem(R.id.about_us).getTitle().toString());

        TestingDynamicLayout dynamic = Robolectric.buildActivity(TestingDynamicLayout.class).setup().get();
        LinearLayout buttons = dynamic.findViewById(R.id.linearLayout1);
        // The screen starts with four buttons, and clicking the second one brings the container to
        // eight children.
        assertEquals(List.of("Button A", "Button B", "Button C", "Button D"), Host.texts(buttons));
        ((Button) buttons.getChildAt(1)).performClick();
        assertEquals(8, buttons.getChildCount());

        Fragment greetings = new SpeakingBurmeseFragment_1();
        host(greetings);
        // The fragment sets the title of the activity that hosts it.
        assertEquals("Greetings", greetings.getActivity().getTitle().toString());

        AutomaticControl automatic = Robolectric.buildActivity(AutomaticControl.class).setup().get();
        LinearLayout rows = automatic.findViewById(R.id.linearLayout1);
        assertEquals(10, rows.getChildCount());
        // Each of the ten rows is a LinearLayout whose second child is the text; rows count from
        // 0, so the tenth text starts with "9".
        TextView last = (TextView) ((LinearLayout) rows.getChildAt(9)).getChildAt(1);
        assertTrue(last.getText().toString().startsWith("9 Extra Text Extra Text"));
    }

    @Test
    public void questionBlocksOpenTheAnswerOfALaterQuestion() throws Exception {
        List<String[]> rows = new ArrayList<>();
        // Sixteen question and answer pairs are stored under each of the two block codes P2 and
        // SS, with the same texts in both.
        for (int n = 1; n <= 16; n++) {
            rows.add(new String[] {"P2", "QUESA", "", "Question " + n, ""});
            rows.add(new String[] {"P2", "ANSA", "", "Answer " + n, ""});
            rows.add(new String[] {"SS", "QUESA", "", "Question " + n, ""});
            rows.add(new String[] {"SS", "ANSA", "", "Answer " + n, ""});
        }
        courseRows(rows.toArray(new String[0][]));
        Fragment passage = withArgs(new Paragraph2Fragment(), "block_code_no", "P2");
        Fragment saySomething = withArgs(new SaySomethingFragment(), "block_code_no", "SS");
        // Both fragments share one activity and one database.
        host(passage, saySomething);

        View[] sixth = questionAndAnswer(passage, "Question 6");
        sixth[0].performClick();
        assertEquals(View.VISIBLE, sixth[1].getVisibility());
        // The answer row holds one text only, the answer to the tapped question.
        assertEquals(List.of("Answer 6"), Host.texts(sixth[1]));

        // The sixteenth question checks a row near the end of the other block's list.
        View[] sixteenth = questionAndAnswer(saySomething, "Question 16");
        sixteenth[0].performClick();
        assertEquals(View.VISIBLE, sixteenth[1].getVisibility());
        assertEquals(List.of("Answer 16"), Host.texts(sixteenth[1]));
    }

    @Test
    public void fillTheBlankHighlightsTheAnswerInItsOwnPassage() throws Exception {
        // Each passage holds the blank "(1)", and its FIB answer row has "first" or "primero" as
        // text and "1" as label; the expected result shows "(1)" turned into "(first)".
        courseRows(new String[] {"F1", "PARA", "", "One (1) two", ""}, new String[] {"F1", "ANSA", "FIB", "first", "1"},
                new String[] {"F2", "PARA", "", "Uno (1) dos", ""}, new String[] {"F2", "ANSA", "FIB", "primero", "1"});
        Fragment first = withArgs(new FillTheBlankFragment(), "block_code_no", "F1");
        Fragment second = withArgs(new FillTheBlankFragment(), "block_code_no", "F2");
        host(first, second);

        ((ViewGroup) first.getView().findViewById(R.id.BlinearLayout1)).getChildAt(0).performClick();
        // Both fragments use the same view ids, so lookups go through first.getView() to stay
        // inside the first passage.
        LinearLayout passage = first.getView().findViewById(R.id.linearLayout1);
        assertEquals(List.of("One (first) two"), Host.texts(passage));
    }

    @Test
    public void scheduleShowsARowsAnswerOnTheFirstTap() {
        Fragment schedule = withArgs(new ScheduleFragment(), "unit_no", "1", "unit_eng_desc", "Greetings",
                "unit_myan_desc", "Greetings");
        host(schedule);
        LinearLayout list = schedule.getView().findViewById(R.id.linearLayout1);
        // The answer is expected in the child right after the tapped row, visible after a single
        // tap.
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(2).getVisibility());
    }
}
