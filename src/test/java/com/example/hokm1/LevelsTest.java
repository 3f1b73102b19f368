/*
 * Drives the game screen through the Table helper to check two things: how the stubbed store's
 * purchase answer sets the playing level, and that at levels 1 to 3 the computer seats play only
 * cards they held and follow the led suit when they can. Setup writes the first-launch defaults,
 * then stores "sFirst" false and "selectKart" 1, and makes the store's package and payment
 * permission appear on the phone. The level tests store the level in "kartsImage52" through the
 * game screen's private coder. They then play a whole game by answering dialogs and tapping views
 * while watching each seat's hand and table slot.
 */
package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import billing.BillingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase that unlocks the full version, and the computer's play at levels 1 to 3. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    private SharedPreferences prefs;

    @Before
    public void phoneWithTheStore() {
        prefs = Table.phone();
        // commit writes synchronously, so the values are in place before any game screen built
        // later reads them.
        prefs.edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        // Robolectric's package manager knows no apps until one is added, so a bare PackageInfo
        // with this name, plus the granted permission, lets a lookup of either succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");
    }

    @After
    public void unpaid() {
        // The stub's answer is static and outlives a test, so a paid answer would leak into the
        // next test without this reset.
        BillingHelper.setPurchaseAnswer(Activity.RESULT_CANCELED);
    }

    /**
     * Starts a game and presses the negative button of its first dialog, which starts the
     * purchase. The stub posts its answer to the main looper, and press idles the looper, so the
     * answer's dialog is already showing when this returns.
     */
    private static Table buy() {
        Table t = new Table();
        Table.press(Table.dialog(), AlertDialog.BUTTON_NEGATIVE);
        return t;
    }

    @Test
    public void theStoreAnswersUnpaidAndTheFailureDialogDealsAtLevelZero() {
        Table t = buy();
        AlertDialog failed = Table.dialog();
        assertEquals("خطا !", Table.title(failed));
        Table.press(failed, AlertDialog.BUTTON_POSITIVE);
        assertEquals("تعیین حاکم", Table.title(Table.dialog()));
        assertEquals(0, t.i("level"));
        // The default passed to getString is the expected value, so this also holds when the key
        // was never written.
        assertEquals("0000000000", prefs.getString("dastBazi", "0000000000"));
    }

    @Test
    public void aPaidAnswerUnlocksLevelThreeForThisAndTheNextGames() {
        BillingHelper.setPurchaseAnswer(Activity.RESULT_OK);
        Table t = buy();
        AlertDialog paid = Table.dialog();
        assertEquals("خرید با موفقیت انجام شد", Table.title(paid));
        Table.press(paid, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, t.i("level"));
        assertEquals("تعیین حاکم", Table.title(Table.dialog()));

        // A second game on the same preferences must skip the free-version dialog and read level
        // 3, which shows the purchase was stored, not only held in the first screen.
        Table next = new Table();
        assertEquals("no free-version dialog", "تعیین حاکم", Table.title(Table.dialog()));
        assertEquals(3, next.i("level"));
    }

    /** The level stored the way the game screen's own coder stores it. */
    private void storeLevel(String level) throws Exception {
        // offsetChars is private, so it is reached by reflection.
        Method coder = Play1Activity.class.getDeclaredMethod("offsetChars", String.class);
        coder.setAccessible(true);
        // An activity built without setup gives an instance to call the coder on without running
        // its lifecycle.
        Object game = Robolectric.buildActivity(Play1Activity.class).get();
        prefs.edit().putString("kartsImage52", (String) coder.invoke(game, level)).commit();
    }

    /**
     * Plays a game to its end dialog, checking at each computer card that the seat held it and
     * followed the led suit when it could.
     */
    private void playsAGameFollowingSuit(String level, int expected) throws Exception {
        storeLevel(level);
        Table t = new Table();
        // The first press closes the free-version dialog and the second starts the hand from the
        // crown dialog.
        Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
        Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(expected, t.i("level"));
        // held[seat] is the seat's hand, captured while its table slot is empty. It is checked and
        // cleared once the seat's card lands, so each played card is compared with the hand from
        // just before it was played.
        int[][] held = new int[4][];
        int computerCards = 0;
        // The step cap keeps a stuck game from looping forever; the loop normally ends once the
        // end dialog finishes the activity.
        for (int step = 0; step < 200000 && !t.game.isFinishing(); step++) {
            AlertDialog d = Table.dialog();
            // Whatever dialog shows is answered positively, and nothing else is done in that step.
            if (d != null) {
                Table.press(d, AlertDialog.BUTTON_POSITIVE);
                continue;
            }
            // Phase -1 is the hand's scoreboard. The 3 s idle lets the last trick's pile settle
            // before the action button is pressed, since RulesTest shows the button waits for that
            // pile.
            if (t.i("phase") == -1) {
                Table.idle(3000);
                ((View) t.get("actionButton")).performClick();
                Table.idle(0);
                continue;
            }
            // With crownPosition 0 and centerMessage still in the layout, the test taps
            // cardH100View instead of playing a card.
            if (t.i("crownPosition") == 0 && ((View) t.get("centerMessage")).getParent() != null) {
                ((View) t.get("cardH100View")).performClick();
            } else if (t.humansTurn()) {
                t.handView(t.legalCard()).performClick();
            }
            Table.idle(10);
            // With a single card down, led stays 0, so the seat that led is never checked against
            // its own lead. For example, if only seat 2's card is on the table, the count is 1 and
            // seat 2 passes the follow check.
            int led = t.cardsOnTable() > 1 ? t.i("leadSuit") : 0;
            for (int seat = 1; seat < 4; seat++) {
                int card = t.table(seat);
                if (card <= 0) {
                    held[seat] = t.hand(seat);
                } else if (held[seat] != null) {
                    boolean had = false, hadLed = false;
                    for (int c : held[seat]) {
                        had |= c == card;
                        // c / 100 * 100 drops the rank and keeps the suit: 213 gives 200.
                        hadLed |= c / 100 * 100 == led;
                    }
                    assertTrue("seat " + seat + " held " + card, had);
                    // A seat may break suit only if it held no card of the led suit; a led value
                    // of 0 skips the check.
                    assertTrue("seat " + seat + " followed " + led, led == 0 || card / 100 * 100 == led || !hadLed);
                    held[seat] = null;
                    computerCards++;
                }
            }
        }
        assertTrue("the game reached its end dialog", t.game.isFinishing());
        // Seven checked cards is the floor, so a game that ended almost at once cannot pass.
        assertTrue("at least a hand of seven tricks was checked", computerCards >= 7);
    }

    @Test
    public void levelOnePlaysAWholeGame() throws Exception {
        playsAGameFollowingSuit("ONE", 1);
    }

    @Test
    public void levelTwoPlaysAWholeGame() throws Exception {
        playsAGameFollowingSuit("TWO", 2);
    }

    @Test
    public void levelThreePlaysAWholeGame() throws Exception {
        playsAGameFollowingSuit("THREE", 3);
    }
}
