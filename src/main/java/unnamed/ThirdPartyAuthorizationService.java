/*
 * Ties the generic service client to the ThirdPartyAuthorizationInterface binder type. toInterface
 * wraps a raw IBinder through the generated Stub.asInterface, and getInterfaceClass reports the
 * interface class. The constructor only logs creation.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ThirdPartyAuthorizationService extends ServiceInterfaceClient<ThirdPartyAuthorizationInterface>
{
    private static final String TAG = ThirdPartyAuthorizationService.class.getName();

    public ThirdPartyAuthorizationService()
    {
        super();

        DebugLog.info(TAG, "ThirdPartyAuthorizationServiceInterface created");
    }

    @Override
    public IInterface toInterface(IBinder binder)
    {
        return ThirdPartyAuthorizationInterface.Stub.asInterface(binder);
    }

    @Override
    public Class<ThirdPartyAuthorizationInterface> getInterfaceClass()
    {
        return ThirdPartyAuthorizationInterface.class;
    }
}
