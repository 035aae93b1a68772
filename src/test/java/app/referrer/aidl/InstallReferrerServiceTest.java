/*
 * Checks the client side of the install-referrer binder interface. A local Binder subclass unpacks
 * the request in the interface's parcel format and replies in three ways: with a referrer bundle,
 * with a null result, or with an exception. Because the Binder has no interface attached,
 * asInterface wraps it in a Proxy. Every call then really goes through transact and the parcel
 * layout, so both the proxy's writing and its reading are tested.
 */
package app.referrer.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    /** Plays the store's part: answers with the referrer, or null, or an exception. */
    static class Store extends Binder {
        Bundle received;
        boolean nullAnswer, fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // This throws unless the caller wrote this interface descriptor first, so the proxy's
            // token is checked as well.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A nullable Bundle travels as an int flag, 0 for null and non-zero for present,
            // followed by the bundle only when it is present.
            received = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            if (fail) {
                // writeException lets the proxy's readException rethrow an IllegalStateException
                // on the caller's side.
                reply.writeException(new IllegalStateException("no referrer"));
                return true;
            }
            reply.writeNoException();
            if (nullAnswer) {
                reply.writeInt(0);
            } else {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", "utm_source=test");
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
            }
            return true;
        }
    }

    @Test
    public void theProxySendsTheBundleAndReadsTheAnswer() throws Exception {
        Store store = new Store();
        // No attachInterface call was made, so the local lookup fails and a Proxy is returned
        // instead of the Binder itself.
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(store);
        assertTrue(service instanceof InstallReferrerService.Stub.Proxy);
        Bundle request = new Bundle();
        request.putString("package_name", "healthy.apps.workfocus");
        assertEquals("utm_source=test", service.getInstallReferrer(request).getString("install_referrer"));
        assertEquals("healthy.apps.workfocus", store.received.getString("package_name"));

        store.nullAnswer = true;
        // A null request is sent as the 0 flag and arrives as null, while the 0 reply flag becomes
        // a null result.
        assertNull(service.getInstallReferrer(null));
        assertNull(store.received);

        store.fail = true;
        assertThrows(IllegalStateException.class, () -> service.getInstallReferrer(request));
    }
}
