/*
 * Calls synchroNum once through the SOAP 1.1 port with sample arguments and prints the returned
 * string.
 */
package com.crm.sms.newclient;

/**
 * 示例：调用 SynchroNum 并打印应答
 */
public class SynchroExample {

    public static void main(String[] args) throws Exception {
        SynchroInterfaceSoap port = new SynchroInterface_Impl().getSynchroInterfaceSoap();
        System.out.println(port.synchroNum("add", "B01", "13800138000", "10", "key", "1", "0571"));
    }
}
