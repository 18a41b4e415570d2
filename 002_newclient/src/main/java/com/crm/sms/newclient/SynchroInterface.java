package com.crm.sms.newclient;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import weblogic.webservice.context.ContextNotFoundException;
import weblogic.webservice.context.WebServiceContext;

/**
 * Service with two ports, SynchroInterfaceSoap and SynchroInterfaceSoap12, both of type
 * SynchroInterfaceSoap. The userName/password overloads return the same cached port as the
 * no-argument getter after passing the credentials to it, so later callers share that stub.
 */
public interface SynchroInterface
  extends Service
{

  /**
  * Get the context.
   * @return WebServiceContext
   */
WebServiceContext context(); 

  /**
  * Get joined context.
   * @return WebServiceContext
   * @throws ContextNotFoundException
   */
  WebServiceContext joinContext() throws ContextNotFoundException;


  /**
   * Get Port
   * @return SynchroInterfaceSoap
   * @throws ServiceException
   */
  SynchroInterfaceSoap
    getSynchroInterfaceSoap()
    throws ServiceException;

  /**
   * Get Port
   * @param userName
   * @param password
   * @return SynchroInterfaceSoap
   * @throws ServiceException
   */
  SynchroInterfaceSoap
    getSynchroInterfaceSoap(java.lang.String userName, java.lang.String password)
    throws ServiceException;

  /**
   * Get Port
   * @return SynchroInterfaceSoap
   * @throws ServiceException
   */
  SynchroInterfaceSoap
    getSynchroInterfaceSoap12()
    throws ServiceException;

  /**
   * Get Port
   * @param userName
   * @param password
   * @return SynchroInterfaceSoap
   * @throws ServiceException
   */
  SynchroInterfaceSoap
    getSynchroInterfaceSoap12(java.lang.String userName, java.lang.String password)
    throws ServiceException;

}
