/*
 * Remote interface whose three calls may throw RemoteException; queryItems returns a list for a
 * wrapped object and a request.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IQueryService extends IInterface {
  List queryItems(WrappedObject objectWrapper, QueryRequest item) throws RemoteException;

  void flush() throws RemoteException;

  void release() throws RemoteException;
}
