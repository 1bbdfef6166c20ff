package com.evlelor.edutechmiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.InputDevice;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlelor.edutechmiles.server.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part, for the start (AppStart) and the tests: it starts the school's server
 * stand-in, launches the app from its launcher intent, runs each activity the app starts, and
 * taps, types and reads the screen as a user would. No app logic lives here.
 */
public class AppDriver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public SchoolServer server;
    /** Intents that leave the app (no component in it), such as the store link. */
    public final List<Intent> outside = new ArrayList<>();

    /** Server stand-in, media info and a synchronous AsyncTask executor, then the launcher. */
    public static AppDriver launch() {
        AppDriver d = new AppDriver();
        try {
            d.server = SchoolServer.startAsProxy();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        d.start(launcher);
        return d;
    }

    /** Launches, lets the splash pass and taps each text in turn. */
    public static AppDriver launchAndTap(String... taps) {
        AppDriver d = launch();
        d.waitMs(3500);
        for (String t : taps) d.tap(t);
        return d;
    }

    public void close() {
        if (server != null) server.stop();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Runs what is due on the main thread, starts the activities asked for and drops finished ones. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) {
                    start(next);
                } else {
                    outside.add(next);
                    System.out.println("opened outside the app: " + next.getData());
                }
                continue;
            }
            if (!stack.isEmpty()) endPagerScrolls(top().getWindow().getDecorView());
            boolean dropped = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    if (i == stack.size() && !stack.isEmpty()) {
                        c.pause();
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    c.stop().destroy();
                    dropped = true;
                }
            }
            if (!dropped) return;
        }
    }

    /** No frames are drawn here, so a pager scrolling to its new page is given the frames it needs. */
    private void endPagerScrolls(View v) {
        if (v instanceof ViewPager) {
            ViewPager p = (ViewPager) v;
            for (int frame = 0; frame < 60 && p.getScrollX() != p.getCurrentItem() * p.getWidth(); frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                p.computeScroll();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) endPagerScrolls(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Leaves the top screen and gives its clock (txtTimer) a second: true when a timer still moves
     * it. Its own clock is watched, not the main looper, where a screen that an earlier test left
     * open may go on posting ticks.
     */
    public boolean clockTicksAfterLeaving() throws InterruptedException {
        TextView clock = (TextView) byId("txtTimer");
        back();
        clock.setText("left");
        Thread.sleep(1200);
        settle();
        return !clock.getText().toString().equals("left");
    }

    public void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The open dialog on top, if any; a dialog of an activity under the top one (or gone) is not. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && (!(c instanceof Activity) || c == top())) return shown.get(i);
        }
        return null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View byId(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id == 0 ? null : root().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName);
        return v;
    }

    /**
     * Taps as a finger does the visible view, list row, tab or dialog button showing text (its
     * text or content description), else the menu item: among the views showing it, the one that
     * a press reaches (itself or its nearest clickable ancestor, enabled; first one that acts on
     * it) gets a touch, down then up, at its centre through its own dispatchTouchEvent; one not
     * clickable or not enabled ignores it.
     */
    public void tap(String text) {
        View pressed = pressOn(text);
        if (pressed != null) {
            long t = SystemClock.uptimeMillis();
            float x = pressed.getWidth() / 2f;
            float y = pressed.getHeight() / 2f;
            pressed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            pressed.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else if (!tapMenu(text)) {
            throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        }
        settle();
    }

    /**
     * Among the views showing text, the first whose press reaches an enabled view that acts on it
     * (a click or touch listener), else one that only takes it, else the first.
     */
    private View pressOn(String text) {
        List<View> shown = new ArrayList<>();
        find(root(), text, shown);
        View takes = null;
        for (View v : shown) {
            View reached = pressed(v);
            if (reached == null || !reached.isEnabled()) continue;
            if (reached.hasOnClickListeners() || shadowOf(reached).getOnTouchListener() != null) return reached;
            if (takes == null) takes = reached;
        }
        return takes != null ? takes : shown.isEmpty() ? null : shown.get(0);
    }

    /** The view itself or its nearest ancestor that takes a press: clickable or with a touch listener. */
    private static View pressed(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable() || c.isLongClickable() || shadowOf(c).getOnTouchListener() != null) return c;
        }
        return null;
    }

    /** Shown, and not on a pager's other pages (a scroll view's hidden part can be scrolled to). */
    private static boolean visible(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getVisibility() != View.VISIBLE) return false;
            if (c.getParent() instanceof ViewPager && c.getLeft() != ((View) c.getParent()).getScrollX()) return false;
        }
        return true;
    }

    /** Adds, in screen order, each visible view under v showing text; a list row as a view that clicks it. */
    private void find(View v, String text, List<View> out) {
        if (!visible(v)) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())
                || TextUtils.equals(text, v.getContentDescription())) out.add(v);
        if (v instanceof AdapterView && !(v instanceof Spinner)) {
            AdapterView<?> list = (AdapterView<?>) v;
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View row = rowView(list, i);
                if (texts(row).contains(text)) {
                    int position = i;
                    View tapRow = new View(v.getContext());
                    tapRow.setOnTouchListener((view, e) -> {
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            list.performItemClick(row, position, adapter.getItemId(position));
                        }
                        return true;
                    });
                    out.add(tapRow);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), text, out);
        }
    }

    private View rowView(AdapterView<?> list, int i) {
        View child = list.getChildAt(i - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(i, null, list);
    }

    private boolean tapMenu(String text) {
        Activity a = top();
        Menu menu = new RoboMenu(a);
        a.onCreatePanelMenu(0, menu);
        a.onPreparePanel(0, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (text.equals(String.valueOf(item.getTitle()))) {
                a.onMenuItemSelected(0, item);
                return true;
            }
        }
        return false;
    }

    public String text(String idName) {
        return ((TextView) byId(idName)).getText().toString();
    }

    /** Clicks the view idName itself, where several views show the same text. */
    public void click(String idName) {
        byId(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) byId(idName)).setText(text);
        settle();
    }

    public void pick(String idName, String text) {
        Spinner s = (Spinner) byId(idName);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(s.getAdapter().getItem(i)))) {
                s.setSelection(i);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException(idName + " has no " + text);
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else top().onBackPressed();
        settle();
    }

    /** A finger moving across the middle of the screen: left moves from right to left. */
    public void swipe(boolean left) {
        Activity a = top();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int y = a.getResources().getDisplayMetrics().heightPixels / 2;
        float from = left ? w * 0.8f : w * 0.2f;
        float to = left ? w * 0.2f : w * 0.8f;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        touch(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        touch(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        settle();
    }

    /**
     * Drags the view showing text onto the view idName (ID#N: the N-th child of ID) as a finger
     * does: each scrolled into view in turn, ACTION_DOWN on the source through the window. If its
     * listener started a drag, the window's ViewRootImpl gets what the system sends (STARTED,
     * LOCATION and DROP over the target, ENDED) and adds the local state given to startDrag; else
     * the finger just moves on.
     */
    public void drag(String text, String idName) {
        View source = pressOn(text);
        if (source == null) throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        int hash = idName.indexOf('#');
        View target = hash < 0 ? byId(idName)
                : ((ViewGroup) byId(idName.substring(0, hash))).getChildAt(Integer.parseInt(idName.substring(hash + 1)));
        float[] from = centre(intoView(source));
        ViewRootImpl window = source.getViewRootImpl();
        ImageReader lent = null;
        if (!window.mSurface.isValid()) {
            // Native graphics leave the window without the surface a device gives it, and
            // startDrag needs one: lend it one while the finger goes down.
            lent = ImageReader.newInstance(window.getView().getWidth(), window.getView().getHeight(), PixelFormat.RGBA_8888, 1);
            window.mSurface.transferFrom(lent.getSurface());
            ShadowView.setUseRealDrawTraversals(true);
        }
        ShadowWindowManagerGlobal.clearLastDragClipData();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        if (lent != null) {
            ShadowView.setUseRealDrawTraversals(false);
            window.mSurface.release();
            lent.close();
        }
        ClipData data = ShadowWindowManagerGlobal.getLastDragClipData();
        float[] to = centre(intoView(target));
        if (data == null) {
            touch(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
            touch(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
            settle();
            return;
        }
        ClipDescription description = data.getDescription();
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, from, description, null));
        settle();
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, to, description, null));
        settle();
        window.dispatchDragEvent(drag(DragEvent.ACTION_DROP, to, description, data));
        settle();
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, to, description, null));
        touch(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, to[0], to[1], 0));
        ShadowWindowManagerGlobal.clearLastDragClipData();
        settle();
    }

    private static DragEvent drag(int action, float[] at, ClipDescription description, ClipData data) {
        return DragEventBuilder.newBuilder().setAction(action).setX(at[0]).setY(at[1])
                .setClipDescription(description).setClipData(data).setResult(true).build();
    }

    /** Scrolls the scroll views holding v until it shows whole, as a person does before a drag. */
    private static View intoView(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private void touch(MotionEvent e) {
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        Dialog d = dialog();
        if (d != null) d.dispatchTouchEvent(e);
        else top().dispatchTouchEvent(e);
    }

    /** Starts an activity by explicit intent; VALUE ending in L after digits goes as a long. */
    public void open(String className, String... extras) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String cls = className.contains(".") && !className.startsWith(".") ? className
                : pkg + (className.startsWith(".") ? "" : ".") + className;
        Intent intent = new Intent().setClassName(pkg, cls);
        Bundle b = new Bundle();
        for (String kv : extras) {
            String key = kv.substring(0, kv.indexOf('='));
            String value = kv.substring(kv.indexOf('=') + 1);
            if (value.matches("-?\\d+L")) b.putLong(key, Long.parseLong(value.substring(0, value.length() - 1)));
            else b.putString(key, value);
        }
        start(intent.putExtras(b));
    }

    /** Every visible text under v, list rows included, in screen order. */
    public List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        addTexts(v, out);
        return out;
    }

    private void addTexts(View v, List<String> out) {
        if (!visible(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof AdapterView && !(v instanceof Spinner) && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) addTexts(rowView(list, i), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) addTexts(((ViewGroup) v).getChildAt(i), out);
        }
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
            out.add(String.valueOf(((Spinner) v).getSelectedItem()));
        }
    }

    /** Texts of the top activity's window, or of the open dialog when one is shown. */
    public List<String> screenTexts() {
        return texts(root());
    }

    public String screen() {
        Activity a = top();
        StringBuilder s = new StringBuilder();
        s.append("activity: ").append(a.getClass().getSimpleName()).append('\n');
        s.append("title: ").append(a.getTitle()).append('\n');
        s.append("texts: ").append(texts(a.getWindow().getDecorView())).append('\n');
        Dialog d = dialog();
        if (d != null) s.append("dialog: ").append(texts(d.getWindow().getDecorView())).append('\n');
        if (ShadowToast.getLatestToast() != null) {
            String toast = ShadowToast.getTextOfLatestToast();
            s.append("toast: ").append(toast != null ? toast : "(picture)").append('\n');
        }
        return s.toString();
    }

    public void shot(String file) throws Exception {
        View decor = root();
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
