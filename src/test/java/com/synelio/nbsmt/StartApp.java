/*
 * Walks the app's start-up as a user would see it. The launcher activity is built, then each
 * activity it starts is built in turn, for at most 20 steps, until one starts nothing within its
 * waiting time. The last activity's view tree, plus the latest dialog if it is still showing, is
 * read for visible texts, which are printed, and drawn into a 1080 by 1920 PNG. The server port
 * comes from the nbsmt.port system property, or is any free port when that is unset.
 */
package com.synelio.nbsmt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher.MyLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app under Robolectric, the host, from its launcher
 * activity with the backend replacement running, follows the activities it opens to the first
 * screen a user sees, prints that screen (activity and visible texts) and saves a screenshot to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("nbsmt.port", 0));
        try {
            Activity activity = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
            // Twenty steps bound a chain of activities that keeps starting others; the loop leaves
            // early when a step starts nothing.
            for (int step = 0; step < 20; step++) {
                Intent next = null;
                // Each of up to 40 rounds sleeps 50 ms so network threads can work, then runs 200
                // ms of looper time so their posted results take effect: at most 2 s of wall time
                // and 8 s of looper time per step.
                for (int i = 0; i < 40 && next == null; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(target, next).setup().get();
            }
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was shown and then dismissed is left out.
            View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("Texts: " + texts);
            if (dialogView != null) {
                StringBuilder dialogTexts = new StringBuilder();
                collectTexts(dialogView, dialogTexts);
                System.out.println("Dialog: " + dialogTexts);
            }
            saveScreenshot(root, dialogView, new File("target/start-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Invisible or gone views are skipped along with all their children, so hidden screens add
        // no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with a separator, none before the first; empty text views add
            // nothing.
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen, and the dialog on it (centred, over a dimmed screen) when one shows. */
    private static void saveScreenshot(View root, View dialogView, File file) throws Exception {
        int width = 1080;
        int height = 1920;
        // The decor view is measured and laid out at exactly the bitmap size, so the drawing fills
        // the whole 1080 by 1920 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogView != null) {
            // Alpha 0x99 (153 of 255) lays about 60 % black over the screen.
            canvas.drawColor(0x99000000);
            // The dialog may take at most 90 % of the width (972 px) and the full height, and is
            // then centred: a 900 by 600 dialog is drawn from (90, 660).
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            // save and restore keep the translation from reaching anything drawn later.
            canvas.save();
            canvas.translate((width - dialogView.getMeasuredWidth()) / 2f, (height - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // mkdirs creates target when it is missing; the quality 100 is ignored, since PNG is
        // lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
