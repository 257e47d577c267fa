package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The authorization service's binder interface, in the form aidl generates; the library calls none of its methods. */
public interface ThirdPartyAuthorizationInterface extends IInterface {

    abstract class Stub extends Binder implements ThirdPartyAuthorizationInterface {
        private static final String DESCRIPTOR = "unnamed.ThirdPartyAuthorizationInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own object when it runs in this process, otherwise a proxy to the remote binder. */
        public static ThirdPartyAuthorizationInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ThirdPartyAuthorizationInterface ? (ThirdPartyAuthorizationInterface) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements ThirdPartyAuthorizationInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
