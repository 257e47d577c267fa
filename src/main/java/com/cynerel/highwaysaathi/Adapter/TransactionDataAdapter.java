/*
 * Shows a list of toll transactions as cards in a RecyclerView, one row per Datum in the list
 * given to the constructor. Each bind fills the row's text fields, picks a payment-gateway logo
 * from the gateway ID, and wires two receipt actions on the row's icons. The mail icon opens a
 * dialog that asks for an address and, once it is valid, emails the receipt; the download icon
 * fetches it directly. Both actions go to the static FragmentTransactionHistory.mContext with the
 * row's order ID. The list is held by reference, so the item count and every bind read its current
 * contents.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.fragment.FragmentTransactionHistory;
import com.cynerel.highwaysaathi.model.TransactionHistory.Datum;

import java.util.List;

public class TransactionDataAdapter extends RecyclerView.Adapter<TransactionDataAdapter.ViewHolder> {

    /**
     * Backing rows; getItemCount and onBindViewHolder both index into this list, so it must be
     * non-null.
     */
    private List<Datum> countries;

    /**
     * Its fields are filled by ButterKnife.bind in the constructor; every view except cardView
     * must exist in the inflated row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.card)
        CardView cardView;

        @BindView(R.id.txt_input_amount)
        TextView tv_amount;

        @BindView(R.id.txt_input_order_id)
        TextView tv_vallet;

        @BindView(R.id.txt_input_status)
        TextView tv_status;

        @BindView(R.id.txt_input_date)
        TextView tv_time;

        @BindView(R.id.txt_input_toll_name)
        TextView tv_tollname;

        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.mail_recpit)
        ImageView imageButton;

        @BindView(R.id.download_recpit)
        ImageView download_recipt;

        @BindView(R.id.print_receipt)
        ImageView print_receipt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used to build the email dialog and to get its layout inflater, so it must be a context that
     * can host a dialog.
     */
    private Context mContext;

    public TransactionDataAdapter(Context context, List<Datum> countries) {
        this.countries = countries;
        this.mContext = context;

    }

    @Override
    public TransactionDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_card_row, viewGroup, false);
        return new TransactionDataAdapter.ViewHolder(view);
    }

    /**
     * One dialog reference shared by every row: it holds whichever email dialog was created last,
     * and the send button dismisses that one.
     */
    AlertDialog alertDialog;

    @TargetApi(16)
    @Override
    public void onBindViewHolder(TransactionDataAdapter.ViewHolder viewHolder, final int i) {

        // i is the adapter position at bind time; the click listeners below capture it and read
        // countries.get(i) only when clicked, so they use whatever item is at that index then.
        viewHolder.tv_tollname.setText(countries.get(i).getPlazaName());
        viewHolder.tv_vallet.setText(countries.get(i).getOderId());
        viewHolder.tv_status.setText(countries.get(i).getStatus());
        viewHolder.tv_time.setText(countries.get(i).getTransactionDateTime());
        viewHolder.tv_amount.setText(countries.get(i).getAmount());
        // Gateway IDs are compared ignoring case, so "PAYTM" and "Paytm" both pick the Paytm logo;
        // each item needs a non-null gateway ID because equalsIgnoreCase is called on it.
        if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("paytm")) {
            viewHolder.logo.setImageResource(R.drawable.paytm_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("jioMoney")) {
            viewHolder.logo.setImageResource(R.drawable.jiomoney_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("airtel")) {
            viewHolder.logo.setImageResource(R.drawable.airtel_money_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("mobikwik")) {
            viewHolder.logo.setImageResource(R.drawable.mobikwik_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("oxigen")) {
            viewHolder.logo.setImageResource(R.drawable.oxigen_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("freecharge")) {
            viewHolder.logo.setImageResource(R.drawable.freecharge_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("ICashCard")) {
            viewHolder.logo.setImageResource(R.drawable.i_cash_card_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("PayZapp")) {
            viewHolder.logo.setImageResource(R.drawable.pay_z_app_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("oxigen") || countries.get(i).getPaymentGatewayID().equalsIgnoreCase("5")) {
            viewHolder.logo.setImageResource(R.drawable.oxigen_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("VijayBank")) {
            viewHolder.logo.setImageResource(R.drawable.vijaya_bank_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("PayU")) {
            viewHolder.logo.setImageResource(R.drawable.payu_money_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("Mpesa")) {
            viewHolder.logo.setImageResource(R.drawable.m_pesa_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("OlaMoney")) {
            viewHolder.logo.setImageResource(R.drawable.ola_money_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("Phonepe")) {
            viewHolder.logo.setImageResource(R.drawable.ola_money_histroy);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("Amazon Pay")) {
            viewHolder.logo.setImageResource(R.drawable.amazon_history);
        } else if (countries.get(i).getPaymentGatewayID().equalsIgnoreCase("BillDesk")) {
            viewHolder.logo.setImageResource(R.drawable.billdesk_history);
        } else {
            // Unknown IDs clear the logo so a recycled row does not keep the previous item's
            // image.
            viewHolder.logo.setImageDrawable(null);
        }

        // Each click on the mail icon builds a fresh dialog; its error text starts hidden and
        // appears only after an invalid address is submitted.
        viewHolder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.enter_email_layout, null);
                dialog.setView(dialogView);
                final EditText emailId = (EditText) dialogView.findViewById(R.id.pdf_email);
                final Button sendButton = (Button) dialogView.findViewById(R.id.ld_btn_confirm);
                final TextView errorText = (TextView) dialogView.findViewById(R.id.error_text);
                errorText.setVisibility(View.GONE);
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An invalid address keeps the dialog open with the error shown; a valid
                        // one closes the dialog first, then asks the fragment to email this
                        // order's PDF to the typed address.
                        boolean status = Validation.isValidEmail(emailId.getText().toString());
                        if (!status) {
                            errorText.setVisibility(View.VISIBLE);
                        } else {
                            alertDialog.dismiss();
                            FragmentTransactionHistory.mContext.sendPdf(countries.get(i).getOderId().toString(), emailId.getText().toString());
                        }
                    }
                });
                alertDialog = dialog.create();
                alertDialog.show();
            }
        });

        viewHolder.download_recipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download needs no input, so it passes just this row's order ID.
                FragmentTransactionHistory.mContext.downloadPdf(countries.get(i).getOderId().toString());
            }
        });
        // The print action is hidden on every row, whatever the item.
        viewHolder.print_receipt.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size; after the list changes, RecyclerView only
        // rebinds if the adapter is notified.
        return countries.size();
    }
}
