/*
 * Drives the app under Robolectric as a device controlled by text. main runs the single run()
 * test, which starts the menu and then, for each input line, performs a command and prints the
 * screen. A stack of activity controllers stands for the back stack: follow() pushes activities
 * the top one starts and pops finished ones. Every command ends with idle(), so posted work runs
 * and the stack catches up. Native graphics mode lets shot() render real pixels.
 */
package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric and plays the device's part: it reads commands from standard
 * input, one a line, and prints what the screen shows after each. Not a test; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession {

    /**
     * Runs the class through JUnitCore so the Robolectric runner builds the Android environment.
     * It prints each failure's trace and always exits with status 0.
     */
    public static void main(String[] args) {
        for (Failure f : JUnitCore.runClasses(DeviceSession.class).getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(0);
    }

    /**
     * The top of the stack is the visible screen; only run() and follow() change the stack.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // A fixed Android ID, so the app reads the same device id in every session.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Every media source reports a one-hour length and no preparation delay, so the shadow
        // player can play any sound the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        stack.push(Robolectric.buildActivity(MainActivity.class).setup());
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // Blank and # lines are skipped and quit ends the session. A failing command prints its
        // exception and the session goes on, and the screen is printed after every command either
        // way.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            System.out.println("> " + line);
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            show();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void command(String line) throws Exception {
        // Splitting on the first space only keeps spaces inside the argument, so button and type
        // can take texts with spaces; drag splits again into a view, dx and dy.
        String[] w = line.split(" ", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "press": view(arg).performClick(); break;
            case "long": view(arg).performLongClick(); break;
            case "button": dialogButton(arg).performClick(); break;
            case "drag": {
                String[] a = arg.split(" ");
                drag(view(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                break;
            }
            case "type": {
                String[] a = arg.split(" ", 2);
                ((EditText) view(a[0])).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "back": top().onBackPressed(); break;
            case "wait": idle(Long.parseLong(arg)); break;
            case "shot": shot(arg); break;
            case "field": {
                // Works only while Play1Activity is on top; on another screen the reflective read
                // throws, and run() prints the error.
                java.lang.reflect.Field f = Play1Activity.class.getDeclaredField(arg);
                f.setAccessible(true);
                Object v = f.get(top());
                System.out.println(arg + " = " + (v instanceof int[] ? java.util.Arrays.toString((int[]) v) : v));
                break;
            }
            case "install": {
                PackageInfo info = new PackageInfo();
                info.packageName = arg;
                // Registers the package with the shadow package manager, so the app's checks for
                // installed apps find it.
                shadowOf(top().getPackageManager()).installPackage(info);
                break;
            }
            case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg); break;
            default: System.out.println("unknown command: " + w[0]);
        }
        // Ends every command so that tasks it posted run and any activity it started or finished
        // is followed.
        idle(0);
    }

    private void idle(long ms) {
        // Advances the main looper's clock by ms, running the tasks due by then, before syncing
        // the stack.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        follow();
    }

    /** Follows started activities and returns from finished ones. */
    private void follow() {
        Intent next;
        // Each intent the top screen started stops that screen and pushes the new activity, fully
        // set up. The loop then repeats for the new top. Each intent must name its component
        // class.
        while ((next = shadowOf(top()).getNextStartedActivity()) != null) {
            Class<? extends Activity> c;
            try {
                c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(c, next).setup());
        }
        // Finished screens are destroyed from the top down, and the one beneath comes back through
        // restart, start and resume. An empty stack means the app has closed.
        while (stack.size() > 0 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) return;
            stack.peek().restart().start().resume();
        }
    }

    private View view(String key) {
        // Looks in the open dialog first, then the screen, then the screen's fields, so a dialog
        // view hides a screen view with the same key.
        View root = dialogRoot();
        View v = root == null ? null : find(root, key);
        if (v == null) v = find(top().getWindow().getDecorView(), key);
        if (v == null) v = field(key);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    /** A view that the screen creates in code, without an id or a text, by its field's name. */
    private View field(String name) {
        try {
            java.lang.reflect.Field f = top().getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(top());
            return v instanceof View ? (View) v : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private View find(View root, String key) {
        // An all-digit key is used as a raw view id, which is how card views are pressed by the
        // codes cards() prints. Any other key is looked up as an id name, which gives 0 when there
        // is none. A key that matches no view by id falls back to visible text.
        int id = key.matches("\\d+") ? Integer.parseInt(key)
                : top().getResources().getIdentifier(key, "id", top().getPackageName());
        if (id != 0) {
            View v = withId(root, id, null);
            if (v != null) return v;
        }
        return findText(root, key);
    }

    /** The view with this id that takes touches (a card in the hand shares its id with others). */
    private View withId(View v, int id, View found) {
        // Only visible views match, though children of hidden parents are still searched. The
        // first match is kept unless a later one has a click or touch listener, so the last live
        // match wins.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            boolean live = shadowOf(v).getOnClickListener() != null || shadowOf(v).getOnTouchListener() != null;
            if (found == null || live) found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = withId(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }

    private View findText(View v, String text) {
        // Searches depth-first: the first TextView, Button included, whose trimmed text equals the
        // key wins, whether visible or not.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows, so a dialog beneath a newer one
        // cannot be reached.
        return d != null && d.isShowing() ? d : null;
    }

    private View dialogRoot() {
        Dialog d = openDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    private View dialogButton(String text) {
        Dialog d = openDialog();
        if (d instanceof AlertDialog) {
            // The three standard buttons are matched first; any other dialog falls back to the
            // texts in its window.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button b = ((AlertDialog) d).getButton(which);
                if (b != null && b.getText().toString().trim().equals(text.trim())) return b;
            }
        }
        View v = d == null ? null : findText(d.getWindow().getDecorView(), text.trim());
        if (v == null) throw new IllegalArgumentException("no dialog button " + text);
        return v;
    }

    private void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Touches start at the view's centre in its own coordinates and end dx, dy away, 50 ms
        // apart. For example, drag v 0 -250 ends 250 px above the centre.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        // Each size is at least 1 because a bitmap of zero width or height cannot be created, as
        // happens before layout.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("screen: (app closed)");
            return;
        }
        // The toast shown is the latest of the whole session, so it keeps printing until another
        // replaces it.
        System.out.println("screen: " + top().getClass().getSimpleName());
        Dialog d = openDialog();
        if (d instanceof AlertDialog) {
            ShadowAlertDialog s = shadowOf((AlertDialog) d);
            System.out.println("dialog: " + s.getTitle() + " | " + s.getMessage());
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button b = ((AlertDialog) d).getButton(which);
                // Hidden and empty buttons are left out, so only choices that can be tapped are
                // listed.
                if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) {
                    System.out.println("  button: " + b.getText());
                }
            }
        } else if (d != null) {
            System.out.println("dialog: (custom) " + texts(d.getWindow().getDecorView()));
        }
        StringBuilder buttons = new StringBuilder();
        screenButtons(top().getWindow().getDecorView(), buttons);
        if (buttons.length() > 0) System.out.println("on screen:" + buttons);
        StringBuilder hand = new StringBuilder();
        cards(hand);
        if (hand.length() > 0) System.out.println(hand);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
    }

    /** The ids (card codes) of the human's hand and of the table's four slots, seats 0 to 3. */
    private void cards(StringBuilder out) {
        // Empty hand slots are skipped, but an empty table slot prints -, so the four table
        // entries stay in seat order; with only seat 1's card down the line ends " | table: - N -
        // -".
        if (!(top() instanceof Play1Activity)) return;
        try {
            for (String name : new String[]{"myKartViews", "grandKartViews"}) {
                java.lang.reflect.Field f = Play1Activity.class.getDeclaredField(name);
                f.setAccessible(true);
                out.append(name.equals("myKartViews") ? "hand:" : " | table:");
                for (View v : (View[]) f.get(top())) {
                    if (v != null && v.getVisibility() == View.VISIBLE && v.getId() > 0) out.append(' ').append(v.getId());
                    else if (name.equals("grandKartViews")) out.append(" -");
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The buttons that show on the screen itself, outside dialogs. */
    private void screenButtons(View v, StringBuilder out) {
        // Unlike withId, an invisible view here cuts off its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof Button && ((Button) v).getText().length() > 0) out.append(" [").append(((Button) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) screenButtons(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Collects every non-empty text in the tree, bracketed, in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
