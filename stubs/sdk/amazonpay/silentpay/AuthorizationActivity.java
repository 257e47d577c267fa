// Stand-in for Amazon Pay's account-linking (authorization) screen: refuses unless a test has linked an account.
package amazonpay.silentpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AuthorizationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean linked = AmazonPay.linkedBalance != null;
        TextView message = new TextView(this);
        message.setText(linked ? "Amazon Pay account linked" : "No Amazon Pay account to link");
        setContentView(message);
        setResult(linked ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("AUTH_STATUS",
                linked ? APayAuthorizationResult.Status.SUCCESS : APayAuthorizationResult.Status.FAILURE));
        finish();
    }
}
