/*
 * Checks the menu screen. Each button must start the right screen, and the two play buttons differ
 * only by the "start" extra, 1 or 2. The exit button must finish the menu, and the first launch
 * must write its defaults to the default shared preferences only once. Each press reads
 * Robolectric's record of the next started intent rather than running the screen.
 */
package com.example.hokm1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.azar.hokmhokm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * getNextStartedActivity removes the oldest recorded intent, so each press must be read before
     * the next one, or an intent would be paired with the wrong button.
     */
    private Intent press(Activity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheScreensAndExitFinishes() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent play = press(menu, R.id.buttonPlay1);
        assertEquals(Play1Activity.class.getName(), play.getComponent().getClassName());
        // The default of 0 would fail this check, so the extra must be present with the exact
        // value.
        assertEquals(1, play.getIntExtra("start", 0));
        Intent restart = press(menu, R.id.buttonRestart);
        assertEquals(Play1Activity.class.getName(), restart.getComponent().getClassName());
        assertEquals(2, restart.getIntExtra("start", 0));
        assertEquals(SettingBaziActivity.class.getName(), press(menu, R.id.buttonSettings).getComponent().getClassName());
        Intent help = press(menu, R.id.buttonRahnama);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        Intent about = press(menu, R.id.buttonAbout);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Help and about are built from the menu's own intents and set up, which shows they start
        // and inflate with those intents.
        assertNotNull(Robolectric.buildActivity(HelpActivity.class, help).setup().get().getWindow().getDecorView());
        assertNotNull(Robolectric.buildActivity(AboutActivity.class, about).setup().get().getWindow().getDecorView());
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.buttonExit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void firstLaunchStoresDefaultsWhereTheScreensReadThemOnce() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
        // FIRSTRUN is read with a default of true, so false proves the menu wrote it.
        assertFalse(prefs.getBoolean("FIRSTRUN", true));
        assertEquals(3, prefs.getInt("selectKart", 0));
        assertEquals(5, prefs.getInt("poshtKart", 0));
        assertTrue(prefs.getBoolean("newGame", false));
        // After selectKart is changed and the menu launches again, the value stays 1, so the
        // defaults are not written over once FIRSTRUN is false.
        prefs.edit().putInt("selectKart", 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prefs.getInt("selectKart", 0));
    }
}
