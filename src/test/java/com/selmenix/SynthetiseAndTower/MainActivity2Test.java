/*
 * Robolectric tests of MainActivity2's consent screen: launch() builds the activity into the
 * shared field and next() reads the intents it started. The tests cover four cases: a first launch
 * starts nothing and shows a policy link, agreeing stores "hasAcceptPivacy" and opens
 * MainActivity, disagreeing kills the process and stores nothing, and a stored flag skips straight
 * to MainActivity.
 */
package com.selmenix.SynthetiseAndTower;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    SharedPreferences shared = RuntimeEnvironment.getApplication().getSharedPreferences("is", 0);
    MainActivity2 activity;

    Intent launch() {
        activity = Robolectric.setupActivity(MainActivity2.class);
        return next();
    }

    Intent next() {
        // Each call consumes one recorded intent and returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsPolicyLink() {
        // Null here means the activity waits for a choice instead of moving on.
        assertNull(launch());
        TextView text = activity.findViewById(R.id.textView);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)[0].onClick(text);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy.example/product/PRODUCT_ID", view.getDataString());
    }

    @Test
    public void agreeStoresAndOpensGame() {
        launch();
        activity.findViewById(R.id.imgbtn_start).performClick();
        assertTrue(shared.getBoolean("hasAcceptPivacy", false));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeKillsAndStoresNothing() {
        launch();
        activity.findViewById(R.id.imgbtn_end).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // An empty map shows the disagree path wrote no key at all.
        assertTrue(shared.getAll().isEmpty());
    }

    @Test
    public void laterLaunchAfterAgreeOpensGame() {
        // commit() writes synchronously, so onCreate already sees the flag.
        shared.edit().putBoolean("hasAcceptPivacy", true).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
