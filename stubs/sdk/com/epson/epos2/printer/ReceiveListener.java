// Stand-in for Epson ePOS2's ReceiveListener: told when a print job has been handled.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
