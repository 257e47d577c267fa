// Stand-in for Epson ePOS2's Discovery: searches for the printers in reach.
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

import java.util.TreeSet;

// Reports each target of Printer.PRINTERS_IN_REACH to the listener of the search running; a new search replaces the old one.
public class Discovery {
    private static DiscoveryListener listener;

    public static synchronized void start(Context context, FilterOption filter, final DiscoveryListener l) throws Epos2Exception {
        listener = l;
        for (final String target : new TreeSet<>(Printer.PRINTERS_IN_REACH)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener == l) {
                        l.onDiscovery(new DeviceInfo(target, DeviceInfo.NAME));
                    }
                }
            });
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        listener = null;
    }
}
