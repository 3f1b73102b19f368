/*
 * Exercises the settings screen. It fills its widgets from the default shared preferences, saves
 * them when back is pressed, wraps its three image pickers at both ends, and in the free version
 * disables the level choices. Setup fixes the secure device id before any screen is built. Each
 * test then seeds the preferences, builds the activity with setup, and reads the preferences again
 * after onBackPressed.
 */
package com.example.hokm1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.azar.hokmhokm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SharedPreferences prefs;

    @Before
    public void device() {
        // The id is set before any activity is built, so anything read from it at creation sees
        // this fixed value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsStoredValuesAndBackSavesChanges() {
        // Stored ints map to radio buttons by value: selectKart 2 checks radioTwo, duration 0
        // checks radioAheste and kootSardast 3 checks radio3.
        prefs.edit().putString("yourName", "Sara").putInt("selectKart", 2).putInt("duration", 0)
                .putInt("kootSardast", 3).putBoolean("endIfWin", true).commit();
        Activity s = Robolectric.buildActivity(SettingBaziActivity.class).setup().get();
        EditText name = s.findViewById(R.id.txtYourName);
        assertEquals("Sara", name.getText().toString());
        assertEquals(R.id.radioTwo, ((RadioGroup) s.findViewById(R.id.radioSelectKart)).getCheckedRadioButtonId());
        assertEquals(R.id.radioAheste, ((RadioGroup) s.findViewById(R.id.radioDur)).getCheckedRadioButtonId());
        assertEquals(R.id.radio3, ((RadioGroup) s.findViewById(R.id.radioKootSardast)).getCheckedRadioButtonId());
        assertTrue(((CheckBox) s.findViewById(R.id.chkEndIfWin)).isChecked());

        // Only the name, the selection mode, the music and the sFirst box are changed; the other
        // widgets keep their shown values.
        name.setText("Reza");
        ((RadioGroup) s.findViewById(R.id.radioSelectKart)).check(R.id.radioDrag);
        ((RadioGroup) s.findViewById(R.id.radioMusic)).check(R.id.radioMusic4);
        ((CheckBox) s.findViewById(R.id.chksFirst)).setChecked(false);
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertEquals("Reza", prefs.getString("yourName", ""));
        // radioDrag saves selectKart 3 and radioMusic4 saves music 3, so the saved value is not
        // the number in the button's name.
        assertEquals(3, prefs.getInt("selectKart", 0));
        assertEquals(3, prefs.getInt("music", 0));
        // kootSardast was not touched, so back saves the shown value unchanged.
        assertEquals(3, prefs.getInt("kootSardast", 0));
        assertFalse(prefs.getBoolean("sFirst", true));
    }

    @Test
    public void imagePickersWrapAroundAtBothEnds() {
        prefs.edit().putInt("farsh", 15).putInt("poshtKart", 0).putInt("rooyeKart", 3).commit();
        Activity s = Robolectric.buildActivity(SettingBaziActivity.class).setup().get();
        // Next on farsh 15 wraps to 0, and previous on poshtKart 0 wraps to 5. rooyeKart 3 goes
        // next to 0, next to 1 and previous back to 0, so its last index is 3.
        s.findViewById(R.id.imageViewNext).performClick();
        s.findViewById(R.id.imageViewPrevious1).performClick();
        s.findViewById(R.id.imageViewNext2).performClick();
        s.findViewById(R.id.imageViewNext2).performClick();
        s.findViewById(R.id.imageViewPrevious2).performClick();
        s.onBackPressed();
        assertEquals(0, prefs.getInt("farsh", -1));
        assertEquals(5, prefs.getInt("poshtKart", -1));
        assertEquals(0, prefs.getInt("rooyeKart", -1));
        // A fresh screen reads back the saved 0 and 5. Previous from farsh 0 then wraps to 15, and
        // next from poshtKart 5 wraps to 0.
        s = Robolectric.buildActivity(SettingBaziActivity.class).setup().get();
        s.findViewById(R.id.imageViewPrevious).performClick();
        s.findViewById(R.id.imageViewNext1).performClick();
        s.onBackPressed();
        assertEquals(15, prefs.getInt("farsh", -1));
        assertEquals(0, prefs.getInt("poshtKart", -1));
    }

    @Test
    public void freeVersionDisablesTheLevelsAndShowsTheTrialLabel() {
        // Nothing is seeded for the full version here, so the screen runs as the free version.
        Activity s = Robolectric.buildActivity(SettingBaziActivity.class).setup().get();
        for (int id : new int[]{R.id.radioMobtadi, R.id.radioMamooli, R.id.radioSakht, R.id.radioHerfei}) {
            assertFalse(s.findViewById(id).isEnabled());
        }
        assertEquals(View.VISIBLE, s.findViewById(R.id.lblTrialMode).getVisibility());
    }
}
