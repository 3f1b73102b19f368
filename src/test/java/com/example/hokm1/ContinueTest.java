/*
 * Robolectric tests that leave a game through Back and its exit dialog, reopen it from the menu
 * and compare it with a snapshot taken before leaving. The snapshot joins each seat's sorted hand
 * and table card with the score, trick and turn fields, so any field that fails to round-trip
 * breaks the string equality.
 */
package com.example.hokm1;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.azar.hokmhokm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The menu's Continue (extra "start" 2) restores the game that Back or a hand's end saved. */
@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

    private SharedPreferences prefs;

    @Before
    public void phone() {
        prefs = Table.phone();
        // selectKart 1 makes a single tap play a card, which is what tap() relies on to move play
        // forward.
        prefs.edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
    }

    /** Back, then "yes". At a hand's end Back first closes the scoreboard and starts the next hand. */
    private static void leave(Table t) {
        // Tries Back at most three times. After a hand's end the first Back only closes the
        // scoreboard, so a second one is needed; a screen still open after three tries fails the
        // assertion below.
        for (int i = 0; i < 3 && !t.game.isFinishing(); i++) {
            t.game.onBackPressed();
            AlertDialog d = Table.dialog();
            // Only the exit dialog is confirmed. In any other state the loop waits 3 s for
            // animations or the next deal before trying Back again.
            if (d != null && Table.title(d).equals("خروج از بازی !")) Table.press(d, AlertDialog.BUTTON_POSITIVE);
            else Table.idle(3000);
        }
        assertTrue(t.game.isFinishing());
    }

    private static String state(Table t) {
        StringBuilder b = new StringBuilder();
        for (int seat = 0; seat < 4; seat++) {
            int[] hand = t.hand(seat);
            Arrays.sort(hand);
            // At phase -1 the hand is over, so table cards are left out. Sorting compares a hand
            // by its cards rather than by slot order.
            b.append(Arrays.toString(hand)).append(t.i("phase") == -1 ? "" : t.table(seat)).append(' ');
        }
        for (String f : new String[]{"myPointCount", "cpuPointCount", "myTricks", "cpuTricks",
                "jamMyPoints", "jamCpuPoints", "handNumber", "crownPosition", "hokm", "leadSuit", "phase"}) {
            b.append(f).append('=').append(t.i(f)).append(' ');
        }
        return b.toString();
    }

    @Test
    public void leavingMidHandAndContinuingRestoresTheTableAndPlayGoesOn() {
        Table t = Table.withHakem(false);
        // Plays until at least one trick is won and it is the human's turn, so the saved state
        // lies mid-hand with nothing moving.
        while (t.i("myPointCount") + t.i("cpuPointCount") == 0 || !t.humansTurn()) {
            if (t.humansTurn()) t.tap(t.legalCard());
            else Table.idle(1000);
        }
        String before = state(t);
        leave(t);

        // Opens the game from the menu's Continue button, which loads what leave() saved.
        Table again = new Table(R.id.buttonRestart);
        assertEquals(before, state(again));
        assertEquals(View.VISIBLE, ((View) again.get("crownView")).getVisibility());
        again.playHand();
        assertEquals(-1, again.i("phase"));
        assertTrue(again.i("myTricks") >= 7 || again.i("cpuTricks") >= 7);
    }

    @Test
    public void leavingAtAHandsEndShowsItsResultAgainAndTheNextHandFollows() {
        Table t = Table.withHakem(false);
        t.playHand();
        Table.idle(5000);
        // The 5 s pause lets the hand's result be scored before its points are read.
        int points = t.i("jamMyPoints") + t.i("jamCpuPoints");
        leave(t);

        Table again = new Table(R.id.buttonRestart);
        View button = (View) again.get("actionButton");
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(points, again.i("jamMyPoints") + again.i("jamCpuPoints"));
        button.performClick();
        Table.idle(20000);
        assertEquals(1, again.i("handNumber"));
        assertEquals(0, again.i("myTricks") + again.i("cpuTricks"));
        // With the human as hakem (crownPosition 0) the deal stops at five cards until a hokm is
        // chosen, so thirteen cards are checked only for a computer hakem.
        if (again.i("crownPosition") != 0) {
            for (int seat = 0; seat < 4; seat++) assertEquals(13, again.hand(seat).length + (again.table(seat) > 0 ? 1 : 0));
        }

        // the restored game saves again at the hand's end and on leaving
        if (again.i("crownPosition") == 0) {
            ((View) again.get("cardH100View")).performClick();
            Table.idle(20000);
        }
        again.playHand();
        // Finishing a hand in the restored game writes its scores under these keys, and bazi reads
        // 1.
        assertEquals(again.i("jamMyPoints"), prefs.getInt("jamMyPoint", -1));
        assertEquals(again.i("jamCpuPoints"), prefs.getInt("jamCpuPoint", -1));
        assertEquals(1, prefs.getInt("bazi", -1));
        Table.idle(5000);
        leave(again);
        assertFalse(prefs.getBoolean("newGame", true));
    }

    @Test
    public void continueWithNoUnfinishedGameSaysSoAndReturnsToTheMenu() {
        // Nothing has been played in this test, so Continue shows its notice, and the positive
        // button closes the screen.
        Table t = new Table(R.id.buttonRestart);
        AlertDialog none = Table.dialog();
        assertEquals("ادامه بازی قبلی", Table.title(none));
        Table.press(none, AlertDialog.BUTTON_POSITIVE);
        assertTrue(t.game.isFinishing());
    }

    @Test
    public void aTapOnEitherWonPileAfterARestoreShowsThatSidesLastTrick() {
        Table t = Table.withHakem(false);
        // Loops until both sides own a won pile and it is the human's turn. The human plays only
        // while a side still has none; after each hand the action button deals the next, and hokm
        // 100 is picked when the human is hakem.
        while (t.i("myPointCount") == 0 || t.i("cpuPointCount") == 0 || !t.humansTurn()) {
            if (t.i("phase") == -1) {
                Table.idle(3000);
                ((View) t.get("actionButton")).performClick();
                AlertDialog end = Table.dialog();
                if (end != null && Table.title(end).equals("پایان بازی")) {
                    // a 7-0 against the hakem in the first hand ends the game: deal a new one
                    t = Table.withHakem(false);
                    continue;
                }
                Table.idle(20000);
                if (t.i("crownPosition") == 0) {
                    ((View) t.get("cardH100View")).performClick();
                    Table.idle(20000);
                }
            } else if (t.humansTurn() && (t.i("myPointCount") == 0 || t.i("cpuPointCount") == 0)) t.tap(t.legalCard());
            else Table.idle(1000);
        }
        leave(t);
        Table again = new Table(R.id.buttonRestart);
        // The view at count minus one is the top of the pile, the one that shows its side's last
        // trick.
        again.views("myPointViews")[again.i("myPointCount") - 1].performClick();
        AlertDialog ours = Table.dialog();
        assertNotNull(ours);
        ours.cancel();
        Table.idle(0);
        again.views("cpuPointViews")[again.i("cpuPointCount") - 1].performClick();
        assertTrue(Table.dialog() != null && Table.dialog() != ours);
    }

    @Test
    public void leavingBeforeTheNextHandIsDealtKeepsTheFinishedHand() {
        Table t = Table.withHakem(false);
        t.playHand();
        Table.idle(5000);
        String ended = state(t);
        ((View) t.get("actionButton")).performClick();
        // The action button has already begun the next hand, yet the restore below must show the
        // finished one.
        assertEquals("the next hand has begun", 0, t.i("myTricks") + t.i("cpuTricks"));
        leave(t);

        Table again = new Table(R.id.buttonRestart);
        assertEquals(ended, state(again));
        assertEquals(View.VISIBLE, ((View) again.get("actionButton")).getVisibility());
    }
}
