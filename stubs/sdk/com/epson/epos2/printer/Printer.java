// Stand-in for Epson ePOS2's Printer, a receipt printer device.
package com.epson.epos2.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Buffers the commands; sendData "prints" them into PRINTED and reports success to the ReceiveListener.
// Only printers whose target is in PRINTERS_IN_REACH can be connected; any other target is offline.
public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int MODEL_ANK = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;

    private static final int CODE_SUCCESS = 0;

    // Targets of the printers that are switched on and in reach.
    public static final Set<String> PRINTERS_IN_REACH = Collections.synchronizedSet(new HashSet<>(Arrays.asList("BT:00:01:90:C2:5E:01")));
    // Each printed job: the commands it was made of, e.g. "text Hello\n", "feed 1", "cut 1".
    public static final List<List<String>> PRINTED = Collections.synchronizedList(new ArrayList<List<String>>());

    private final List<String> commands = new ArrayList<>();
    private ReceiveListener listener;
    private String target;
    private boolean inTransaction;

    /**
     * The series, language and context are ignored and nothing is checked, unlike ePOS2, whose
     * constructor throws Epos2Exception on bad arguments.
     */
    public Printer(int series, int lang, Context context) {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public synchronized void addTextAlign(int align) {
        commands.add("align " + align);
    }

    public synchronized void addTextSize(int width, int height) throws Epos2Exception {
        if (width < 1 || width > 8 || height < 1 || height > 8) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add("size " + width + " " + height);
    }

    public synchronized void addText(String data) throws Epos2Exception {
        if (data == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add("text " + data);
    }

    public synchronized void addFeedLine(int line) {
        commands.add("feed " + line);
    }

    public synchronized void addCut(int type) {
        commands.add("cut " + type);
    }

    public synchronized void clearCommandBuffer() {
        commands.clear();
    }

    /**
     * The timeout is ignored and the connection is made at once, where ePOS2 waits up to that
     * timeout for the device.
     */
    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        if (!PRINTERS_IN_REACH.contains(target)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        this.target = target;
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (target == null || inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        target = null;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        if (target == null || inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = true;
    }

    public synchronized void endTransaction() throws Epos2Exception {
        if (!inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = false;
    }

    public synchronized PrinterStatusInfo getStatus() {
        boolean reachable = target != null && PRINTERS_IN_REACH.contains(target);
        return new PrinterStatusInfo(target != null ? TRUE : FALSE, reachable ? TRUE : FALSE);
    }

    /**
     * The timeout is ignored and every job is reported with code 0 (success), whereas ePOS2
     * reports failures such as an open cover or no paper through that code.
     */
    public synchronized void sendData(int timeout) throws Epos2Exception {
        if (target == null || !PRINTERS_IN_REACH.contains(target)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        PRINTED.add(new ArrayList<>(commands));
        final String printJobId = String.valueOf(PRINTED.size());
        final PrinterStatusInfo status = getStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPtrReceive(Printer.this, CODE_SUCCESS, status, printJobId);
                }
            }
        });
    }
}
