// Stand-in for the Vitamio player (io.vov.vitamio): its native libraries count as present.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {
    public static boolean checkVitamioLibs(Activity activity) {
        return true;
    }
}
