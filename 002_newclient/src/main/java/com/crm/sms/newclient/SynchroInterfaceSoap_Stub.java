/*
 * Client stub that turns a synchroNum call into a WebLogic RPC invocation: each argument is
 * wrapped and stored under its parameter name, the operation is invoked by name, and every failure
 * is rethrown as RemoteException.
 */
package com.crm.sms.newclient;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.soap.SOAPFaultException;

import weblogic.webservice.core.rpc.StubImpl;

public class SynchroInterfaceSoap_Stub
  extends StubImpl
  implements SynchroInterfaceSoap {

  public SynchroInterfaceSoap_Stub(weblogic.webservice.Port port) {
    super(port, SynchroInterfaceSoap.class);
  }

  public java.lang.String synchroNum(java.lang.String act, java.lang.String buscode, java.lang.String nums, java.lang.String feenums, java.lang.String Authenticate, java.lang.String buslevel, java.lang.String citycodes) throws java.rmi.RemoteException {
    java.util.Map args = new java.util.HashMap();
    args.put("act", _wrap(act));
    args.put("buscode", _wrap(buscode));
    args.put("nums", _wrap(nums));
    args.put("feenums", _wrap(feenums));
    args.put("Authenticate", _wrap(Authenticate));
    args.put("buslevel", _wrap(buslevel));
    args.put("citycodes", _wrap(citycodes));
    try {
      // The operation is invoked as SynchroNum, capitalised unlike the Java method, and the reply
      // is cast to String.
      return (java.lang.String) _invoke("SynchroNum", args);
    } catch(JAXRPCException e) {
      // JAX-RPC errors keep their linked cause, SOAP faults add the fault detail to the message,
      // and any other Throwable is wrapped as is.
      throw new java.rmi.RemoteException(e.getMessage(), e.getLinkedCause());
    } catch(SOAPFaultException e) {
      throw new java.rmi.RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
    } catch(Throwable e) {
      throw new java.rmi.RemoteException(e.getMessage(), e);
    }
  }
}
