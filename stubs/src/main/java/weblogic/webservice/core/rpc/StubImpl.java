package weblogic.webservice.core.rpc;

import java.rmi.RemoteException;
import java.util.Map;

import org.apache.axis.description.ParameterDesc;

import weblogic.webservice.Port;

/**
 * 替身（stand-in）：WebLogic 的桩基类，按 WSDL 的参数顺序把调用交给端口（Axis 的 Call）
 */
public class StubImpl {

    final Port port;

    public StubImpl(Port port, Class type) {
        this.port = port;
    }

    protected Object _wrap(Object value) {
        return value;
    }

    protected Object _invoke(String operation, Map args) throws RemoteException {
        // 只带操作名的 setOperation 保留端口地址
        port.setOperation(operation);
        return port.invoke(port.getOperation().getAllInParams().stream().map(p -> args.get(((ParameterDesc) p).getName())).toArray());
    }
}
