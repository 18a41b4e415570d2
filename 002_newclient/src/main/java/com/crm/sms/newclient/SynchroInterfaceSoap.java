/*
 * Remote port contract: one operation sends seven string fields and returns the string reply,
 * failing with RemoteException.
 */
package com.crm.sms.newclient;

public interface SynchroInterfaceSoap extends java.rmi.Remote {
  public java.lang.String synchroNum(java.lang.String act, java.lang.String buscode, java.lang.String nums, java.lang.String feenums, java.lang.String Authenticate, java.lang.String buslevel, java.lang.String citycodes) throws java.rmi.RemoteException;
}
