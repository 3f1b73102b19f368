/*
 * Wraps one Play1Activity started with MainActivity's own intent, and gives tests reflective
 * access to its private fields and methods, plus helpers that read cards off its view arrays. A
 * card is a view's id, with the suit in hundreds and the rank below; an id of 0 or less marks an
 * empty slot. The four hand arrays and grandKartViews, the table, are indexed by seat. Looper time
 * passes only when a helper idles, so tests choose when posted work and animations run. Dialog
 * helpers read Robolectric's latest dialog and idle after each click.
 */
package com.example.hokm1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.azar.hokmhokm.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a phone with the app, the game screen started from the menu, and its state. */
class Table {
    /**
     * The seats in order of play: 0, then 3, then 1, then 2. A seat's predecessor is found by
     * stepping three places round this array.
     */
    static final int[] ORDER = {0, 3, 1, 2};

    final ActivityController<Play1Activity> controller;
    final Play1Activity game;

    /**
     * A phone as the app finds it, a device id and playable media, after a first launch of the
     * menu has stored the defaults.
     */
    static SharedPreferences phone() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Every data source reports one hour of length and no preparation delay, so the game's
        // media players can be prepared under Robolectric, which has no media info of its own.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // The first launch writes the defaults; a later call finds FIRSTRUN false and leaves them,
        // as MenuTest shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the menu, presses the button and starts the game screen with the menu's intent. */
    Table(int menuButton) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(menuButton).performClick();
        // Using the intent the menu started keeps its extras, such as "start", exactly as the menu
        // sets them.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(Play1Activity.class, intent).setup();
        game = controller.get();
    }

    Table() {
        this(R.id.buttonPlay1);
    }

    /** A game on a table whose hakem is of the wanted kind (random without "sFirst"), dealt. */
    static Table withHakem(boolean human) {
        // The hakem is random, so up to 60 fresh games are opened on the same preferences until
        // one fits.
        for (int i = 0; i < 60; i++) {
            Table t = new Table();
            press(dialog(), AlertDialog.BUTTON_POSITIVE);
            // crownPosition 0 is the human's seat.
            if ((t.i("crownPosition") == 0) == human) {
                press(dialog(), AlertDialog.BUTTON_POSITIVE);
                idle(20000);
                return t;
            }
        }
        throw new AssertionError("no such hakem in 60 deals");
    }

    /** Presses the action button at a game's end: the end dialog's button closes for a new game. */
    void endsTheGame() {
        // The 5 s idle lets the last trick's pile finish, since an earlier press of the action
        // button does not advance the game, as RulesTest checks.
        idle(5000);
        ((View) get("actionButton")).performClick();
        AlertDialog end = dialog();
        org.junit.Assert.assertEquals("پایان بازی", title(end));
        press(end, AlertDialog.BUTTON_POSITIVE);
        org.junit.Assert.assertTrue(game.isFinishing());
        org.junit.Assert.assertTrue(phone().getBoolean("newGame", false));
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog is still the latest one, so isShowing filters it out; null means
        // nothing is waiting for an answer.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    static String title(AlertDialog d) {
        return String.valueOf(shadowOf(d).getTitle());
    }

    static void press(AlertDialog d, int which) {
        Button b = d.getButton(which);
        b.performClick();
        // idle(0) runs what the click posted without moving the clock forward.
        idle(0);
    }

    /** The free-version dialog's "never mind", then the crown dialog's start: the hand is dealt. */
    Table dealt() {
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The crown dialog may come only from delayed work, so time is let pass until it shows.
        untilDialog();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        idle(20000);
        return this;
    }

    /** Lets time pass until a dialog shows. */
    static AlertDialog untilDialog() {
        // At most 200 steps of 0.5 s, which is 100 s of looper time; the result is null if no
        // dialog showed by then.
        for (int i = 0; i < 200 && dialog() == null; i++) idle(500);
        return dialog();
    }

    Object get(String name) {
        try {
            Field f = Play1Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int i(String name) {
        // Field.get boxes an int field as an Integer; a field of any other type throws
        // ClassCastException here.
        return (Integer) get(name);
    }

    void set(String name, Object value) {
        try {
            Field f = Play1Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(game, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    Object call(String name, Object... args) {
        for (Method m : Play1Activity.class.getDeclaredMethods()) {
            // Methods are matched by name and argument count only, and the first match is invoked.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(game, args);
                } catch (ReflectiveOperationException e) {
                    // The cause of the invocation failure is rethrown, so a test shows the game's
                    // own exception rather than the reflection wrapper.
                    throw new AssertionError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new AssertionError("no method " + name);
    }

    View[] views(String name) {
        return (View[]) get(name);
    }

    /** The card ids that a seat holds: seat 0 the human, 1 the partner, 2 left, 3 right. */
    int[] hand(int seat) {
        View[] v = views(new String[]{"myKartViews", "cpu1KartViews", "cpu2KartViews", "cpu3KartViews"}[seat]);
        // Empty slots, with ids of 0 or less, are dropped, so the length is the number of cards
        // left in the hand.
        return java.util.Arrays.stream(v).mapToInt(View::getId).filter(id -> id > 0).toArray();
    }

    /** The view in the human's hand that holds this card. */
    View handView(int card) {
        for (View v : views("myKartViews")) if (v.getId() == card) return v;
        throw new AssertionError("not in the hand: " + card);
    }

    int table(int seat) {
        return views("grandKartViews")[seat].getId();
    }

    int cardsOnTable() {
        int n = 0;
        for (int s = 0; s < 4; s++) if (table(s) > 0) n++;
        return n;
    }

    /** The suit (100..400) led in the trick on the table, or 0 when the table is empty. */
    int ledSuit() {
        // The leader is the seat holding a card whose predecessor in ORDER has none. For example,
        // if seats 1 and 2 played, seat 1's predecessor 3 is empty, so seat 1 led and the result
        // is its suit.
        for (int s : ORDER) {
            // Adding 3 modulo 4 steps back one place in ORDER without going negative.
            int prev = ORDER[(indexOf(s) + 3) % 4];
            if (table(s) > 0 && table(prev) <= 0) return table(s) / 100 * 100;
        }
        return 0;
    }

    static int indexOf(int seat) {
        for (int i = 0; i < 4; i++) if (ORDER[i] == seat) return i;
        return -1;
    }

    /** A card the human may play now: of the led suit when the hand has one. */
    int legalCard() {
        int led = cardsOnTable() == 0 ? 0 : i("leadSuit");
        // A led value of 0 matches no card, so on an empty table, or with no card of the led suit,
        // the first card in the hand is played.
        for (int c : hand(0)) if (c / 100 * 100 == led) return c;
        return hand(0)[0];
    }

    boolean humansTurn() {
        // The human may play only in phase 0, with an empty own slot, cards in hand, no dialog
        // showing, and the game's canPlay and both pile-idle flags at 1.
        return i("phase") == 0 && table(0) <= 0 && hand(0).length > 0 && dialog() == null
                && i("canPlay") == 1 && i("myPileIdle") == 1 && i("cpuPileIdle") == 1;
    }

    /** Plays the human's legal card with one tap (selection mode 1) and lets the animations end. */
    void tap(int card) {
        handView(card).performClick();
        // 3 s of looper time lets the work posted by the play run before the next check.
        idle(3000);
    }

    /** Plays until the hand's scoreboard shows (phase -1), the human choosing legal cards. */
    void playHand() {
        // The loop stops after 300 rounds even if phase -1 was not reached, so callers must check
        // the phase themselves.
        for (int n = 0; n < 300 && i("phase") != -1; n++) {
            if (humansTurn()) tap(legalCard());
            else idle(1000);
        }
    }
}
