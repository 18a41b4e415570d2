/*
 * Tests the SynchroInterface client against a local server on port 8091 that echoes the SOAP
 * version, each argument as name=value and any basic-auth user; each test calls synchroNum with
 * fixed values and compares the echo.
 */
package com.crm.sms.newclient;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.SynchroServer;
import weblogic.webservice.context.ContextNotFoundException;

import static org.junit.jupiter.api.Assertions.*;

/**
 * SynchroInterface 客户端
 */
class SynchroInterfaceTest {

    /**
     * Expected echo of call(): each WSDL parameter name paired with the value passed in the same
     * position.
     */
    static final String ARGS = " act=a buscode=b nums=n feenums=f Authenticate=k buslevel=l citycodes=c";

    @BeforeAll
    static void startServer() throws Exception {
        SynchroServer.start(8091);
    }

    static String call(SynchroInterfaceSoap port) throws RemoteException {
        return port.synchroNum("a", "b", "n", "f", "k", "l", "c");
    }

    @Test
    void soap12() throws Exception {
        // The SOAP 1.2 port takes its address from the WSDL's soap12:address entry and sends a
        // SOAP 1.2 envelope.
        assertEquals("SOAP 1.2" + ARGS, call(new SynchroInterface_Impl().getSynchroInterfaceSoap12()));
    }

    @Test
    void soap11WithCredentialsOnCachedStub() throws Exception {
        SynchroInterface service = new SynchroInterface_Impl();
        SynchroInterfaceSoap port = service.getSynchroInterfaceSoap("bob", "pw");
        // The getter with credentials returns the same cached port as the plain getter, so the
        // user set here appears in later calls.
        assertSame(port, service.getSynchroInterfaceSoap());
        assertEquals("SOAP 1.1" + ARGS + " user=bob", call(service.getSynchroInterfaceSoap()));
    }

    @Test
    void otherWsdlAddressIsCalledAndFailureIsRemoteException(@TempDir Path dir) throws Exception {
        Path wsdl = dir.resolve("other.wsdl");
        // The copied WSDL points at port 8092, so a matching echo proves the port took its address
        // from the given file.
        Files.writeString(wsdl, new String(getClass().getResourceAsStream("SynchroInterface.wsdl").readAllBytes()).replace("8091", "8092"));
        HttpServer other = SynchroServer.start(8092);
        SynchroInterfaceSoap port = new SynchroInterface_Impl(wsdl.toString()).getSynchroInterfaceSoap();
        assertEquals("SOAP 1.1" + ARGS, call(port));
        other.stop(0);
        // With the second server stopped the connection fails, and the client surfaces that as
        // RemoteException.
        assertThrows(RemoteException.class, () -> call(port));
    }

    @Test
    void joinContextNeedsContext() throws Exception {
        SynchroInterface service = new SynchroInterface_Impl();
        // joinContext fails until context() has created a context, then returns that same object.
        assertThrows(ContextNotFoundException.class, service::joinContext);
        assertSame(service.context(), service.joinContext());
    }
}
