/*
 * Looks up the app's launcher activity through the package manager, loads its class by name, and
 * builds it through resume. It then drains the main looper and walks the decor view tree depth
 * first. Visible non-empty texts are printed, and each WebView's asset page is printed as plain
 * text.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README (mvn -q test -Dtest=StartApp): starts the app's launcher activity
 * under Robolectric, with the stand-ins of stubs/, and prints the activity that shows and its
 * visible texts. Left out of the plain test run by the pom.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives the intent the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Running posted work first makes the printed views match what the screen shows after
        // startup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so only readable content is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            System.out.println("  [page " + url + "]");
            try (java.io.InputStream in = view.getContext().getAssets().open(url.replace("file:///android_asset/", ""))) {
                String page = new String(in.readAllBytes(), "UTF-8");
                // The first pattern drops the head block and all tags, and the second collapses
                // whitespace. For example, "<p>Hi</p>\n<b>x</b>" becomes "Hi x".
                System.out.println("  " + page.replaceAll("(?s)<head>.*</head>|<[^>]+>", " ").replaceAll("\\s+", " ").trim());
            } catch (java.io.IOException e) {
                System.out.println("  " + e);
            }
        }
        // Children are visited in index order, so the output follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
