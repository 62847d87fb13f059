/*
 * Binder-side stub for the ML Kit IBarcodeScannerCreator AIDL interface. The constructor passes
 * the interface descriptor to fha, asInterface turns an IBinder into an nma, and D handles
 * incoming transactions. Transaction code 1 reads the arguments, calls newBarcodeScanner and
 * writes the result into the reply.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BarcodeScannerCreatorStub extends fha implements nma {
    public BarcodeScannerCreatorStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    public static nma asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // A binder in the same process whose local interface is an nma is returned as is; any
        // other binder is wrapped in a new ama.
        return queryLocalInterface instanceof nma ? (nma) queryLocalInterface : new ama(iBinder);
    }

    @Override // com.synevik.library.fha
    public final boolean D(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled here; any other code returns false.
        if (code == 1) {
            // Arguments are read in the order the caller wrote them: a strong binder converted
            // through n33.a.H, then an fja read with its CREATOR.
            IQueryService scanner = newBarcodeScanner(n33.a.H(data.readStrongBinder()), (fja) tpa.a(data, fja.CREATOR));
            // The no-exception marker has to precede the result in the reply parcel.
            reply.writeNoException();
            tpa.b(reply, scanner);
            return true;
        }
        return false;
    }
}
