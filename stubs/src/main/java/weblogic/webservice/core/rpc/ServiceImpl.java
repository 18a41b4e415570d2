package weblogic.webservice.core.rpc;

import java.io.IOException;
import java.net.URL;

import javax.wsdl.Definition;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.xml.namespace.QName;

import org.apache.axis.client.Service;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.wsdl.gen.Parser;

import weblogic.webservice.Port;
import weblogic.webservice.context.ContextNotFoundException;
import weblogic.webservice.context.WebServiceContext;

/**
 * 替身（stand-in）：WebLogic 的服务基类。WSDL（类路径资源、路径或 URL）自己读，不用抛 ServiceException 的
 * Axis 构造器，再经 getWSDLParser、getWSDLService 交给 Axis 的 Call
 */
public class ServiceImpl extends Service {

    private final Parser parser = new Parser();

    private final javax.wsdl.Service service;

    private WebServiceContext context;

    public ServiceImpl(String wsdl, String serviceInterface, String serviceName) throws IOException {
        URL resource = ServiceImpl.class.getClassLoader().getResource(wsdl);
        try {
            parser.run(resource == null ? wsdl : resource.toString());
        } catch (Exception e) {
            throw new IOException(e);
        }
        Definition definition = parser.getCurrentDefinition();
        service = definition.getService(new QName(definition.getTargetNamespace(), serviceName));
    }

    public Parser getWSDLParser() {
        return parser;
    }

    protected javax.wsdl.Service getWSDLService() {
        return service;
    }

    protected Port _getPort(String name) {
        Port port = new Port(this);
        port.setPortName(new QName(service.getQName().getNamespaceURI(), name));
        for (Object element : service.getPort(name).getExtensibilityElements()) {
            if (element instanceof SOAPAddress) {
                port.setTargetEndpointAddress(((SOAPAddress) element).getLocationURI());
            } else if (element instanceof UnknownExtensibilityElement) {
                // Axis 1.4 不认识 soap12:address
                port.setTargetEndpointAddress(((UnknownExtensibilityElement) element).getElement().getAttribute("location"));
                port.setSOAPVersion(SOAPConstants.SOAP12_CONSTANTS);
            }
        }
        return port;
    }

    protected void _setUser(String user, String password, Object stub) {
        Port port = ((StubImpl) stub).port;
        port.setUsername(user);
        port.setPassword(password);
    }

    public WebServiceContext context() {
        if (context == null) {
            context = new WebServiceContext();
        }
        return context;
    }

    public WebServiceContext joinContext() throws ContextNotFoundException {
        if (context == null) {
            throw new ContextNotFoundException();
        }
        return context;
    }
}
