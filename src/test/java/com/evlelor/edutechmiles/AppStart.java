/*
 * Runs the app as a JUnit test under Robolectric so it can be driven by hand. main passes the
 * class to JUnitCore and exits with 0 or 1 depending on whether the run succeeded. run reads
 * standard input one line at a time, splits off the command word and forwards the rest to the
 * matching AppDriver call. A failing command prints its exception and the loop carries on; the
 * loop ends at end of input or once no activity is on top, and the driver is closed after it.
 */
package com.evlelor.edutechmiles;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The app's start (README): launches the app under Robolectric from its launcher intent, with the
 * school's server stand-in running, and takes one command a line from standard input:
 * tap TEXT, type ID TEXT, pick ID TEXT, swipe left|right, drag TEXT ID,
 * open CLASS KEY=VALUE..., back, wait MS, screen, shot FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("started; commands: tap, type, pick, swipe, drag, open, back, wait, screen, shot");
        String line;
        while ((line = in.readLine()) != null) {
            // The limit of 2 keeps everything after the first space together, so "type name Ann
            // Lee" gives the command "type" and the rest "name Ann Lee".
            String[] w = line.trim().split(" ", 2);
            String rest = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "": break;
                    case "tap": app.tap(rest); break;
                    // first takes the id up to the first space and second keeps the remaining text
                    // with its spaces, so "name Ann Lee" types "Ann Lee" into name.
                    case "type": app.type(first(rest), second(rest)); break;
                    case "pick": app.pick(first(rest), second(rest)); break;
                    // Any argument other than exactly "left" swipes right.
                    case "swipe": app.swipe(rest.equals("left")); break;
                    // The split is at the last space, so the dragged text may hold spaces but the
                    // target id may not; with no space, lastIndexOf gives -1, substring throws,
                    // and the catch prints it as failed.
                    case "drag": app.drag(rest.substring(0, rest.lastIndexOf(' ')),
                            rest.substring(rest.lastIndexOf(' ') + 1)); break;
                    // Words after the class name are passed on as KEY=VALUE strings; copyOfRange
                    // gives an empty array when only the class is named.
                    case "open": String[] p = rest.split(" ");
                        app.open(p[0], Arrays.copyOfRange(p, 1, p.length)); break;
                    case "back": app.back(); break;
                    case "wait": app.waitMs(Long.parseLong(rest)); break;
                    case "screen": System.out.print(app.screen()); break;
                    case "shot": app.shot(rest); break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
            System.out.flush();
            // Stops reading once the driver reports no top activity, so the run ends when the app
            // has no screen left.
            if (app.top() == null) break;
        }
        app.close();
    }

    private static String first(String s) {
        return s.split(" ", 2)[0];
    }

    private static String second(String s) {
        String[] p = s.split(" ", 2);
        return p.length > 1 ? p[1] : "";
    }
}
