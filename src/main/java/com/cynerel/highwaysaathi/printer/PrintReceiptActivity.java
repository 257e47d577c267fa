/*
 * Shows one pass receipt fetched from a remote service and prints it on an Epson ePOS2 printer
 * whose address comes from saved preferences or from DiscoveryActivity. onCreate injects the API
 * and views, then starts an asynchronous fetch whose callback fills the TextViews. The printer
 * address is kept in the deviceInfo TextView, and the receipt text is read back from the other
 * TextViews at print time, so the views act as shared state. A print click runs initialize, build,
 * connect and send in that order; on success onPtrReceive disconnects and releases the printer,
 * and on failure finalizeObject releases it at once.
 */
package com.cynerel.highwaysaathi.printer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.printer.model.Datum;
import com.cynerel.highwaysaathi.printer.model.PrintReceiptModel;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrintReceiptActivity extends AppCompatActivity implements View.OnClickListener, ReceiveListener{

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    @BindView(R.id.offline_and_online)
    TextView offline_and_online;

    @BindView(R.id.deviceInfo)
    TextView deviceInfo;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.device_info_layout)
    LinearLayout device_info_layout;


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.plaza_name_value)
    TextView plaza_name_value;

    @BindView(R.id.pass_type_value)
    TextView pass_type_value;

    @BindView(R.id.account_id_value)
    TextView account_id_value;

    @BindView(R.id.vechicle_no_value)
    TextView vechicle_no_value;

    @BindView(R.id.trips_value)
    TextView trips_value;

    @BindView(R.id.vehicale_type_value)
    TextView vehicale_type_value;

    @BindView(R.id.issued_by_value)
    TextView issued_by_value;

    @BindView(R.id.issue_date_value)
    TextView issue_date_value;

    @BindView(R.id.valid_from_value)
    TextView valid_from_value;

    @BindView(R.id.valid_upto_value)
    TextView valid_upto_value;


    @BindView(R.id.print_date_value)
    TextView print_date_value;


    @BindView(R.id.print_receipt_fab)
    FloatingActionButton print_receipt_fab;

    /**
     * mPrinter is non-null only between initializeObject and finalizeObject; every printer helper
     * checks it first and returns early when it is null.
     */
    private Printer        mPrinter = null;
    private Context         mContext = null;

    /**
     * Matched in onActivityResult to recognise the result coming back from DiscoveryActivity.
     */
    private static final int REQUEST_CODE_SCAN = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_receipt);
        // mContext is later passed to the Printer constructor.
        mContext = this;

        //Dagger and ButterKnife injections
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Injection above must finish before getPrintReceipt uses mGitHubApiInterface, and binding
        // here must finish before any view field is touched below.
        ButterKnife.bind(PrintReceiptActivity.this);

        setSupportActionBar(toolbar);
        offline_and_online.setText("Printer Device Offline");
        // Context.getColor exists only from API 23 on, so older devices keep the default text
        // colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            offline_and_online.setTextColor(this.getColor(R.color.red));
        }
        device_info_layout.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        print_receipt_fab.setOnClickListener(this);
        getPrintReceipt();

        //Check if already Device is Connected Previously
        String target = AppSharedPreferences.getTargetDeviceBssid(this);
        // A saved address marks the printer Online without any connection attempt; deviceInfo then
        // holds the address that connectPrinter passes to Printer.connect.
        if(target.contains(":")){//mac address have ":"
            target = AppSharedPreferences.getTargetDeviceBssid(this);
            device_info_layout.setVisibility(View.VISIBLE );
            deviceInfo.setText(target);

            offline_and_online.setText("Printer Device Online");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                offline_and_online.setTextColor(this.getColor(R.color.colorPrimary));
            }
        }


    }

    /**
     * Formats the current time as a two-digit day, a two-digit month and a four-digit year
     * separated by slashes. It is used for the print date on screen and on paper, and each call
     * reads the clock again.
     */
    private String getDate()
    {

        DateFormat dateFormat = new  SimpleDateFormat("dd/MM/yyyy");

        Date date = new Date();

        return dateFormat.format(date);

    }

    /**
     * Every branch of the callback hides the progress bar again, but only a successful response
     * with a non-empty data list changes the text fields.
     */
    private void getPrintReceipt()
    {
        progressBar.setVisibility(View.VISIBLE);
        Call<PrintReceiptModel> printReceiptModelCall = mGitHubApiInterface.getPrintReceiptDetails("1010832711");
        printReceiptModelCall.enqueue(new Callback<PrintReceiptModel>() {
            @Override
            public void onResponse(Call<PrintReceiptModel> call, Response<PrintReceiptModel> response) {
                if(response.body() == null){
                    progressBar.setVisibility(View.GONE);
                }else {
                    if(response.body().getSuccess()){
                        if(response.body().getData() == null){
                            progressBar.setVisibility(View.GONE);
                        }else {
                            if(response.body().getData().size() == 0){
                                progressBar.setVisibility(View.GONE);
                            }else {

                                progressBar.setVisibility(View.GONE);

                                PrintReceiptModel printReceiptModel = response.body();
                                if(printReceiptModel !=null && printReceiptModel.getData().size() > 0) {
                                    // Only the first Datum is shown; any further entries in the
                                    // list are ignored.
                                    List<Datum> datum = printReceiptModel.getData();
                                    plaza_name_value.setText(datum.get(0).getPlazaName());
                                    pass_type_value.setText(datum.get(0).getTripType());
                                    // Concatenating with an empty string turns the account id into
                                    // a String before setText receives it.
                                    account_id_value.setText(datum.get(0).getAccountid() + "");
                                    vechicle_no_value.setText(datum.get(0).getVehicleNumber());
                                    trips_value.setText(datum.get(0).getTrips());
                                    vehicale_type_value.setText(datum.get(0).getDescription());

                                    // The issuer is fixed text rather than a response value, and
                                    // the printed receipt uses the same literal.
                                    issued_by_value.setText("Highway Saathi");
                                    issue_date_value.setText(datum.get(0).getValidfrom());
                                    valid_from_value.setText(datum.get(0).getValidfrom());
                                    valid_upto_value.setText(datum.get(0).getValidto());
                                    print_date_value.setText(getDate());
                                }
                            }
                        }
                    }else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PrintReceiptModel> call, Throwable t) {
                // A network or conversion failure only hides the progress bar and leaves the
                // fields as the layout defined them.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    //Menu Start
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.discovery_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the scanning item is handled, by opening DiscoveryActivity for a result and
        // returning true; every other item returns false.
        boolean    result = false;

        switch (item.getItemId()) {
            case R.id.scanning:
                Intent intent = new Intent(this, DiscoveryActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                result = true;
                break;
        }

        return result;
    }

    //Menu End

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // A cancelled scan or a result without data leaves the current device display
                // unchanged.
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The extra is looked up under the string resource title_target_bssid, so an
                // address stored under any other key is not found and reads as null.
                String   target  = data.getStringExtra(getString(R.string.title_target_bssid));
                if (target != null) {
                    device_info_layout.setVisibility(View.VISIBLE );
                    deviceInfo.setText(target);

                    offline_and_online.setText("Printer Device Online");
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        offline_and_online.setTextColor(this.getColor(R.color.colorPrimary));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Disabling the button first prevents a second print from starting while this one is
            // still running.
            case R.id.print_receipt_fab:
                // On success the button stays disabled until the printer has been disconnected
                // after onPtrReceive. On failure it is enabled again at once.
                updateButtonState(false);

                // A true result means the data was sent; the button is then re-enabled only from
                // onPtrReceive.
                if (!runPrintReceiptSequence()) {
                    updateButtonState(true);
                }
                break;

            default:
                // Do nothing
                break;
        }
    }

    /**
     * The steps depend on each other: the Printer must exist before commands are buffered, and the
     * buffer must be filled before printData connects and sends. A failure while building or
     * sending discards the buffer and the Printer through finalizeObject, while a failed
     * initialize has nothing to release.
     */
    private boolean runPrintReceiptSequence() {
        if (!initializeObject()) {
            return false;
        }

        if (!createReceiptData()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Only queues commands in mPrinter's buffer; nothing reaches the printer until sendData in
     * printData. Values are read from the TextViews, so the receipt shows whatever they hold at
     * click time, including layout text if the fetch has not finished.
     */
    private boolean createReceiptData() {
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            // addTextSize(2, 2) doubles character width and height for the heading lines.
            mPrinter.addTextSize(2, 2);

            mPrinter.addText("Example Toll Plaza\n");

            mPrinter.addTextSize(2, 2);

            mPrinter.addText("Recharge Pass Receipt\n");

            mPrinter.addFeedLine(1);

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextAlign(Printer.ALIGN_LEFT);

            // Body text returns to normal size and left alignment so the padded labels line up in
            // columns.
            mPrinter.addTextSize(1, 1);

            // Each label is padded with spaces to 18 characters so the values start in one column,
            // e.g. "Veh No" has 6 characters and is followed by 12 spaces.
            textData.append("----------------------------------------\n");
            textData.append("Pass Type         "+pass_type_value.getText().toString()+"\n");
            // Order ID and Amount are fixed literals, not values taken from the response.
            textData.append("Order ID          10100000\n");
            textData.append("Veh No            "+vechicle_no_value.getText().toString()+"\n");
            textData.append("Amount            685.00/-\n");
            textData.append("Trips             "+trips_value.getText().toString()+"\n");
            textData.append("Veh Type          "+vehicale_type_value.getText().toString()+"\n");
            textData.append("Issued By         Highway Saathi"+"\n");
            textData.append("Issued Date       "+issue_date_value.getText().toString()+"\n");
            textData.append("Valid From        "+valid_from_value.getText().toString()+"\n");
            textData.append("Valid UpTo        "+valid_upto_value.getText().toString()+"\n");
            textData.append("Print Date        "+getDate()+"\n");


            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // CUT_FEED feeds the paper to the cutter before cutting, which ends the receipt.
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            // Any exception while buffering returns false; the caller then calls finalizeObject,
            // which clears the partly filled buffer.
            return false;
        }

        return true;
    }

    /**
     * Connects, checks the status, then sends the buffered commands; after a successful connect,
     * each failure disconnects before returning false and leaves finalizeObject to the caller. On
     * success the connection stays open until disconnectPrinter runs from onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // The print outcome arrives later through the receive listener registered in
            // initializeObject, which calls onPtrReceive.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    /**
     * Clears buffered commands and unregisters the listener before dropping the reference, so the
     * next print starts with a new Printer and an empty buffer.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Returns false for a missing status, for no connection, or for an offline printer; other
     * status fields are not consulted.
     */
    private boolean isPrintable(PrinterStatusInfo status) {

        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }
        else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Connects to whatever text deviceInfo holds, so the device must have been chosen or restored
     * before printing. A failed connect returns false without a disconnect.
     */
    private boolean connectPrinter() {
        boolean    isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(deviceInfo.getText().toString(), Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            return false;
        }

        try {
            // The transaction begun here is closed by endTransaction in disconnectPrinter.
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Exception e) {
            // Do nothing
        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates a new Printer on each print and registers this activity as its receive listener. If
     * the constructor throws, the assignment does not happen and false is returned.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(6, Printer.MODEL_ANK, mContext);
        }
        catch (Exception e) {
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }


    /**
     * Enabling and disabling the button is the only guard against overlapping print runs.
     */
    private void updateButtonState(boolean state) {
        print_receipt_fab.setEnabled(state);
    }


    /**
     * The job result passed in is not inspected, so every outcome leads to disconnection. The
     * disconnect runs on a new thread because endTransaction and disconnect can block, and the
     * button is re-enabled on the UI thread only after disconnectPrinter returns.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateButtonState(true);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Each call has its own try, so a failed endTransaction still lets disconnect run.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        }
        catch (final Exception e) {
           runOnUiThread(new Runnable() {
               @Override
               public synchronized void run() {
               }
           });
        }

        try {
            mPrinter.disconnect();
        }
        catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                }
            });
        }

        // The Printer is released whether or not the two calls above succeeded.
        finalizeObject();
    }
}
