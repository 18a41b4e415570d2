package weblogic.webservice;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * 替身（stand-in）：WebLogic 客户端运行时无法获得，端口由 Apache Axis 1.4 的 Call 承担（地址、SOAP 版本、凭据）
 */
public class Port extends Call {

    public Port(Service service) {
        super(service);
    }
}
