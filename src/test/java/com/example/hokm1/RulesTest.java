/*
 * Sets up a dealt game through Table, then writes Play1Activity's private fields by reflection to
 * lay chosen tricks and scores, and calls its private checkTurnState to judge them. Card ids are
 * the suit in hundreds plus the rank, as 213 in suit 200. Each trick lists the cards of seats 0 to
 * 3 in that order, and the winner is read back from cutState. Fields not reset carry over between
 * calls in one test, so trick counts add up across tricks.
 */
package com.example.hokm1;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The trick engine's rules, on a dealt table whose trick is laid by the test. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Table t;

    @Before
    public void dealt() {
        Table.phone().edit().putBoolean("sFirst", false).commit();
        t = new Table();
        Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
        // Phase is set to 1 between the two dialog presses. The second press deals, and 20 s of
        // looper time lets the deal's posted work finish.
        t.set("phase", 1);
        Table.press(Table.dialog(), AlertDialog.BUTTON_POSITIVE);
        Table.idle(20000);
    }

    /** Lays the four cards of seats 0..3 under this hokm and led suit; returns the winning seat. */
    private int trick(int hokm, int led, int... cards) {
        t.set("hokm", hokm);
        // loadRankTable runs after hokm is set, since the rank order depends on the hokm, as the
        // saras and naras cases show.
        t.call("loadRankTable");
        t.set("leadSuit", led);
        t.set("phase", 0);
        t.set("cutState", 0);
        View[] table = t.views("grandKartViews");
        // Only each slot's view id is changed to the card; the views are not moved or redrawn.
        for (int s = 0; s < 4; s++) table[s].setId(cards[s]);
        t.call("checkTurnState");
        return t.i("cutState");
    }

    @Test
    public void theTrickGoesToTheHighestTrumpElseTheHighestOfTheLedSuitInTheHandsOrder() {
        // With hokm 100 and led 200, only seat 3 played a trump (105), so it beats 213.
        assertEquals("trump", 3, trick(100, 200, 213, 102, 201, 105));
        // With no trump down, the highest card of the led suit 400, 410 at seat 1, wins; seat 3's
        // 301 counts for nothing.
        assertEquals("void seat, no trump played", 1, trick(100, 400, 213, 410, 402, 301));
        assertEquals("saras: ace high", 2, trick(600, 300, 305, 302, 301, 313));
        assertEquals("naras: two high, ace low", 1, trick(700, 300, 305, 302, 301, 313));
        assertEquals("tak naras: ace over two", 3, trick(800, 300, 305, 302, 313, 301));
        assertEquals("a trump suit of another order", 0, trick(400, 100, 413, 412, 113, 101));
        // The winners 3, 1, 2, 1, 3 and 0 split three tricks to seats 0 and 1 (myTricks) and three
        // to seats 2 and 3 (cpuTricks).
        assertEquals("the tricks are counted by team", 3, t.i("myTricks"));
        assertEquals(3, t.i("cpuTricks"));
    }

    /** Team A (seats 0, 1) takes its seventh trick while team B has none. */
    private void sevenNil(int crown, int handNumber) {
        // Six tricks plus this one, which seat 0 wins with 213 in led suit 200 with no trump down,
        // makes seven against none. Points are reset first, so each call measures only its own
        // hand.
        t.set("myTricks", 6);
        t.set("cpuTricks", 0);
        t.set("crownPosition", crown);
        t.set("handNumber", handNumber);
        t.set("jamMyPoints", 0);
        t.set("cpuKoot", 0);
        t.set("cpuHKoot", 0);
        t.set("dastBreak", 0);
        trick(100, 200, 213, 212, 211, 210);
    }

    @Test
    public void kootScoresTwoForTheHakemsSideAndMoreAgainstTheHakem() {
        // Because sevenNil zeroes jamMyPoints, each value is that hand's score alone: crown at
        // seat 1 gives 2, at seat 3 gives 3, and at seat 2 on handNumber 0 gives 7.
        sevenNil(1, 2);
        assertEquals(-1, t.i("phase"));
        assertEquals(2, t.i("jamMyPoints"));
        sevenNil(3, 2);
        assertEquals("the hakem's side in koot", 3, t.i("jamMyPoints"));
        sevenNil(2, 0);
        assertEquals("the hakem's side in koot on the first hand: kootSardast", 7, t.i("jamMyPoints"));
        assertEquals(0, t.i("jamCpuPoints"));
    }

    /** Ends the hand with team B taking its seventh trick, then presses the action button. */
    private int crownAfterTeamBWins(int crown) {
        // 3 to 6, and seat 2 wins the trick with 213, so team B reaches seven.
        t.set("myTricks", 3);
        t.set("cpuTricks", 6);
        t.set("crownPosition", crown);
        t.set("dastBreak", 0);
        trick(100, 200, 203, 202, 213, 212);
        View button = (View) t.get("actionButton");
        // The first click comes before the last trick's pile has finished, and the button stays
        // visible; only the click after 5 s of looper time moves on to the next hand.
        button.performClick();
        assertEquals("the button waits for the last trick's pile", View.VISIBLE, button.getVisibility());
        Table.idle(5000);
        button.performClick();
        Table.idle(0);
        return t.i("crownPosition");
    }

    @Test
    public void theCrownMovesToTheNextSeatOnlyWhenTheHakemsSideLoses() {
        // The hakem at seat 1 is on team A, which lost, so the crown moves on; the hakem at seat 2
        // is on the winning team, so it stays.
        assertEquals("seat 1 lost: to seat 2", 2, crownAfterTeamBWins(1));
        // Lets the next hand deal before the second scenario is laid on it.
        Table.idle(20000);
        assertEquals("seat 2 won: stays", 2, crownAfterTeamBWins(2));
    }

    @Test
    public void aThirteenNilHandEndsTheGame() {
        sevenNil(1, 2);
        // myTricks 13 is set after the seven-nil hand has ended, so pressing the action button
        // takes the end-of-game path.
        t.set("myTricks", 13);
        t.endsTheGame();
    }
}
