package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Binds to another app's service that serves interface T: the bind intent's action is T's class name. */
public abstract class ServiceInterfaceClient<T extends IInterface> implements ServiceConnection {

    private static final String TAG = ServiceInterfaceClient.class.getName();
    private T service;

    public abstract IInterface toInterface(IBinder binder);

    public abstract Class<T> getInterfaceClass();

    /** Asks to bind to the service of the app {@code packageName}; {@link #getInterface()} is set once it is connected. */
    public boolean bind(Context context, String packageName) {
        Intent intent = new Intent(getInterfaceClass().getName()).setPackage(packageName);
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void unbind(Context context) {
        context.unbindService(this);
        service = null;
    }

    /** The bound service's interface, or null while not connected. */
    public T getInterface() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = getInterfaceClass().cast(toInterface(binder));
        DebugLog.info(TAG, "Connected to " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
