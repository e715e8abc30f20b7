package standin;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Control shared by the ad and consent SDK stand-ins of stubs/ (not part of any SDK). Every load
 * answers later on the main looper, as the SDKs do, and fails with no fill, as on a phone without
 * network, unless a test adds the network ("admob", "unity", "facebook", "startapp", "consent") to
 * {@link #filled}. A filled ad shows {@link #headline}. What the app asked is kept, in order, in
 * {@link #calls}.
 */
public final class StandIn {
    public static final Set<String> filled = new HashSet<>();
    public static final List<String> calls = new ArrayList<>();
    public static String headline = "Sponsored";

    private StandIn() {
    }

    public static void load(String network, String what, Runnable onFill, Runnable onNoFill) {
        calls.add(network + " " + what);
        new Handler(Looper.getMainLooper()).post(filled.contains(network) ? onFill : onNoFill);
    }
}
