package com.rallevik.modernhousesmcpe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, its host here: starts the launcher activity as Android would, then
 * each screen it opens, and prints the screen shown and its texts. Not a test: run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = Screens.start(launch);
        for (Activity next = Screens.next(shown); next != null; next = Screens.next(shown)) {
            shown = next;
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        System.out.print(Screens.texts(shown.getWindow().getDecorView()));
    }
}
