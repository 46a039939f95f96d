/*
 * Tests the question-and-answer path: QuestionAnswerActivity lists numbered questions, a tap opens
 * Unit_1 for that block with the block's extras, and a block's section button reopens Unit_1
 * scrolled to a section. tapRow is the shared step; it clicks a row and returns the intent the
 * list started. The last test covers position "21", for which Unit_1 sends the user back to the
 * question list and finishes.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {

    /**
     * Returns null if the click starts nothing, and the caller's first use of the intent then
     * fails.
     */
    private static Intent tapRow(QuestionAnswerActivity list, int position) {
        ListView rows = list.findViewById(android.R.id.list);
        shadowOf(rows).performItemClick(position);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listsOneNumberedQuestionPerBlockAndATapOpensIt() {
        QuestionAnswerActivity list = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        // Idling the main looper lets posted work finish before the row texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row gives two texts, its number and then its question, so two questions make four
        // strings.
        assertEquals(Arrays.asList("1", "How do you greet someone?", "2", "How do you ask where the station is?"),
                Host.texts(list.findViewById(android.R.id.list)));

        // Row 1 has to carry position "22", block code "102" and its question text under "QUES".
        Intent block = tapRow(list, 1);
        assertEquals(Unit_1.class.getName(), block.getComponent().getClassName());
        assertEquals("22", block.getStringExtra("unit_number_pos"));
        assertEquals("102", block.getStringExtra("BlockCodeNumber"));
        assertEquals("How do you ask where the station is?", block.getStringExtra("QUES"));
    }

    @Test
    public void aBlockShowsItsAnswersAndItsSectionButtonOpensThatUnit() {
        QuestionAnswerActivity list = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        // Building Unit_1 from the tapped row's intent gives it exactly the extras the list
        // passed.
        Unit_1 block = Robolectric.buildActivity(Unit_1.class, tapRow(list, 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Host.texts(block.findViewById(R.id.layout_id_2));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("How do you greet someone?",
                "Say \"Hello.\" (မင်္ဂလာပါ)", "B:", "Answer \"I am fine.\" (နေကောင်းပါတယ်)")));
        // The last two texts on the block's page are its section buttons, one for each section.
        assertEquals(Arrays.asList("အပိုင်း 1", "အပိုင်း 2"), texts.subList(texts.size() - 2, texts.size()));
        // The title in the custom action bar carries the code of block 0, 101.
        assertEquals("Question - 101", ((TextView) block.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());

        ViewGroup page = block.findViewById(R.id.linearLayout1);
        // The last child of linearLayout1 is the section 2 button, so its click has to start
        // Unit_1 with ScrollTO "2", unit "1" and the unit's chapter title.
        page.getChildAt(page.getChildCount() - 1).performClick();
        Intent unit = shadowOf(block).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), unit.getComponent().getClassName());
        assertEquals("2", unit.getStringExtra("ScrollTO"));
        assertEquals("1", unit.getStringExtra("unit_no"));
        assertEquals("Unit 1 - Greetings", unit.getStringExtra("unit_chap_items"));

        RuntimeEnvironment.setQualifiers("h200dp"); // a screen short enough for the page to scroll
        for (String view : new String[] {"MM", "ENG", "MMENG", "ENGMM"}) {
            new MyUtilities().storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "VIEW", view);
            Unit_1 opened = Robolectric.buildActivity(Unit_1.class, unit).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ScrollView scroll = opened.findViewById(R.id.myScroll);
            // For each VIEW value, the assertions expect ScrollTO "2" to land on the view whose id
            // is 112211 + 2.
            int top = opened.findViewById(112211 + 2).getTop();
            // A top above zero keeps an unscrolled page, whose scroll position is 0, from passing
            // the equality check.
            assertTrue(view, top > 0);
            assertEquals(view, top, scroll.getScrollY());
        }
    }

    @Test
    public void position21OpensTheQuestionListInsteadOfAUnit() {
        // Position "21" makes Unit_1 start QuestionAnswerActivity and finish instead of showing a
        // unit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class)
                .putExtra("unit_number_pos", "21").putExtra("unit_no", "21");
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        assertEquals(QuestionAnswerActivity.class.getName(),
                shadowOf(unit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unit.isFinishing());
    }
}
