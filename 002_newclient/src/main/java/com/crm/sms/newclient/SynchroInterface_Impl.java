/*
 * Service implementation that loads the WSDL, from the bundled path by default or a given
 * location, and hands out lazily created, cached stubs for the SOAP and SOAP 1.2 ports. The
 * credential variants fetch the cached stub, pass it to _setUser with the name and password, and
 * return that same instance.
 */
package com.crm.sms.newclient;

import java.io.IOException;

public class SynchroInterface_Impl
  extends weblogic.webservice.core.rpc.ServiceImpl
  implements SynchroInterface {

  /**
   * Each stays null until its first getter call, then one stub is created and reused, with no
   * synchronisation.
   */
  SynchroInterfaceSoap synchroInterfaceSoap = null;
  SynchroInterfaceSoap synchroInterfaceSoap12 = null;

  public SynchroInterface_Impl()
    throws IOException{
    super("com/crm/sms/newclient/SynchroInterface.wsdl", "com.crm.sms.newclient.SynchroInterface", "SynchroInterface");
  }

  public SynchroInterface_Impl(String wsdl)
    throws IOException{
    super(wsdl, "com.crm.sms.newclient.SynchroInterface", "SynchroInterface");
  }

  public SynchroInterfaceSoap
  getSynchroInterfaceSoap(){
    if (null == synchroInterfaceSoap)
      synchroInterfaceSoap = new SynchroInterfaceSoap_Stub(this._getPort("SynchroInterfaceSoap"));
    return synchroInterfaceSoap;
  }

  public SynchroInterfaceSoap
  getSynchroInterfaceSoap(String username, String password){
    _setUser(username, password, getSynchroInterfaceSoap());
    return getSynchroInterfaceSoap();
  }

  public SynchroInterfaceSoap
  getSynchroInterfaceSoap12(){
    if (null == synchroInterfaceSoap12)
      synchroInterfaceSoap12 = new SynchroInterfaceSoap_Stub(this._getPort("SynchroInterfaceSoap12"));
    return synchroInterfaceSoap12;
  }

  public SynchroInterfaceSoap
  getSynchroInterfaceSoap12(String username, String password){
    _setUser(username, password, getSynchroInterfaceSoap12());
    return getSynchroInterfaceSoap12();
  }
}
