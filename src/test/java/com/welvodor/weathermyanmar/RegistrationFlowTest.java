/*
 * Tests the paid edition's registration screens against a licence server that refuses every
 * request. StandIns is restarted before each test. Every refused path has to leave the
 * "EnterRegCode" preferences without any of the four keys that assertNothingStored checks.
 * latestMessage reads the message of the alert that is showing, click presses one of its buttons,
 * and refused clicks a button and waits up to 10 seconds for a given message. filledForm builds a
 * RegistrationForm with all three fields filled for SMS or Internet.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandIns;

/** The paid edition's registration screens against the refusing licence server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The registration code is computed once per test instance and compared with what each screen
     * shows, copies or shares.
     */
    private final String regCode = new MyUtilities().getRegCode(context);

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void statusIsUnregisteredAndLongPressCopiesOrSharesTheCode() {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        // A fresh install shows the second customer text, the "now" status image, a not_ok tick
        // and the code.
        assertEquals(context.getString(R.string.dear_customer_2), text(form.findViewById(R.id.textview_dear_cus)));
        assertEquals(R.drawable.now, image(form.findViewById(R.id.iv_status_1)));
        assertEquals(R.drawable.not_ok, image(form.findViewById(R.id.iv_tick_1)));
        assertEquals(regCode, text(form.findViewById(R.id.tv_App_Reg_No)));

        // A long press on the code opens a box that shows the code; its positive button copies the
        // code to the clipboard and shows a toast.
        form.findViewById(R.id.tv_App_Reg_No).performLongClick();
        assertEquals(regCode, latestMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(regCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code was copied into clipboard!", ShadowToast.getTextOfLatestToast());

        // A long press on the code image followed by the negative button starts a chooser, whose
        // wrapped EXTRA_INTENT is an ACTION_SEND carrying the code.
        form.findViewById(R.id.iv_reg_no).performLongClick();
        click(DialogInterface.BUTTON_NEGATIVE);
        Intent share = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(regCode, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void registerOffersSmsInternetOrTheCode() {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        String[] ways = {"SMS", "Internet"};
        // Items 0 and 1 of the register dialog open RegistrationForm with "SMS" or "Internet" in
        // SMSorInternet.
        for (int i = 0; i < ways.length; i++) {
            form.findViewById(R.id.ib_registra).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            Intent next = shadowOf(form).getNextStartedActivity();
            assertEquals(RegistrationForm.class.getName(), next.getComponent().getClassName());
            assertEquals(ways[i], next.getStringExtra("SMSorInternet"));
        }
        form.findViewById(R.id.ib_registra).performClick();
        // Item 2 opens no form; it shows the code in a message box instead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(regCode, latestMessage());
    }

    @Test
    public void registrationFormNamesEachEmptyField() {
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class,
                new Intent(context, RegistrationForm.class).putExtra("SMSorInternet", "SMS")).setup().get();
        // Every empty field gets its own toast, three in all, and no SMS is sent.
        form.findViewById(R.id.button1).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Enter Name!"));
        assertTrue(ShadowToast.showedToast("Enter Phone Number!"));
        assertTrue(ShadowToast.showedToast("Enter Email Address!"));
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void registrationFormSendsTheDetailsBySms() {
        RegistrationForm form = filledForm("SMS");
        form.findViewById(R.id.button1).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("09000000000", sms.getDestinationAddress());
        // The SMS body is the form's EncryptedWlan value, and the plain name "Mya" must not appear
        // in it.
        assertEquals(form.EncryptedWlan, sms.getText());
        assertFalse(sms.getText().contains("Mya"));
    }

    @Test
    public void registrationFormSendsTheDetailsToTheServiceAndShowsItsDialog() {
        // Taking the request count before the click makes get(asked) the first request this test
        // caused.
        int asked = StandIns.requests().size();
        RegistrationForm form = filledForm("Internet");
        form.findViewById(R.id.button1).performClick();
        // Waits until the latest dialog is no longer the ProgressDialog, which means the service's
        // answer has replaced it.
        assertTrue(Host.idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 10000));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("https://api.example/service.asmx", StandIns.requests().get(asked).toString());
        assertNothingStored();
    }

    @Test
    public void everyPaymentCheckIsRefusedAndStoresNothing() {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        String notFound = context.getString(R.string.not_found);
        // The payment check and the full-version check both end with the not_found message.
        refused(form, R.id.ib_payment, notFound);
        refused(form, R.id.ib_fullversion, notFound);

        // counterBtn is static and so keeps taps from earlier tests; it is reset to 0 so that the
        // count starts here.
        InformationForm.counterBtn = 0;
        // The first three taps leave the hidden button row at height 0, and the fourth tap opens
        // it.
        for (int tap = 0; tap < 3; tap++) {
            form.findViewById(R.id.tv_ebz_team).performClick();
            assertEquals(0, form.findViewById(R.id.myLinear_btn_check2).getLayoutParams().height);
        }
        form.findViewById(R.id.tv_ebz_team).performClick();
        assertNotEquals(0, form.findViewById(R.id.myLinear_btn_check2).getLayoutParams().height);
        refused(form, R.id.btn_check2, notFound);

        assertNothingStored();
        // After all the refusals the second tick still shows not_ok.
        assertEquals(R.drawable.not_ok, image(form.findViewById(R.id.iv_tick_2)));
    }

    @Test
    public void anUnreachableServerIsReportedAndStoresNothing() throws Exception {
        InformationForm form = Robolectric.buildActivity(InformationForm.class).setup().get();
        // Binding port 0 gets a free port; closing the socket leaves nothing listening there, so
        // pointing https.proxyPort at it makes every connection fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // With the connection failing, both checks have to show the not_line message instead
            // of not_found.
            refused(form, R.id.ib_payment, context.getString(R.string.not_line));
            refused(form, R.id.btn_check2, context.getString(R.string.not_line));
        } finally {
            // The restart in finally runs even when a check fails, so the closed port is not kept
            // as the proxy for later tests.
            StandIns.start();
        }
        assertNothingStored();
    }

    @Test
    public void enterRegCodeRefusesAnEmptyOrWrongCode() {
        EnterRegCode screen = Robolectric.buildActivity(EnterRegCode.class).setup().get();
        // An empty code is refused with a toast.
        screen.findViewById(R.id.btn_check_code).performClick();
        assertEquals(context.getString(R.string.reg_code_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.editText_reg_code)).setText(regCode);
        // Even the device's own code is refused with reg_code_wrong, and nothing is stored: no
        // USED_REG_ID and no paid state.
        screen.findViewById(R.id.btn_check_code).performClick();
        assertEquals(context.getString(R.string.reg_code_wrong), latestMessage());
        assertNothingStored();
        assertFalse(prefs().contains("USED_REG_ID"));
        assertEquals("Status_Not_OK", new CheckPaidStatus().getPaidState(context));
    }

    @Test
    public void olderFormOpensEnterCodeMoreAppsAndAboutUs() {
        // The older InfomationForm shows its own text and opens EnterRegCode, AdvertiseSplash and
        // AboutUs, in that order of buttons.
        InfomationForm form = Robolectric.buildActivity(InfomationForm.class).setup().get();
        assertTrue(text(form.findViewById(R.id.textview_dear_cus)).contains("register and pay"));
        int[] buttons = {R.id.btn_enter_code, R.id.btn_more_apps, R.id.btn_about_us};
        Class<?>[] screens = {EnterRegCode.class, AdvertiseSplash.class, AboutUs.class};
        for (int i = 0; i < buttons.length; i++) {
            form.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        }
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertTrue(Host.texts(about.getWindow().getDecorView()).contains(context.getString(R.string.about_us_text)));
    }

    @Test
    public void storedValuesAreReadOnlyWithTheirKey() throws Exception {
        EncryptDecrypt crypto = new EncryptDecrypt();
        String sealed = crypto.Encrypt("5abcWMA1", "one key");
        // The text decrypts with the key it was encrypted with.
        assertEquals("5abcWMA1", crypto.Decrypt(sealed, "one key"));
        // Encrypting the same text twice gives different results, so nothing can compare sealed
        // values directly.
        assertNotEquals(sealed, crypto.Encrypt("5abcWMA1", "one key"));
        try {
            // A wrong key either fails to decrypt or gives different text; both outcomes pass this
            // check.
            assertNotEquals("5abcWMA1", crypto.Decrypt(sealed, "another key"));
        } catch (Exception refused) {
            // a wrong key mostly breaks the padding
        }
        // ANOencrypt and ANOdecrypt round-trip through the context, and an empty input decrypts to
        // "".
        assertEquals("AnidIme", crypto.ANOdecrypt(crypto.ANOencrypt("AnidIme", context), context));
        assertEquals("", crypto.ANOdecrypt("", context));
    }

    private RegistrationForm filledForm(String way) {
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class,
                new Intent(context, RegistrationForm.class).putExtra("SMSorInternet", way)).setup().get();
        ((EditText) form.findViewById(R.id.editText_name)).setText("Mya");
        ((EditText) form.findViewById(R.id.editText_phone)).setText("09123");
        ((EditText) form.findViewById(R.id.editText_email)).setText("mya@mail.example");
        return form;
    }

    /** Clicks the button and waits for the server's answer in a message box. */
    private static void refused(InformationForm form, int button, String message) {
        // The wait passes as soon as the latest message box shows exactly the given text.
        form.findViewById(button).performClick();
        assertTrue(Host.idleUntil(() -> message.equals(latestMessage()), 10000));
    }

    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when there is no dialog or the last one was dismissed, so waits keep polling
        // until a message box is showing.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        Host.idleUntil(() -> true, 0);
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static int image(Object view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so callers compare
        // the result with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
    }

    private void assertNothingStored() {
        // These four keys are the payment and registration states; none of them may exist after a
        // refusal.
        for (String key : new String[] {"Payment", "RegDone", "FullVersion", "FullVersionJustDone"}) {
            assertFalse(key, prefs().contains(key));
        }
    }
}
