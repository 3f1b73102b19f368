/*
 * Robolectric tests of the game screen's rules and controls. Each test prepares preferences, opens
 * the game through Table, then drives it with clicks, touch events, looper idling and reflective
 * reads and writes of the screen's fields. Waits poll in fixed idle steps with an upper bound, so
 * a stalled game fails an assertion instead of hanging. Face-up and face-down cards are told apart
 * by the resource a drawable was created from.
 */
package com.example.hokm1;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.azar.hokmhokm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game screen's jobs, started from the menu's Play on a new install (the free version). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Title of the dialog that names the hakem; reaching it means the free-version dialog was
     * passed.
     */
    private static final String CROWN = "تعیین حاکم";

    private static int resOf(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void freeVersionDialogDealsOnNeverMindOnCancelAndAfterTheStoreMissingDialog() {
        Table.phone().edit().putBoolean("sFirst", false).commit();
        new Table();
        AlertDialog free = Table.dialog();
        assertEquals("نسخه رایگان !", Table.title(free));
        // Each of the three ways out of the free-version dialog must lead on to the hakem dialog,
        // with a fresh Table opened for each.
        Table.press(free, AlertDialog.BUTTON_POSITIVE);
        assertEquals(CROWN, Table.title(Table.dialog()));

        new Table();
        // The cancel listener runs from a posted message, so idle(0) is needed before the next
        // dialog appears.
        Table.dialog().cancel();
        Table.idle(0);
        assertEquals(CROWN, Table.title(Table.dialog()));

        new Table();
        // The negative button looks for the store app, which this device lacks, so a not-installed
        // notice comes first.
        Table.press(Table.dialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog missing = Table.dialog();
        assertEquals("برنامه کافه بازار بر روی گوشی شما نصب نیست !", Table.title(missing));
        Table.press(missing, AlertDialog.BUTTON_POSITIVE);
        assertEquals(CROWN, Table.title(Table.dialog()));
    }

    @Test
    public void hakemIsTheFirstToBeDealtAnAceOrChosenAtRandom() {
        Table.phone();
        Table t = new Table();
        Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog crown = Table.untilDialog();
        // The deal moves down from index 51, so a cursor below 51 proves cards were dealt. The
        // cursor plus one is then the last card dealt, whose code must end in 01.
        assertTrue("cards were dealt face up", (Integer) t.get("huntCursor") < 51);
        int lastDealt = t.views("cardViews")[(Integer) t.get("huntCursor") + 1].getId();
        assertEquals(1, lastDealt % 100);
        String[] names = {(String) t.get("playerNameSouth"), (String) t.get("cpu1Name"),
                (String) t.get("cpu2Name"), (String) t.get("cpu3Name")};
        // The names are in crownPosition order: 0 is the human in the south and 1 to 3 are the
        // computers.
        assertTrue(shadowOf(crown).getMessage().toString().endsWith(names[t.i("crownPosition")]));

        Table.phone().edit().putBoolean("sFirst", false).commit();
        Set<Integer> hakems = new HashSet<>();
        // With sFirst false, all four seats must show up as hakem over 40 games; a uniform pick
        // misses a seat with a chance of about 4 × 0.75^40 ≈ 0.00004.
        for (int i = 0; i < 40; i++) {
            t = new Table();
            Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(CROWN, Table.title(Table.dialog()));
            hakems.add(t.i("crownPosition"));
        }
        assertEquals(4, hakems.size());
    }

    @Test
    public void eachSeatIsDealtThirteenTheHumansFaceUpTheOthersInTheChosenBack() {
        Table.phone().edit().putBoolean("sFirst", false).putInt("poshtKart", 2).commit();
        Table t = Table.withHakem(false);
        Set<Integer> all = new HashSet<>();
        for (int seat = 0; seat < 4; seat++) {
            // A seat's card already on the table still counts toward its thirteen.
            assertEquals(13, t.hand(seat).length + (t.table(seat) > 0 ? 1 : 0));
            for (int c : t.hand(seat)) all.add(c);
            if (t.table(seat) > 0) all.add(t.table(seat));
        }
        assertEquals(52, all.size());
        for (View v : t.views("myKartViews")) {
            if (v.getId() > 0) assertEquals(t.call("getCardDrawable", v.getId()), resOf(v.getBackground()));
        }
        for (String seat : new String[]{"cpu1KartViews", "cpu2KartViews", "cpu3KartViews"}) {
            for (View v : t.views(seat)) {
                if (v.getId() > 0) assertEquals(R.drawable.c503, resOf(v.getBackground()));
            }
        }
    }

    @Test
    public void computerHakemDeclaresAfterFiveAndAHumanHakemChoosesFromThePanel() {
        Table.phone().edit().putBoolean("sFirst", false).putBoolean("soorAkhar", false).commit();
        Table cpu = Table.withHakem(false);
        int hokm = cpu.i("hokm");
        assertTrue(hokm == 100 || hokm == 200 || hokm == 300 || hokm == 400 || hokm >= 600 && hokm <= 800);
        assertEquals(View.VISIBLE, ((View) cpu.get("hokmLabel")).getVisibility());

        Table human = Table.withHakem(true);
        // With a human hakem every seat holds five cards until a hokm is chosen, and the centre
        // button stays disabled meanwhile.
        for (int seat = 0; seat < 4; seat++) assertEquals("dealing waits for the hokm", 5, human.hand(seat).length);
        assertEquals(R.drawable.saras_disable, resOf(((View) human.get("centerImageC")).getBackground()));
        assertFalse(((View) human.get("centerImageC")).isEnabled());
        ((View) human.get("cardH300View")).performClick();
        Table.idle(20000);
        assertEquals(300, human.i("hokm"));
        for (int seat = 0; seat < 4; seat++) assertEquals(13, human.hand(seat).length + (human.table(seat) > 0 ? 1 : 0));
    }

    /** Waits for the human's turn in a hand that has not ended. */
    private static void untilHumansTurn(Table t) {
        // Waits at most 60 simulated seconds, in one-second steps.
        for (int i = 0; i < 60 && !t.humansTurn(); i++) Table.idle(1000);
        assertTrue(t.humansTurn());
    }

    @Test
    public void tricksGoRoundFollowSuitAndTheHumanPlaysInEachSelectionMode() {
        SharedPreferences prefs = Table.phone();
        prefs.edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
        Table t = Table.withHakem(false);
        untilHumansTurn(t);
        // out of turn: nothing is played while another seat is to act
        t.set("phase", 3);
        int card = t.legalCard();
        t.tap(card);
        assertTrue(contains(t.hand(0), card));
        t.set("phase", 0);
        // a card of another suit is refused while the hand holds the led suit
        int led = t.ledSuit();
        int other = 0;
        // c / 100 * 100 keeps a card's suit part, the form ledSuit() is compared in; other ends as
        // the last off-suit card in the hand.
        for (int c : t.hand(0)) if (c / 100 * 100 != led) other = c;
        // The refusal is checked only when a suit was led, the hand has an off-suit card, and the
        // legal card is of the led suit, which means the hand holds that suit.
        if (led != 0 && other != 0 && t.legalCard() / 100 * 100 == led) {
            t.tap(other);
            assertEquals("کارت غیر مجاز !!!", ShadowToast.getTextOfLatestToast());
            assertTrue(contains(t.hand(0), other));
        }
        // one tap plays; the seats after the human play in the order 0, 3, 1, 2
        card = t.legalCard();
        int tricks = t.i("myTricks") + t.i("cpuTricks");
        t.handView(card).performClick();
        // Polls in 10 ms steps for at most 10 s until the trick is counted. With 1 to 3 cards
        // down, the seat before the one to act must have played: for seat 1, indexOf gives 2, (2 +
        // 3) % 4 is 1, and ORDER[1] is seat 3.
        for (int i = 0; i < 1000 && t.i("myTricks") + t.i("cpuTricks") == tricks; i++) {
            Table.idle(10);
            int seat = t.i("phase"), down = t.cardsOnTable();
            if (down > 0 && down < 4 && seat >= 0) {
                assertTrue("the seat to act follows the last to play in the order 0, 3, 1, 2",
                        t.table(Table.ORDER[(Table.indexOf(seat) + 3) % 4]) > 0);
            }
            if (down == 4) assertEquals(card, t.table(0));
        }
        assertEquals("the four cards made a trick", tricks + 1, t.i("myTricks") + t.i("cpuTricks"));
        Table.idle(3000);
        assertFalse(contains(t.hand(0), card));

        prefs.edit().putInt("selectKart", 2).commit();
        t = Table.withHakem(false);
        untilHumansTurn(t);
        card = t.legalCard();
        View v = t.handView(card);
        View last = t.views("myKartViews")[12];
        // Tapping the thirteenth slot first, then the chosen card, shows that selecting one card
        // clears the other's flag; if the chosen card is in that slot, its flag stays 1.
        if (last != v) last.performClick();
        v.performClick();
        Table.idle(1000);
        assertTrue("the first tap selects", contains(t.hand(0), card));
        assertEquals("a tap on another card clears the last slot's selection", last == v ? 1 : 0, ((int[]) t.get("showBoxable"))[12]);
        v.performClick();
        Table.idle(3000);
        assertFalse("the second tap plays", contains(t.hand(0), card));

        prefs.edit().putInt("selectKart", 3).commit();
        t = Table.withHakem(false);
        untilHumansTurn(t);
        card = t.legalCard();
        v = t.handView(card);
        long now = android.os.SystemClock.uptimeMillis();
        // Drags the card from (10, 10) to (10, -250), 260 px up toward the table.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, -250, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, -250, 0));
        Table.idle(3000);
        assertFalse("a drag to the table plays", contains(t.hand(0), card));
    }

    private static boolean contains(int[] hand, int card) {
        for (int c : hand) if (c == card) return true;
        return false;
    }

    @Test
    public void aHandEndsAtSevenTricksWithItsScoreAndTheActionButtonStartsTheNext() {
        Table.phone().edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
        Table t = Table.withHakem(false);
        t.playHand();
        int a = t.i("myTricks"), b = t.i("cpuTricks");
        assertTrue(a == 7 || b == 7);
        boolean teamAWon = a == 7;
        // Team A holds seats 0 and 1, so the hakem's side won when team A's win matches a hakem at
        // crownPosition 0 or 1.
        boolean hakemWon = teamAWon == (t.i("crownPosition") <= 1);
        // A loser who took any trick gives 1 point. A 7-0 gives 2 if the hakem won and 7 if the
        // hakem lost, so 7-3 scores 1 and a 7-0 against the hakem ends the game.
        int expected = (teamAWon ? b : a) > 0 ? 1 : hakemWon ? 2 : 7;
        assertEquals(teamAWon ? expected : 0, t.i("jamMyPoints"));
        assertEquals(teamAWon ? 0 : expected, t.i("jamCpuPoints"));
        View button = (View) t.get("actionButton");
        assertEquals(View.VISIBLE, button.getVisibility());
        @SuppressWarnings("unchecked")
        java.util.List<String> log = (java.util.List<String>) t.get("messageLog");
        assertEquals(6, log.size());
        assertEquals(Integer.toString(b), log.get(3));
        assertEquals(Integer.toString(a), log.get(4));
        if (expected == 7) {
            // a hakem's koot on the first hand reaches seven points: the game ends
            t.endsTheGame();
            return;
        }
        Table.idle(3000);
        button.performClick();
        Table.idle(20000);
        assertEquals(0, t.i("myTricks") + t.i("cpuTricks"));
        // At least five cards, since a human hakem's deal stops at five.
        assertTrue(t.hand(0).length >= 5);
    }

    @Test
    public void aSideAtSevenPointsEndsTheGameAndItsButtonClosesTheScreenForANewGame() {
        Table.phone().edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
        Table t = Table.withHakem(false);
        // At 6-6 any result reaches seven points, so this hand ends the game.
        t.set("jamMyPoints", 6);
        t.set("jamCpuPoints", 6);
        t.playHand();
        assertFalse(Table.phone().getBoolean("newGame", true));
        t.endsTheGame();
    }

    @Test
    public void theTableControlsWorkDuringAHand() {
        SharedPreferences prefs = Table.phone();
        prefs.edit().putBoolean("sFirst", false).putInt("selectKart", 1).commit();
        Table t = Table.withHakem(false);
        View overlay = (View) t.get("boardOverlay");
        View button = (View) t.get("actionButton");
        ((View) t.get("pointsButton")).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        ((View) t.get("musicToggle")).performClick();
        // Each toggle writes its preference at once, and toggling effects twice restores true.
        assertFalse(prefs.getBoolean("soundMusic", true));
        ((View) t.get("effectToggle")).performClick();
        assertFalse(prefs.getBoolean("soundEffect", true));
        ((View) t.get("effectToggle")).performClick();
        assertTrue(prefs.getBoolean("soundEffect", false));

        ((View) t.get("crownView")).performLongClick();
        ((View) t.get("menuIcon")).performClick();
        // After the long press on the crown and a tap on the menu icon, the cpu2 seat's cards show
        // their faces.
        for (View v : t.views("cpu2KartViews")) {
            if (v.getId() > 0) assertEquals(t.call("getCardDrawable", v.getId()), resOf(v.getBackground()));
        }

        while (t.i("myPointCount") + t.i("cpuPointCount") == 0) {
            if (t.humansTurn()) t.tap(t.legalCard());
            else Table.idle(1000);
        }
        String pile = t.i("myPointCount") > 0 ? "myPointViews" : "cpuPointViews";
        t.views(pile)[t.i(pile.equals("myPointViews") ? "myPointCount" : "cpuPointCount") - 1].performClick();
        assertNotNull("the pile shows its side's last trick", Table.dialog());
        Table.dialog().cancel();
        Table.idle(0);

        // Back during a hand asks before leaving; confirming closes the screen and keeps the game
        // saved.
        t.game.onBackPressed();
        AlertDialog leave = Table.dialog();
        assertEquals("خروج از بازی !", Table.title(leave));
        Table.press(leave, AlertDialog.BUTTON_POSITIVE);
        assertTrue(t.game.isFinishing());
        assertFalse("the game was saved", prefs.getBoolean("newGame", true));
    }
}
