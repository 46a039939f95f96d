/*
 * Stand-in for a device's launcher: starts the app from its launcher entry under Robolectric,
 * follows it to the main screen, prints the texts each screen shows and writes a screenshot of
 * each under target/screens. Run it as README says (mvn -B test -Dtest=StartApp).
 */
package standin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startFromLauncher() throws Exception {
        StandIns.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher entry", launch);
        Activity splash = show(launch, "splash");

        Intent[] next = new Intent[1];
        // Under Robolectric, an activity's startActivity only records the intent rather than
        // opening the next screen as a device would. So the splash's next intent is read from its
        // shadow, and show() builds that screen itself.
        Host.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000);
        assertNotNull("the splash opened nothing", next[0]);
        Activity main = show(next[0], "main");
        Host.idleUntil(() -> false, 3000);
        print(main, "main (after loading)");
        Host.screenshot(main, new File("target/screens/main.png"));
    }

    private static Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.idleUntil(() -> false, 500);
        print(activity, name);
        Host.screenshot(activity, new File("target/screens/" + name + ".png"));
        return activity;
    }

    private static void print(Activity activity, String name) {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : Host.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            for (String text : Host.texts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
    }
}
